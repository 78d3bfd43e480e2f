/*
 * Shows imported photo paths in a RecyclerView padded with empty slots, so there are never fewer
 * than minCount rows. photoPaths holds the data, and DiffCallback compares an old and a new path
 * list with the same padding so that callers can compute updates. ItemTouchHelperImpl allows
 * horizontal drags but no swipes and no long-press start. It forwards moves between real photos to
 * the callbacks that the configurer filled in at construction.
 */
package com.prilaren.camcorder.camerakit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.material.snackbar.a_2
import com.prilaren.camcorder.camerakit.frag.ImportPhotoBuilderConfigurer
import com.prilaren.camcorder.databinding.ItemSlideCameraPagePhotoBinding
import com.prilaren.camcorder.view.CornerImageView
import app.braretor.CallbackPair

class SlideCameraPagePhotoAdapter internal constructor(
    private val minCount: Int,
    configure: ImportPhotoBuilderConfigurer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val touchHelper = ItemTouchHelperImpl()
    /**
     * The configurer runs once here to fill in the callbacks; onMove later passes source and
     * target positions to onDismiss.
     */
    private val dragCallbacks = CallbackPair().also { configure(it) }
    /**
     * Callers change this list directly; the adapter is not notified automatically.
     */
    val photoPaths = mutableListOf<String>()

    inner class DiffCallback(val oldList: List<String>, val newList: List<String>) : DiffUtil.Callback() {

        // Both sizes use the same padding as getItemCount; for example, minCount 3 with one path
        // gives 3.
        override fun getOldListSize(): Int {
            val nominalSize = oldList.size
            return if (nominalSize < minCount) minCount else nominalSize
        }

        override fun getNewListSize(): Int {
            val nominalSize = newList.size
            return if (nominalSize < minCount) minCount else nominalSize
        }

        // Two padding slots always count as the same item, two real slots match when their paths
        // are equal, and a photo never matches a padding slot. Example with old [a], new [a, b]
        // and minCount 3: position 0 matches, position 1 (padding against b) does not, and
        // position 2 (padding against padding) matches.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldItemPosition >= oldList.size && newItemPosition >= newList.size) {
                return true
            }
            if (oldItemPosition < oldList.size && newItemPosition < newList.size) {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }

            return false
        }

        // A path is the whole content of a row and padding has none, so identity and content
        // coincide.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }

    /**
     * Example: minCount 4 with two paths gives 4 rows, and the last two are empty slots.
     */
    override fun getItemCount(): Int = if (photoPaths.size < minCount) minCount else photoPaths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_slide_camera_page_photo, parent, false)
        val ivDelete = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_delete)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_delete))
        val ivImage = ViewBindings.findChildViewById<CornerImageView>(itemView, R.id.iv_image)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_image))
        val binding = ItemSlideCameraPagePhotoBinding(itemView as ConstraintLayout,
            ivDelete,
            ivImage)
        return ImageVH(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates ImageVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        vh.bind()
    }

    abstract class VH(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    inner class ImageVH(val binding: ItemSlideCameraPagePhotoBinding) : VH(binding.root) {
        init {
            binding.ivDelete.setOnClickListener(a_2(4, this@ImageVH, this@SlideCameraPagePhotoAdapter))
        }

        /**
         * Takes the position from the holder itself. A position past photoPaths is a padding slot,
         * shown blank with no delete button, and a negative position, as when the holder is not
         * bound, is treated the same way.
         */
        override fun bind() {
            val bindingAdapterPosition = bindingAdapterPosition
            if (bindingAdapterPosition < 0 || bindingAdapterPosition >= photoPaths.size) {
                binding.ivImage.setImageDrawable(null)
                binding.ivDelete.visibility = View.GONE
            } else {
                val filePath = photoPaths[bindingAdapterPosition]
                Glide.with(binding.ivImage)
                    .load(filePath)
                    .into(binding.ivImage)
                binding.ivDelete.visibility = View.VISIBLE
            }
        }
    }


    inner class ItemTouchHelperImpl : ItemTouchHelper.Callback() {
        /**
         * Horizontal drag only; the swipe flags are zero.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val directionFlag = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(directionFlag, 0)
        }

        /**
         * Only moves between two real photos reach the callback. Both paths return true, which
         * tells ItemTouchHelper the move was accepted.
         */
        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val sourcePosition = source.bindingAdapterPosition
            val targetPosition = target.bindingAdapterPosition
            // 针对 position 的 判断
            if (sourcePosition < photoPaths.size && targetPosition < photoPaths.size) {
                dragCallbacks.onDismiss?.invoke(sourcePosition, targetPosition)
                return true
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        /**
         * With long-press drag off, a drag starts only when startDrag is called on the
         * ItemTouchHelper built from this callback.
         */
        override fun isLongPressDragEnabled(): Boolean = false

        override fun isItemViewSwipeEnabled(): Boolean = false
    }
}
