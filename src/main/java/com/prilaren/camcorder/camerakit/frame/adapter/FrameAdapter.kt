/*
 * Shows a list of camera frames in a RecyclerView, one cell per frame. Each cell has a thumbnail,
 * a localized name, a pro badge, a selection state and a loading indicator. Callers assign frames,
 * then drive updates through selectFrame and refreshDownloadState. Those methods post integer
 * payloads, so only the selection or the download indicator of a cell is rebound, not the whole
 * item. Frames are matched by id, and cell clicks go to ItemClickListener with the adapter, frame
 * and position.
 */
package com.prilaren.camcorder.camerakit.frame.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.album.adapter.ItemClickListener
import com.prilaren.camcorder.databinding.ItemFrameBinding
import com.prilaren.camcorder.model.frame.CameraFrame
import download.DownloadState
import app.effects.ResourceUrls
import callback.FrameSelectListener

@SuppressLint("NotifyDataSetChanged")
class FrameAdapter(val editMode: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var frames = listOf<CameraFrame>()
    /**
     * Compared by id in indexOf and isSelectedFrame, so another instance with the same id counts
     * as selected.
     */
    var selectedFrame: CameraFrame? = null
    @JvmField
    var listener: FrameSelectListener? = null
    @JvmField
    var isProUser = false


    /**
     * Returns the first position whose id matches, or -1 for a null frame or one not present in
     * frames.
     */
    fun indexOf(frame: CameraFrame?): Int {
        return frame?.let {
            frames.indexOfFirst { it.id == frame.id }
        } ?: -1
    }

    /**
     * Example: with A selected at position 2, choosing B at position 5 rebinds 2 and 5 and returns
     * 5. Choosing A again makes curIndex -1, so only position 2 is rebound and -1 is returned. The
     * sameness check uses equals, while indexOf matches by id.
     */
    fun selectFrame(frame: CameraFrame): Int {
        val lastIndex = indexOf(selectedFrame)
        val curIndex = if (frame != selectedFrame) indexOf(frame) else -1

        selectedFrame = frame

        if (lastIndex != -1) {
            notifyItemChanged(lastIndex, INITIAL_VALUE)
        }
        if (curIndex != -1) {
            notifyItemChanged(curIndex, INITIAL_VALUE)
        }

        return curIndex
    }

    fun refreshDownloadState(frame: CameraFrame) {
        notifyItemChanged(indexOf(frame), 1)
    }


    override fun getItemCount(): Int {
        return frames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val frameHolder = holder as VH

        val frame = frames[position]
        // Remote thumbnail, with the bundled asset as a quick placeholder
        Glide.with(frameHolder.itemView.context)
            .load(ResourceUrls.getResourceUrl("thumb/frame/" + frame.thumb))
            .thumbnail(Glide.with(frameHolder.itemView.context).load("file:///android_asset/thumb/frame/" + frame.thumb))
            .into(frameHolder.binding.ivThumb)
        frameHolder.binding.tvName.text = frame.name.localize()
        // The badge shows only for a pro frame when the user is not pro. Setting isProUser posts
        // no notify, so visible cells change on their next bind.
        frameHolder.binding.ivPro.visibility =
            if (frame.pro && !isProUser) View.VISIBLE else View.GONE

        frameHolder.bindSelectedState(position)
        frameHolder.bindDownloadState(position)

        frameHolder.itemView.setOnClickListener(
            ItemClickListener(
                this@FrameAdapter,
                frame,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            LayoutInflater.from(parent.context).inflate(R.layout.item_frame, parent, false)
        return VH(binding)
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val frameHolder = holder as VH
        // An empty payload list means a full rebind, which super forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(frameHolder, position, payloads)
        } else {
            // Payload 0 rebinds only the selection visuals and 1 only the loading indicator; any
            // other payload is ignored.
            for (obj in payloads) {
                if (obj is Int && obj == INITIAL_VALUE) {
                    frameHolder.bindSelectedState(position)
                } else if (obj is Int && obj == 1) {
                    frameHolder.bindDownloadState(position)
                }
            }
        }
    }

    fun isSelectedFrame(frame: CameraFrame) = frame.id == selectedFrame?.id


    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemFrameBinding.bind(view)

        init {
            binding.tvName.maxTextSize = 12
            // The background and text colour depend on editMode and are fixed once, when the
            // holder is created.
            binding.tvName.setBackgroundResource(if (editMode) R.drawable.selector_edit_frame_name_bg else R.drawable.selector_frame_name_bg)
            if (!editMode) {
                binding.tvName.setTextColor(Color.parseColor("#D0D1DC"))
            }
        }

        fun bindDownloadState(position: Int) {
            // Reads frames by position, so frames must still match the positions RecyclerView was
            // last notified about.
            val frame = frames[position]
            if (frame.downloadState == DownloadState.ING) {
                binding.ivLoading.visibility = View.VISIBLE
            } else {
                binding.ivLoading.visibility = View.GONE
            }
        }

        fun bindSelectedState(position: Int) {
            val frame = frames[position]

            binding.tvName.isSelected = isSelectedFrame(frame)
            // The check mark appears only in edit mode; outside it, selection shows only through
            // tvName's selected state.
            binding.ivSelectFrame.visibility =
                if (editMode && isSelectedFrame(frame)) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Payload for a selection-only rebind; the download-state payload is the literal 1.
         */
        private const val INITIAL_VALUE = 0
    }

}
