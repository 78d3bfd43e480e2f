/*
 * Lists the cameras as thumbnails with their localized names. Each image is loaded from its thumb
 * path through ResourceUrls and Glide. Clicks are wired through ThumbClickListener, which is given
 * the adapter and the holder. The cameras list and selectedIndex are plain fields, so callers must
 * notify the adapter after changing them for bound rows to update.
 */
package com.prilaren.camcorder.update

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.databinding.ItemCameraUpdateThumbBinding
import com.prilaren.camcorder.model.update.CameraInfo
import app.effects.ResourceUrls

class CameraUpdateThumbAdapter(
    val context: Context,
    val onCameraClick: CameraInfoSelectHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var cameras: List<CameraInfo> = emptyList()
    /**
     * Index of the single row bound as clickable; it defaults to 0, so only the first row is
     * clickable until it changes.
     */
    var selectedIndex: Int = 0

    override fun getItemCount(): Int {
        return cameras.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        vh as VH
        val info = cameras[position]
        vh.cameraInfo = info
        vh.binding.apply {
            Glide.with(context).load(ResourceUrls.getResourceUrl("thumb/camera/${info.thumb}")).into(thumb)
            camName.text = info.name.localize()
            // On every bind, the row at selectedIndex is set clickable and all other rows are set
            // not clickable.
            vh.binding.root.isClickable = position == selectedIndex
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_camera_update_thumb, parent, false))
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var cameraInfo: CameraInfo
        val binding = ItemCameraUpdateThumbBinding.bind(itemView)

        init {
            ya.d(binding.root, ThumbClickListener(this@CameraUpdateThumbAdapter, this))
            // Width and height get the same value, which keeps the thumbnail square; reassigning
            // layoutParams makes the view lay out again with it.
            val layoutParams = binding.thumb.layoutParams
            layoutParams.width = a_2.q(a_2.r(75))
            layoutParams.height = a_2.q(a_2.r(75))
            binding.thumb.layoutParams = layoutParams
            t0_2.c(binding.camName, 23)
        }
    }


}
