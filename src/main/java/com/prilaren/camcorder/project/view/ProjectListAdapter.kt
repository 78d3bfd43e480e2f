/*
 * Backs a project list whose first position shows an album header and whose other positions show
 * projects. items starts with one header entry. getItemViewType returns the album layout for
 * position 0 and the project layout for every other position, and the layout id doubles as the
 * view type. Binding a project row sets a per-position transition name, reports position - 1 to a
 * callback, shows the duration for type 1 entries and toggles the selection overlay. Taps and long
 * presses reach the callbacks given at construction.
 */
package com.prilaren.camcorder.project.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.databinding.HolderPrjlistItemBinding
import com.prilaren.camcorder.project.frag.ImportClickHandler
import com.prilaren.camcorder.project.frag.ProjectListItemSelectCallback
import com.prilaren.camcorder.project.frag.ProjectListPostponedEnterCallback
import com.prilaren.camcorder.project.frag.SelectionLimitHandler

class ProjectListAdapter(
    private val context: Context,
    importClick: ImportClickHandler,
    selectionLimit: SelectionLimitHandler,
    postponedEnter: ProjectListPostponedEnterCallback,
    itemSelect: ProjectListItemSelectCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public because AlbumClickHandler calls it through the adapter.
     */
    val onAlbumClick = importClick
    private val onItemClick = selectionLimit
    private val onPositionChange = postponedEnter
    val onLongClick = itemSelect
    /**
     * Seeded with the entry for position 0, the header, so project n sits at position n + 1.
     */
    val items = arrayListOf(ProjectListMenuItem(true))

    override fun getItemCount() = items.size

    /**
     * Replaces the row with the same project id and redraws only that row; unknown ids are ignored.
     */
    fun replaceItem(item: ProjectListMenuItem) {
        val index = items.indexOfFirst { it.projectId == item.projectId }
        if (index == -1) return
        items[index] = item
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header row only mirrors its entry's enabled flag, pushed to each direct child so
        // they change together.
        if (holder is ProjectAlbumViewHolder) {
            val menuItem = items[position]
            val enable = menuItem.enable
            holder.binding.rootView.apply {
                isEnabled = enable
                children.forEach {
                    it.isEnabled = enable
                }
            }
        } else if (holder is ItemHolder) {
            val menuItem = items[position]
            holder.projectId = menuItem.projectId
            val binding = holder.binding

            // Unique per position, for example share_3, so a shared-element transition can match
            // this thumbnail.
            binding.thumbShare.transitionName = "share_$position"
            // Position 0 is the header, so position 1 reports 0, the project's index without the
            // header.
            onPositionChange.invoke(position - 1)
            binding.thumbShare.visibility = View.INVISIBLE

            // Only type 1 entries show a duration; for example, 125000 ms gives sec 125, shown as
            // 02:05.
            if (menuItem.type == 1) {
                val sec = menuItem.duration / 1000
                binding.durationTv.visibility = View.VISIBLE
                // with(holder) brings padTwoDigits, a member extension of ItemHolder, into scope.
                binding.durationTv.text = with(holder) {
                    "${(sec / 60).padTwoDigits()}:${(sec % 60).padTwoDigits()}"
                }
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                binding.durationTv.visibility = View.INVISIBLE
            }
            Glide.with(context)
                .load(menuItem.thumbPath)
                .into(binding.thumb)
            // The same thumbnail also goes into the hidden shared copy.
            Glide.with(context)
                .load(menuItem.thumbPath)
                .into(binding.thumbShare)
            val visible = if (menuItem.selected) View.VISIBLE else View.INVISIBLE
            binding.selectedGroup.visibility = visible
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        // viewType is a layout id, so it is inflated as is.
        return if (viewType == R.layout.holder_prjlist_album) ProjectAlbumViewHolder(
            this, view
        ) else ItemHolder(view)
    }

    override fun getItemViewType(position: Int) =
        if (position == 0) R.layout.holder_prjlist_album else
            R.layout.holder_prjlist_item

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = HolderPrjlistItemBinding.bind(itemView)
        /**
         * Holds -1 until the first bind sets the row's project.
         */
        var projectId = -1L

        init {
            binding.root.isHapticFeedbackEnabled = false
            ya.d(binding.root) {
                // Returns early when p0_2.h.z(500L) is true; otherwise passes this row's projectId
                // to onItemClick.
                if (p0_2.h.z(500L)) return@d Unit
                onItemClick.invoke(projectId)
            }
            // The long-click listener receives both the adapter and this holder.
            binding.root.setOnLongClickListener(ProjectItemLongClickListener(this@ProjectListAdapter,this))
        }

        /**
         * Only 0..9 gets a leading zero; 125 stays "125".
         */
        fun Long.padTwoDigits(): String =
            if (this in 0..9) "0$this" else this.toString()
    }

}
