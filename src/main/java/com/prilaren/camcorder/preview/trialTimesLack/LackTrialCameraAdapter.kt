/*
 * Recycler adapter that shows one Glide-loaded image per string in items, fetched from the URL
 * ResourceUrls builds for preview/<item>. Counting and binding go through EndlessAdapter's
 * getRealItemCount and bindRealViewHolder hooks. onCreateViewHolder inflates
 * item_trial_camera_preview and wraps its root in VH.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.effects.ResourceUrls
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.ItemTrialCameraPreviewBinding
import com.prilaren.camcorder.util.diff.EndlessAdapter

class LackTrialCameraAdapter(private val context: Context) : EndlessAdapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list here triggers no notify call, so whoever assigns it must refresh the
     * adapter.
     */
    var items: List<String> = emptyList()

    override fun getRealItemCount(): Int = items.size

    override fun bindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns VH.
        holder as VH
        // 加载照片
        holder.binding.apply {
            Glide.with(context)
                .load(ResourceUrls.getResourceUrl("preview/${items[position]}"))
                .into(imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemTrialCameraPreviewBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_trial_camera_preview, parent, false)
            ).root
        )
    }

    inner class VH(rootView: ConstraintLayout) : RecyclerView.ViewHolder(rootView) {
        val binding = ItemTrialCameraPreviewBinding.bind(rootView)
    }
}
