/*
 * Inflates the personal-data-collection settings screen and wires its rows to click handlers. Each
 * required view is looked up in a fixed order; the id being checked is recorded first, so the
 * first missing view can be named in the exception. Once all views are found, the binding is built
 * and the camera, mic, location and storage rows all report to one shared listener, each tagged
 * with its own index. The back icon gets a separate handler.
 */
package com.prilaren.camcorder.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.FragmentPersonalCollectBinding
import com.prilaren.camcorder.fragment.BaseFragment

class PersonalCollectFragment : BaseFragment() {

    /**
     * Assigned only after every lookup succeeds, so reading it before onCreateView returns throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPersonalCollectBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_personal_collect, container, false)
        // Look up the layout's views; the first missing required one is reported by name.
        var missingId = R.id.cam_title
        // Each failed lookup leaves the block through return@run, with missingId still holding
        // that view's id. Only a complete pass reaches the return inside the block; any early exit
        // falls through to the throw below.
        run {
            // The title and to-setting views are only checked for presence; the binding
            // constructor does not take them, so they are not kept.
            ViewBindings.findChildViewById<TextView>(rootView, R.id.cam_title) ?: return@run
            missingId = R.id.cam_to_setting
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cam_to_setting) ?: return@run
            missingId = R.id.icon_back
            val iconBack = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon_back) ?: return@run
            missingId = R.id.item_cam
            val itemCam = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.item_cam) ?: return@run
            missingId = R.id.item_location
            val itemLocation =
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.item_location) ?: return@run
            missingId = R.id.item_mic
            val itemMic = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.item_mic) ?: return@run
            missingId = R.id.item_storage
            val itemStorage =
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.item_storage) ?: return@run
            missingId = R.id.location_title
            ViewBindings.findChildViewById<TextView>(rootView, R.id.location_title) ?: return@run
            missingId = R.id.location_to_setting
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.location_to_setting) ?: return@run
            missingId = R.id.mic_title
            ViewBindings.findChildViewById<TextView>(rootView, R.id.mic_title) ?: return@run
            missingId = R.id.mic_to_setting
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.mic_to_setting) ?: return@run
            missingId = R.id.storage_title
            ViewBindings.findChildViewById<TextView>(rootView, R.id.storage_title) ?: return@run
            missingId = R.id.storage_to_setting
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.storage_to_setting) ?: return@run
            missingId = R.id.title
            ViewBindings.findChildViewById<TextView>(rootView, R.id.title) ?: return@run
            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // would throw ClassCastException here.
            binding = FragmentPersonalCollectBinding(
                rootView as ConstraintLayout,
                iconBack, itemCam, itemLocation, itemMic, itemStorage
            )
            // One listener instance is shared by all four rows. The wrappers differ only by the
            // index passed in, and the indexes do not follow layout order: cam 0, mic 1, location
            // 2, storage 3.
            val listener = PersonalCollectClickListener2(this)
            binding.itemCam.setOnClickListener(PersonalCollectClickListener(listener, 0))
            binding.itemMic.setOnClickListener(PersonalCollectClickListener(listener, 1))
            binding.itemLocation.setOnClickListener(PersonalCollectClickListener(listener, 2))
            binding.itemStorage.setOnClickListener(PersonalCollectClickListener(listener, 3))
            binding.iconBack.setOnClickListener(androidx.navigation.b(this, 11))
            return binding.root
        }
        // Reached only after an early exit. getResourceName turns the recorded id into its full
        // resource name; for example, if item_mic is absent, the message names item_mic rather
        // than a raw number.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
