/*
 * Lists album menu entries as camera rows or a single total row, and reports which one was tapped.
 * The row kind comes from whether an entry has a camera. That choice is returned as a layout id,
 * and onCreateViewHolder turns that id back into a holder class. A camera row passes its album id
 * to the listener, while the total row passes "all".
 */
package com.prilaren.camcorder.project.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.databinding.HolderPrjAlbumHolderBinding
import com.prilaren.camcorder.databinding.HolderPrjAlbumTotalBinding
import com.prilaren.camcorder.project.frag.AlbumSelectListener

class ProjectAlbumAdapter(
    private val context: Context,
    albumSelectListener: AlbumSelectListener,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listener = albumSelectListener
    /**
     * Assigning this property calls no notify method here, so whoever replaces the list must
     * trigger the refresh.
     */
    var items: List<ProjectAlbumMenuItem> = ArrayList()

    override fun getItemCount() = items.size

    /**
     * Layout ids serve as view types, so onCreateViewHolder can inflate viewType directly; an
     * entry with a null camera gets the total layout.
     */
    override fun getItemViewType(position: Int) =
        if (items[position].camera == null) R.layout.holder_prj_album_total
        else R.layout.holder_prj_album_holder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val menuItem = items[position]
            // Holders are reused, so the entry is stored on every bind for the click listener to
            // read later.
            holder.item = menuItem
            // Copied into a local so the null check below smart-casts it.
            val camera = menuItem.camera
            if (camera != null) {
                holder.binding.camName.setText(camera.name.localize())
                holder.binding.num.text = menuItem.num.toString()
                t0_2.d(holder.binding.camName, 20)
                // Image paths are built from the camera's id and thumb; for example, id 3 gives
                // camera/card/card_cam_3.webp.
                d5_2.t(Glide.with(context), "camera/card/card_cam_${camera.id}.webp")
                    .into(holder.binding.bg)
                d5_2.t(Glide.with(context), "thumb/camera/${camera.thumb}")
                    .into(holder.binding.camIcon)
                // The album's own picture comes from the entry's thumbPath, not from the camera.
                Glide.with(context).load(menuItem.thumbPath)
                    .into(holder.binding.image)
            }
        }

        // The total row shows only its count.
        if (holder is TotalHolder) {
            val num = items[position].num
            holder.binding.num.text = num.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        // Any layout other than the camera row falls back to TotalHolder.
        return if (viewType == R.layout.holder_prj_album_holder) ItemHolder(view)
        else TotalHolder(view)
    }

    inner class ItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = HolderPrjAlbumHolderBinding.bind(itemView)
        /**
         * Stays null until the first bind; a tap before then is ignored.
         */
        var item: ProjectAlbumMenuItem? = null

        init {
            binding.root.setOnClickListener {
                // A null item ends the click handler early, so the listener never receives a
                // missing id.
                listener.invoke(item?.albumId ?: return@setOnClickListener)
            }
        }
    }

    inner class TotalHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = HolderPrjAlbumTotalBinding.bind(itemView)

        init {
            binding.root.setOnClickListener {
                // "all" tells the listener that the total row was chosen rather than a camera.
                listener.invoke("all")
            }
        }
    }
}
