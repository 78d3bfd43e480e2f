/*
 * Shows media folders in a RecyclerView, each with a cover image, a shortened name, an image count
 * and a checkmark when its id matches selectedFolderId. Callers fill folders, set selectedFolderId
 * and send change notifications. A payload of 1 refreshes only the checkmark, and any other
 * payload rebinds the whole row. Clicks hand the tapped MediaFolder to the callback set up in the
 * constructor lambda.
 */
package com.prilaren.camcorder.album.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.MediaFolder
import com.prilaren.camcorder.databinding.AlbumItemFolderBinding

class NewFolderAdapter(configurer: CallbackHolder.() -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The configurer lambda runs once here, and a null callback makes clicks do nothing.
     */
    val selector = CallbackHolder().apply(configurer)

    inner class VH(val binding: AlbumItemFolderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // The holder can be clicked while its item is being removed or moved, and indexing
                // folders with -1 would throw.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                selector.callback
                    ?.invoke(folders[position])
            }
        }

        fun updateSelection(position: Int) {
            // With the default selectedFolderId of -1, no row shows a checkmark unless a folder's
            // id is -1.
            binding.ivSelected.visibility = if (folders[position].id != selectedFolderId)
                View.INVISIBLE
            else
                View.VISIBLE
        }
    }

    private fun bindFolder(holder: VH, position: Int) {
        val folder = folders[position]
        holder.binding.apply {
            Glide.with(root).load(folder.firstImagePath).into(ivCover)

            val name = folder.name
            // Names longer than 8 characters are cut, so "Screenshots" becomes "Screensh...".
            tvFolderName.text = if (name.length > 8) name.substring(0, 8) + "..." else name

            tvCount.text = "${folder.images.size}"
        }
        holder.updateSelection(position)
    }

    /**
     * Clicks and binds index this list directly, so every change to it must be followed by a
     * matching adapter notification.
     */
    val folders = ArrayList<MediaFolder>()

    var selectedFolderId = -1

    inner class DiffCallback(
        val oldList: List<MediaFolder>,
        val newList: List<MediaFolder>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Identity includes the cover path and image count, so a folder that gains an image is
         * reported as removed and re-inserted rather than changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldList[oldItemPosition].path == newList[newItemPosition].path
                    && oldList[oldItemPosition].firstImagePath == newList[newItemPosition].firstImagePath
                    && oldList[oldItemPosition].images.count() == newList[newItemPosition].images.count())
        }

        /**
         * Contents are judged only by identity, so DiffUtil never issues a plain change for a
         * folder.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }

    override fun getItemCount() = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(AlbumItemFolderBinding.bind(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindFolder(holder as VH, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                // Every payload is cast to Int. A value of 1 refreshes only the checkmark, and any
                // other value does a full bind and skips the remaining payloads.
                if ((it as Int) == 1) {
                    (holder as VH).updateSelection(position)
                } else {
                    bindFolder(holder as VH, position)
                    return@onBindViewHolder
                }
            }
        } else {
            // The base class forwards to the two-argument onBindViewHolder, which does a full
            // bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        private const val VIEW_TYPE = R.layout.album_item_folder
    }
}
