/*
 * A RecyclerView adapter that shows a camera tile at position 0, an import tile at position 1, and
 * then one tile for each string in photos. Because of those two fixed tiles, every photo position
 * is its photo index plus 2, and every list size is the photo count plus 2. Taps, drags and
 * deletes call the optional callbacks, and nothing in this adapter changes photos itself. The
 * camera and import tiles show a disable mask once photos.size reaches the Int limit returned by
 * onCancel. DiffCallback compares two photo lists under the same layout, so callers can dispatch
 * updates after changing photos.
 */
package com.prilaren.camcorder.camerakit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prilaren.camcorder.databinding.ItemBrareTorPageCameraBinding
import com.prilaren.camcorder.databinding.ItemBrareTorPageImportBinding
import com.prilaren.camcorder.databinding.ItemBrareTorPagePhotoBinding
import app.braretor.CallbackSet

class BrareTorPagePhotoAdapter(
    hook: (CallbackSet.() -> Unit)? = null,
): RecyclerView.Adapter<BrareTorPagePhotoAdapter.VH>() {
    /**
     * Nothing in this adapter calls notify; whoever changes this list must dispatch the matching
     * updates, for example by running DiffCallback through DiffUtil.
     */
    val photos = arrayListOf<String>()
    /**
     * This is null when no hook is passed, and every use goes through ?., so taps and drags then
     * do nothing.
     */
    val callbacks = hook?.let { CallbackSet().apply(it) }
    /**
     * The callback only takes effect once it is wrapped in an ItemTouchHelper that is attached to
     * the RecyclerView.
     */
    val itemTouchHelper = ItemTouchHelperImpl()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            IMAGE_VIEW_TYPE -> {
                val binding = ItemBrareTorPagePhotoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageVH(binding)
            }
            CAMERA_VIEW_TYPE -> {
                val binding = ItemBrareTorPageCameraBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CameraVH(binding)
            }
            IMPORT_VIEW_TYPE -> {
                val binding = ItemBrareTorPageImportBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImportVH(binding)
            }
            else -> throw RuntimeException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindState()
    }

    /**
     * An empty photos list still yields 2 items, the camera tile and the import tile.
     */
    override fun getItemCount(): Int = photos.size + 2

    // The camera and import entries come first, photos follow
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> CAMERA_VIEW_TYPE
        1 -> IMPORT_VIEW_TYPE
        else -> IMAGE_VIEW_TYPE
    }

    /**
     * The base bindState does nothing, so a subclass that doesn't override it is never refreshed
     * on bind.
     */
    abstract class VH(layout: ConstraintLayout): RecyclerView.ViewHolder(layout) {
        open fun bindState() {}
    }

    inner class ImageVH(val binding: ItemBrareTorPagePhotoBinding): VH(binding.root) {
        /**
         * The value is read on each access, so it follows the holder's current position: position
         * 2 gives photos[0], and an unbound holder gives -3.
         */
        val photoIndex: Int
            get() = bindingAdapterPosition - 2

        init {
            // The photo string, not its index, goes to onSelect, and it is looked up at tap time.
            binding.ivDelete.setOnClickListener {
                callbacks?.onSelect?.invoke(photos[photoIndex])
            }
        }

        override fun bindState() {
            // The range check covers stale or unbound positions; any index outside photos clears
            // the image and hides the delete button.
            if (photoIndex >= 0 && photoIndex < photos.size) {
                Glide.with(binding.ivImage)
                    .load(photos[photoIndex])
                    .into(binding.ivImage)
                binding.ivDelete.visibility = View.VISIBLE
            } else {
                binding.ivImage.setImageDrawable(null)
                binding.ivDelete.visibility = View.GONE
            }
        }
    }

    inner class CameraVH(val binding: ItemBrareTorPageCameraBinding): VH(binding.root) {
        init {
            binding.root.setOnClickListener {
                callbacks?.onCameraClick?.invoke()
            }
        }

        override fun bindState() {
            // Example: with a limit of 9 and 9 photos, canAdd is false and the mask is shown; with
            // no callbacks the limit is 0, so the mask is always shown.
            val canAdd = photos.size < (callbacks?.onCancel?.invoke() as Int? ?: 0)
            binding.ivDisableMask.visibility = if (canAdd) View.GONE else View.VISIBLE
        }
    }

    inner class ImportVH(val binding: ItemBrareTorPageImportBinding): VH(binding.root) {
        init {
            binding.root.setOnClickListener {
                callbacks?.onImportClick?.invoke()
            }
        }

        override fun bindState() {
            val canAdd = photos.size < (callbacks?.onCancel?.invoke() as Int? ?: 0)
            binding.ivDisableMask.visibility = if (canAdd) View.GONE else View.VISIBLE
        }
    }

    inner class ItemTouchHelperImpl: ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Drag is allowed in all four directions, for a grid, and the swipe flags are 0.
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0,
            )
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Only photo tiles can be dragged or dropped onto, so the camera and import tiles
            // never change places.
            if (viewHolder !is ImageVH || target !is ImageVH) return false
            val fromPos = viewHolder.photoIndex
            val toPos = target.photoIndex
            // Only the upper bound is checked. photos is not reordered here: tiles at positions 3
            // and 5 report (1, 3) to onDismiss, and true is returned even when the callback is
            // skipped.
            if (fromPos < photos.size && toPos < photos.size) {
                callbacks?.onDismiss?.invoke(fromPos, toPos)
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    inner class DiffCallback(
        private val oldList: ArrayList<String>,
        private val newList: ArrayList<String>
    ): DiffUtil.Callback() {
        /**
         * Both sizes count the two fixed tiles, matching getItemCount.
         */
        override fun getOldListSize(): Int = oldList.size + 2

        override fun getNewListSize(): Int = newList.size + 2

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The adapter's getItemViewType depends only on position, so positions 0 and 1 get the
            // fixed tile types in both lists.
            val oldType = getItemViewType(oldItemPosition)
            val newType = getItemViewType(newItemPosition)
            if (oldType == IMAGE_VIEW_TYPE && newType == IMAGE_VIEW_TYPE) {
                if (oldItemPosition >= oldList.size + 2 && newItemPosition >= newList.size + 2) {
                    // Both invalid positions
                    return true
                }
                return if (oldItemPosition < oldList.size + 2 && newItemPosition < newList.size + 2) {
                    // Two photo entries are the same item when their strings are equal at the
                    // shifted indices.
                    oldList[oldItemPosition - 2] == newList[newItemPosition - 2]
                } else false
            }
            // Example: with a limit of 9, going from 8 to 9 photos turns false into true, so the
            // fixed tiles are reported as changed and get rebound, which refreshes their mask.
            val oldUseCamera = oldList.size == (callbacks?.onCancel?.invoke() as Int? ?: 0)
            val newUseCamera = newList.size == (callbacks?.onCancel?.invoke() as Int? ?: 0)
            return oldUseCamera == newUseCamera && oldType == newType
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Items are plain strings, so contents match exactly when the items match.
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }

    companion object {
        /**
         * These values are what getItemViewType returns and what onCreateViewHolder switches on.
         */
        const val IMAGE_VIEW_TYPE = 0
        const val CAMERA_VIEW_TYPE = 1
        const val IMPORT_VIEW_TYPE = 2
    }

}
