/*
 * Applies a pan-and-zoom gesture to the crop rectangle held in EditVM. It copies the current crop,
 * shifts it by a preview-space offset rescaled to crop units, then resizes it around its own
 * centre and writes the result back through setCropRect.
 */
package com.prilaren.camcorder.edit.fragment;

import android.graphics.RectF;

import com.prilaren.camcorder.edit.EditCropCallback;
import com.prilaren.camcorder.edit.vm.EditVM;


public final class CropGestureHandler implements EditCropCallback {
    public final EditCropFragment fragment;

    public CropGestureHandler(EditCropFragment editCropFragment) {
        this.fragment = editCropFragment;
    }

    public final void transformCrop(float f, float f2, float f3) {
        EditCropFragment editCropFragment = this.fragment;
        RectF rectF = new RectF((RectF) editCropFragment.getEditVM().getCropFlow().getValue());
        RectF previewRect = (RectF) editCropFragment.getEditVM().getPreviewRectFlow().getValue();
        // Translate the preview offset into crop-space, then scale around the crop centre
        rectF.offset((rectF.width() / previewRect.width()) * f2, (rectF.height() / previewRect.height()) * f3);
        // Dividing by f shrinks the box when f is above 1. For example, a 200x100 crop over a
        // 400x200 preview with f2=40 and f3=20 moves by 20, 10, and f=2 then gives a 100x50 box on
        // that centre.
        float width = rectF.width() / f;
        float height = rectF.height() / f;
        EditVM editVM = editCropFragment.getEditVM();
        float centerX = rectF.centerX();
        float f4 = 0.5f * width;
        float centerY = rectF.centerY();
        float f5 = 0.5f * height;
        editVM.setCropRect(new RectF(centerX - f4, centerY - f5, rectF.centerX() + f4, rectF.centerY() + f5), true);
    }
}
