/*
 * Refreshes the slide import screen for the current media list. It sets the count labels, the
 * selected states of the album, export and import views, and an empty-state hint whose count range
 * is drawn in a highlight color. Cameras other than SlideCamera leave the views untouched.
 */
package com.prilaren.camcorder.camerakit.frag

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.camera.SlideCamera
import java.util.Locale

class ImportSlideHintUpdater(
    private val fragment: ImportPhotoCameraFragment,
) {

    fun update(fileUrls: List<String>, camera: AnalogCamera) {
        val slideCamera = camera as? SlideCamera ?: return

        val maxMediaCnt = slideCamera.maxMediaCnt
        val minMediaCnt = slideCamera.minMediaCnt

        // Locale.US keeps the digit formatting fixed whatever the device language, and the same
        // text goes to both count labels.
        val expo = String.format(
            Locale.US, fragment.getString(R.string.slide_imported_cnt), fileUrls.size, maxMediaCnt
        )
        fragment.viewBinding.tvImportImportedCount.text = expo
        // With a maximum of 10 and 10 files, both counts are selected and the album icon is not;
        // with 9 files, only the album icon is selected.
        fragment.viewBinding.tvImportImportedCount.isSelected = fileUrls.size == maxMediaCnt
        fragment.viewBinding.tvCameraImportedCount.text = expo
        fragment.viewBinding.tvCameraImportedCount.isSelected = fileUrls.size == maxMediaCnt
        fragment.viewBinding.ivToAlbum.isSelected = fileUrls.size < maxMediaCnt

        fragment.viewBinding.btnExport.isSelected = fragment.cameraVM.canRecordSlide()
        fragment.viewBinding.ivCameraImport.isSelected = fragment.cameraVM.canRecordSlide()

        // 「请导入xxxx」突出xxxx
        val limitCnt = String.format(
            Locale.US, fragment.getString(R.string.slide_import_empty_hint_cnt), minMediaCnt, maxMediaCnt
        )

        // The count range is formatted before it is embedded, so its exact text can be searched
        // for in the full hint.
        val fullHint = String.format(
            Locale.US, fragment.getString(R.string.slide_import_empty_hint), limitCnt
        )
        val emptyHint = SpannableStringBuilder(fullHint)
        val limitCntColorSpan = ForegroundColorSpan(Color.parseColor("#A3DBFE"))
        val limitCntStart = emptyHint.indexOf(limitCnt)
        // If the range text is not found in the hint, the hint is shown without color.
        if (limitCntStart > -1) {
            // INCLUSIVE_EXCLUSIVE extends the color to text inserted at the start of the range but
            // not at its end.
            emptyHint.setSpan(
                limitCntColorSpan, limitCntStart, limitCntStart + limitCnt.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        fragment.viewBinding.tvImportEmptyHint.text = emptyHint
    }
}
