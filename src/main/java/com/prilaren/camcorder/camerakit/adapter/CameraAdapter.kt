/*
 * Displays a list of analog cameras in a RecyclerView, each row showing a thumbnail, localized
 * name, unlock hint, new tag, loading spinner, trial text and pro badge. The host sets cameras and
 * then calls setSelectedCamera, which records the selection and posts partial rebinds for only the
 * old and new rows. The payload-aware onBindViewHolder routes each payload constant to the
 * matching bind methods instead of rebinding the whole row. Row state is read at bind time from
 * the cameras list, the selectedCamera and unlocked fields, and shared registries, so after any of
 * them changes the affected rows must be notified.
 */
package com.prilaren.camcorder.camerakit.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry
import com.prilaren.camcorder.data.PopDataStore
import com.prilaren.camcorder.databinding.RvItemCameraBinding
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.view.textview.FontTextView
import download.DownloadState
import app.effects.ResourceUrls
import app.braretor.CameraSelectListener

class CameraAdapter(val showTrialHint: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var cameraSelectListener: CameraSelectListener? = null
    /**
     * Written only through setSelectedCamera so that rows get notified; elsewhere it is matched
     * against cameras by id, not by instance.
     */
    var selectedCamera: AnalogCamera? = null
        private set

    /**
     * When true, bindTrialHint and bindProBadge hide trial text and pro badges; changing it does
     * not notify any row by itself.
     */
    var unlocked = false

    /**
     * Replacing the list does not notify the adapter; the positions passed to every bind method
     * index into this list.
     */
    var cameras: List<AnalogCamera> = listOf()

    /**
     * Returns the new camera's position, or -1 when it equals the current selection or is not in
     * the list. Example: with the selection at 2, selecting the camera at 5 rebinds rows 2 and 5
     * with PAYLOAD_SELECT_STATUS and returns 5. Selecting the camera at 2 again rebinds only row 2
     * and returns -1.
     */
    fun setSelectedCamera(camera: AnalogCamera): Int {
        val oldIndex = indexOfCamera(selectedCamera)
        val newIndex = if (camera != selectedCamera) {
            indexOfCamera(camera)
        } else -1

        // Stored before notifying so that the rebound rows read the new selection through
        // isCameraSelected.
        selectedCamera = camera

        if (oldIndex != -1)
            notifyItemChanged(oldIndex, PAYLOAD_SELECT_STATUS)

        if (newIndex != -1)
            notifyItemChanged(newIndex, PAYLOAD_SELECT_STATUS)
        return newIndex
    }

    /**
     * Linear search by id; gives -1 for null or for an id that is not in cameras.
     */
    private fun indexOfCamera(camera: AnalogCamera?): Int {
        if (camera == null) return -1
        for (i in cameras.indices) {
            if (cameras[i].id == camera.id)
                return i
        }
        return -1
    }

    /**
     * Rebinds the row of the camera with the same id, using one of the payload constants.
     */
    fun refreshCameraItem(camera: AnalogCamera, payload: Int) {
        val position = indexOfCamera(camera)
        notifyItemChanged(position, payload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_camera, parent, false)
        return VH(itemBinding)
    }

    override fun getItemCount(): Int = cameras.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val camera = cameras[position]

        // The bundled asset copy is Glide's thumbnail request, so it shows while the remote image
        // loads.
        val thumbUrl = ResourceUrls.getResourceUrl("thumb/camera/" + camera.thumb)
        val oldUrl = "file:///android_asset/thumb/camera/" + camera.thumb
        Glide.with(holder.itemView.context)
            .load(thumbUrl)
            .thumbnail(Glide.with(holder.itemView.context).load(oldUrl))
            .into(holder.binding.ivCameraThumb)

        val cameraName = camera.name.localize()
        holder.binding.tvCameraName.text = cameraName

        // The hint icon and text follow one rule: shown only for record-to-unlock cameras that
        // UnlockedCameraRegistry does not list as unlocked.
        holder.binding.ivRecordToUnlock.isVisible = camera.recordToUnlock && !UnlockedCameraRegistry.isUnlocked(camera)
        holder.binding.tvRecordToUnlock.isVisible = camera.recordToUnlock && !UnlockedCameraRegistry.isUnlocked(camera)

        holder.bindNewTag(position)
        holder.bindSelection(position)
        holder.bindDownloadState(position)
        holder.bindTrialHint(position)
        holder.bindProBadge(position)

        // The trial text and the whole row share one listener that holds this row's camera and
        // position.
        val listener = CameraItemClickListener(this, camera, position)
        holder.binding.tvTrial.setOnClickListener(listener)
        holder.binding.clItem.setOnClickListener(listener)
    }

    /**
     * An empty payload list means a full bind. Otherwise each payload rebinds only its parts, in
     * the order the payloads arrive, and unknown values are ignored. Select and download changes
     * also refresh the new tag, trial hint and pro badge, since the hint and badge depend on
     * selection and download state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as VH
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { payload ->
                when (payload) {
                    PAYLOAD_SELECT_STATUS -> {
                        holder.bindSelection(position)
                        holder.bindNewTag(position)
                        holder.bindTrialHint(position)
                        holder.bindProBadge(position)
                    }
                    PAYLOAD_DOWNLOAD_STATUS -> {
                        holder.bindDownloadState(position)
                        holder.bindNewTag(position)
                        holder.bindTrialHint(position)
                        holder.bindProBadge(position)
                    }
                    PAYLOAD_NEW_TAG -> holder.bindNewTag(position)
                    PAYLOAD_TRIAL_HINT -> holder.bindTrialHint(position)
                }
            }
        }
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {

        val binding: RvItemCameraBinding

        // Looks up every item view; a missing one fails with the id's resource name.
        init {
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val clItem = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_item)
                ?: missingView(R.id.cl_item)
            val ivCameraThumb = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCameraThumb)
                ?: missingView(R.id.ivCameraThumb)
            val ivLoading = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLoading)
                ?: missingView(R.id.ivLoading)
            val ivNewTag = ViewBindings.findChildViewById<ImageView>(view, R.id.ivNewTag)
                ?: missingView(R.id.ivNewTag)
            val ivPro = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_pro)
                ?: missingView(R.id.iv_pro)
            val ivRecordToUnlock = ViewBindings.findChildViewById<ImageView>(view, R.id.ivRecordToUnlock)
                ?: missingView(R.id.ivRecordToUnlock)
            val tvCameraName = ViewBindings.findChildViewById<FontTextView>(view, R.id.tvCameraName)
                ?: missingView(R.id.tvCameraName)
            val tvRecordToUnlock = ViewBindings.findChildViewById<TextView>(view, R.id.tvRecordToUnlock)
                ?: missingView(R.id.tvRecordToUnlock)
            val tvTrial = ViewBindings.findChildViewById<TextView>(view, R.id.tv_trial)
                ?: missingView(R.id.tv_trial)

            // The cast requires the root of the item layout to be a ConstraintLayout.
            binding = RvItemCameraBinding(itemView as ConstraintLayout,
                clItem,
                ivCameraThumb,
                ivLoading,
                ivNewTag,
                ivPro,
                ivRecordToUnlock,
                tvCameraName,
                tvRecordToUnlock,
                tvTrial)
        }

        /**
         * The spinner is visible only while the download state is ING.
         */
        fun bindDownloadState(position: Int) {
            val camera = cameras[position]
            if (camera.downloadState == DownloadState.ING) {
                binding.ivLoading.visibility = View.VISIBLE
            } else {
                binding.ivLoading.visibility = View.GONE
            }
        }

        /**
         * Hidden when the camera has no new-tag parameters or when PopDataStore reports its
         * preview as played. Otherwise the tag is positioned from the parameters and loaded from a
         * localized remote file name.
         */
        fun bindNewTag(position: Int) {
            val camera = cameras[position]
            val newTag = camera.newTagParams

            if (newTag == null) {
                binding.ivNewTag.visibility = View.GONE
                return
            }

            val popMark = PopDataStore.instance.hasPlayCameraPreview(camera.id)
            if (popMark) {
                binding.ivNewTag.visibility = View.GONE
                return
            }

            // Reuses the current constraint params when there are any. The fallback is created
            // with the tag height, which is set again just below.
            val lp = binding.ivNewTag.layoutParams as? ConstraintLayout.LayoutParams
                ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, a_2.r(newTag.heightDp as Number))

            lp.height = a_2.r(newTag.heightDp)
            // alignParent and marginDp are read in left, top, right, bottom order, so each must
            // have at least four entries.
            lp.leftToLeft = newTag.alignParent[0]
            lp.topToTop = newTag.alignParent[1]
            lp.rightToRight = newTag.alignParent[2]
            lp.bottomToBottom = newTag.alignParent[3]

            lp.leftMargin = a_2.r(newTag.marginDp[0])
            lp.topMargin = a_2.r(newTag.marginDp[1])
            lp.rightMargin = a_2.r(newTag.marginDp[2])
            lp.bottomMargin = a_2.r(newTag.marginDp[3])

            binding.ivNewTag.layoutParams = lp
            binding.ivNewTag.visibility = View.VISIBLE

            Glide.with(binding.ivNewTag)
                .load(ResourceUrls.getResourceUrl("tag/" + newTag.filename.localize()))
                .into(binding.ivNewTag)
        }

        /**
         * Marks the name view as selected and shifts the pro badge: its start margin is a_2.r of 3
         * for the selected row and of -6 for any other row.
         */
        fun bindSelection(position: Int) {
            val isSelected = isCameraSelected(this@CameraAdapter, cameras[position])
            binding.tvCameraName.isSelected = isSelected
            // If the badge's params are not ConstraintLayout params, the margin stays as it is.
            val lp = binding.ivPro.layoutParams as? ConstraintLayout.LayoutParams ?: return

            var marginStart = -6
            if (isSelected) {
                marginStart = 3
            }

            lp.marginStart = a_2.r(marginStart)
            binding.ivPro.layoutParams = lp
        }

        /**
         * Visible only when hints are enabled for this adapter, the adapter is not unlocked, and
         * the camera is both a trial camera and selected. Other rows use INVISIBLE, which keeps
         * their space, while a disabled hint uses GONE.
         */
        fun bindTrialHint(position: Int) {
            val camera = cameras[position]

            if (!showTrialHint) {
                binding.tvTrial.visibility = View.GONE
                return
            }

            if (!unlocked && TrialCameraRegistry.isTrialCamera(camera.id) && isCameraSelected(this@CameraAdapter, camera)) {
                binding.tvTrial.apply {
                    visibility = View.VISIBLE
                    val ssb = SpannableStringBuilder()
                    val remainCount = TrailManager.getRemainingTrials(camera.id)
                    val remainCountStr = remainCount.toString()
                    val aimRes = CamApp.getAppContext().getString(R.string.today_can_try_x_time)
                        .format(remainCountStr)

                    ssb.append(aimRes)
                    // 设置字体颜色为红色
                    val startIndex = aimRes.indexOf(remainCountStr)
                    // Colours the first occurrence of the count text; for example, 2 remaining
                    // colours the first "2" in the message. The formatted string must contain the
                    // count for startIndex to be a valid span start.
                    ssb.setSpan(ForegroundColorSpan(Color.parseColor("#F47B5F")), startIndex, startIndex + remainCountStr.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val spannedText = SpannedString(ssb)
                    text = spannedText
                }
            } else {
                binding.tvTrial.visibility = View.INVISIBLE
            }
        }

        /**
         * For trial cameras while locked, the badge hides during download or when the camera is
         * selected; other cameras show it only when they are pro and locked. Setting unlocked
         * hides every badge.
         */
        fun bindProBadge(position: Int) {
            val camera = cameras[position]
            if (TrialCameraRegistry.isTrialCamera(camera.id) && !unlocked) {
                var isShow = true
                if (camera.downloadState == DownloadState.ING || camera.id == selectedCamera?.id) {
                    isShow = false
                }
                binding.ivPro.visibility = if (isShow) View.VISIBLE else View.GONE
            } else {
                binding.ivPro.visibility = if (camera.pro && !unlocked) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Payload values passed to notifyItemChanged and matched in the payload-aware
     * onBindViewHolder.
     */
    companion object {
        /**
         * 切换 高亮
         */
        const val PAYLOAD_SELECT_STATUS = 0

        /**
         * 下载 loading
         */
        const val PAYLOAD_DOWNLOAD_STATUS = 1

        /**
         * new 标签
         */
        const val PAYLOAD_NEW_TAG = 3

        /**
         * 相机试用标签显示
         */
        const val PAYLOAD_TRIAL_HINT = 4

        /**
         * Compares by id, so a different instance of the selected camera still counts as selected.
         */
        @JvmStatic
        fun isCameraSelected(cameraAdapter: CameraAdapter, camera: AnalogCamera): Boolean {
            return cameraAdapter.selectedCamera?.id == camera.id
        }
    }
}
