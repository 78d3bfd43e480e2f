/*
 * Shows album photos and videos in a grid, binding a Glide thumbnail, a duration label for videos
 * and a selection overlay for each row. The order of selectedPaths gives each selected item its
 * visible number. A limit supplied by tertiaryCallback greys out unselected items once that many
 * are selected. Callers mutate items and selectedPaths and then notify. A payload of 1 redraws
 * only the overlay, and any other payload rebinds the row. Thumbnail size and disk caching depend
 * on device memory, which is checked once per process.
 */
package com.prilaren.camcorder.album.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.measurement.p0_2
import com.google.android.gms.internal.ads.ya
import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.databinding.NewAlbumItemPhotoBinding
import com.prilaren.utils.AppMathUtils
import java.util.Locale

class NewMediaAdapter(configurer: CallbackSet.() -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selector = CallbackSet().apply(configurer)

    inner class VH(val binding: NewAlbumItemPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { _ ->
                items.getOrNull(bindingAdapterPosition)?.let { selector.clickCallback?.invoke(it) }
            }

            ya.d(binding.btnZoom) {
                if (p0_2.h.z(300L)) return@d
                // The position is read when the block runs, not when the holder is created, so it
                // follows later moves.
                val pos = bindingAdapterPosition
                items.getOrNull(pos)?.let { selector.secondaryCallback?.invoke(pos, it) }
            }
        }

        fun updateSelection(position: Int) {
            // indexOf walks the set in insertion order, so with selected paths [a, b, c] the item
            // at path b gets index 1 and shows "2".
            val oldSelectedIndex = selectedPaths.indexOf(items[position].path)
            binding.ivSelected.visibility = if (oldSelectedIndex == -1) View.INVISIBLE else View.VISIBLE
            binding.tvSelected.apply {
                visibility = if (oldSelectedIndex == -1) View.INVISIBLE else View.VISIBLE
                text = "${oldSelectedIndex + 1}"
            }
            // An unselected item is greyed once the selection reaches the limit, for example 9
            // selected with a limit of 9. With no tertiaryCallback the limit is 0, so every
            // unselected item is grey.
            binding.ivGray.visibility = if (oldSelectedIndex == -1) {
                val maxSize = selector.tertiaryCallback?.invoke() ?: 0
                val gray = selectedPaths.size >= maxSize
                if (gray) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        }
    }

    private fun bindMedia(holder: VH, position: Int) {
        val m = items[position]
        holder.binding.apply {
            // Recycled holders may carry the hidden zoom button and visible fail view from an
            // earlier item with loadState 2, so both are reset first.
            btnZoom.visibility = View.VISIBLE
            fail.visibility = View.INVISIBLE
            tvDuration.apply {
                visibility = if (m.isVideo()) View.VISIBLE else View.GONE
                if (m.isVideo()) {
                    text = AppMathUtils.formatDuration(m.duration)
                }
            }
            if (AppMathUtils.debug) {
                tvDebug.apply {
                    visibility = View.VISIBLE
                    text = String.format(Locale.US, "w:%s, h:%s", m.width, m.height)
                }
            }
            // When loadState is 2, any pending or shown image is cleared so a recycled holder does
            // not keep the previous item's picture.
            if (m.loadState == 2) {
                Glide.with(root).clear(ivPhoto)
                fail.visibility = View.VISIBLE
                btnZoom.visibility = View.INVISIBLE
            } else {
                val myListener = NewMediaLoadListener(m, holder)
                val builder = Glide.with(root)
                    .load(m.path)
                    .listener(myListener)
                    .centerCrop()
                // On devices with 4 GiB or more, images are cached on disk at 600x600. Otherwise
                // Glide's default options apply.
                builder
                    .apply(if (useLargeThumbnail) thumbnailOptions else defaultOptions)
                    .into(ivPhoto)
            }
        }

        holder.updateSelection(position)
    }

    @JvmField
    val items = ArrayList<AlbumMedia>()

    /**
     * Being a LinkedHashSet, it ignores duplicate paths and keeps selection order, which the
     * displayed numbers rely on.
     */
    val selectedPaths = LinkedHashSet<String>()

    inner class DiffCallback(
        val oldList: List<AlbumMedia>,
        val newList: List<AlbumMedia>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].path == newList[newItemPosition].path
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is the path alone, so an item whose loadState or size changed under the
            // same path is not rebound by DiffUtil.
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(NewAlbumItemPhotoBinding.bind(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindMedia(holder as VH, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                // Every payload is cast to Int. A value of 1 redraws only the overlay, and any
                // other value does a full bind and stops.
                if ((it as Int) == 1) {
                    (holder as VH).updateSelection(position)
                } else {
                    bindMedia(holder as VH, position)
                    return@onBindViewHolder
                }
            }
        } else {
            bindMedia(holder as VH, position)
        }
    }

    companion object {
        private const val VIEW_TYPE = R.layout.new_album_item_photo

        /**
         * This is evaluated once when the companion is first used. A nonzero spareFloat is reused.
         * Otherwise total memory in bytes is divided by 1024³ and stored there, so 8589934592
         * bytes gives 8f, which is at least 4 and selects thumbnailOptions.
         */
        private val useLargeThumbnail: Boolean = run {
            val gb = if (AppMathUtils.notEqual(AppMathUtils.spareFloat, 0f))  {
                AppMathUtils.spareFloat
            } else {
                val memoryGb = AppMathUtils.getTotalMemory().toFloat() / (1024 * 1024 * 1024)
                AppMathUtils.spareFloat = memoryGb
                memoryGb
            }
            gb >= 4f
        }

        private val thumbnailOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 600)

        private val defaultOptions = RequestOptions()
    }
}
