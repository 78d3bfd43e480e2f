/*
 * Supplies purchase banner items to a RecyclerView through an endless adapter. The adapter reports
 * the real list size and gives each bind a real position, which indexes into items. Each holder
 * keeps its item and view binding. Binding loads two images through Glide, using paths built from
 * the item's thumb and camera thumb names.
 */
package com.prilaren.camcorder.purchase.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.d5_2
import com.prilaren.camcorder.databinding.ItemPurchaseBannerBinding
import com.prilaren.camcorder.model.p.PurchaseBannerItem
import com.prilaren.camcorder.util.diff.EndlessAdapter

class PurchaseBannerAdapter(
    val context: Context
) : EndlessAdapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not itself notify the adapter of any change.
     */
    var items = emptyList<PurchaseBannerItem>()

    override fun getRealItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_purchase_banner, parent, false)
        val binding = ItemPurchaseBannerBinding.bind(view)
        return VH(binding.root)
    }

    override fun bindRealViewHolder(holder: RecyclerView.ViewHolder, realPosition: Int) {
        // The cast holds because onCreateViewHolder only ever creates VH.
        val vh = holder as VH
        val item = items[realPosition]
        vh.item = item

        //banner
        d5_2.v(Glide.with(context), "banner/${item.thumb}")
            .into(vh.binding.thumbView)

        //camera
        d5_2.t(Glide.with(context), "thumb/camera/${item.cameraThumb}")
            .into(vh.binding.cameraThumbView)
    }

    inner class VH(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
        lateinit var item : PurchaseBannerItem
        /**
         * A second binding is made here from the root, separate from the one made in
         * onCreateViewHolder.
         */
        val binding: ItemPurchaseBannerBinding = ItemPurchaseBannerBinding.bind(view)
    }

}
