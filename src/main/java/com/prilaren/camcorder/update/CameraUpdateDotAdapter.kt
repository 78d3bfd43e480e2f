/*
 * Recycler adapter that draws a row of indicator dots and shows one of them as selected. The owner
 * sets itemCount directly and sets selectIndex through an observable property. When a position is
 * bound, it shows the select image if it equals selectIndex and the unselect image otherwise. Each
 * view holder looks up its two images by hand and throws if the layout lacks either one.
 */
package com.prilaren.camcorder.update

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.ItemCameraUpdateDotBinding
import com.prilaren.camcorder.util.ktx.AdapterObservableProperty
import kotlin.jvm.JvmField

class CameraUpdateDotAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain field returned by getItemCount, and nothing here notifies the adapter when
     * it changes.
     */
    @JvmField
    var itemCount: Int = 0
    
    /**
     * Index of the dot drawn as selected, starting at 0. A value outside the range matches no
     * position, so with itemCount 3 and selectIndex 5 every dot is drawn unselected.
     */
    var selectIndex by AdapterObservableProperty(0, this)

    /**
     * Countdown text set by the dialog; null when no countdown runs.
     */
    var countdownFormatted: String? = null

    inner class VH(v: View) : RecyclerView.ViewHolder(v) {
        val binding: ItemCameraUpdateDotBinding

        init {
            // Binds the dot views, reporting the first one that is missing.
            var missingId = R.id.select
            val select: ImageView? = ViewBindings.findChildViewById(v, R.id.select)
            var unselect: ImageView? = null
            if (select != null) {
                missingId = R.id.unselect
                unselect = ViewBindings.findChildViewById(v, R.id.unselect)
            }
            // For example, if select is found but unselect is missing, missingId is already
            // R.id.unselect, so the message names that view.
            if (select == null || unselect == null) {
                val resourceName = v.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            binding = ItemCameraUpdateDotBinding(v as FrameLayout, select, unselect)
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates VH instances.
        val binding = (holder as VH).binding
        if (position == selectIndex) {
            binding.unselect.visibility = View.GONE
            binding.select.visibility = View.VISIBLE
        } else {
            binding.unselect.visibility = View.VISIBLE
            binding.select.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(
            R.layout.item_camera_update_dot,
            parent,
            false
        )
        return VH(v)
    }
}
