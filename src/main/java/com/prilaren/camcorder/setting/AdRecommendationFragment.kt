/*
 * Shows a settings page with a back button and one switch for personalized ads. onCreateView
 * checks five child views but keeps only the root, back icon and switch in the binding.
 * onViewCreated loads the stored preference into personalizedAds, shows it as the switch's
 * selected state and wires both clicks. personalizedAds is the in-memory copy that each switch
 * click flips, saves through AppDataStore and shows again.
 */
package com.prilaren.camcorder.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.databinding.FragmentAdRecommendationBinding
import com.prilaren.camcorder.fragment.BaseFragment

class AdRecommendationFragment : BaseFragment() {
    lateinit var binding: FragmentAdRecommendationBinding
    @JvmField
    var personalizedAds = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ad_recommendation, container, false)
        // bind the views, reporting the first required id that is missing
        var missingId = R.id.bottom_bar
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottom_bar) != null) {
            missingId = R.id.icon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                missingId = R.id.icon_back
                val iconBack = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_back)
                if (iconBack != null) {
                    missingId = R.id.switch_icon
                    val switchIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.switch_icon)
                    if (switchIcon != null) {
                        missingId = R.id.tv_title
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                            // The cast assumes the layout root is a ConstraintLayout. bottom_bar,
                            // icon and tv_title are checked for presence but not kept.
                            val root = view as ConstraintLayout
                            binding = FragmentAdRecommendationBinding(root, iconBack, switchIcon)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default of true treats a user who never touched the switch as opted in.
        personalizedAds = AppDataStore.instance.prefs.getBoolean("key_app_ad_personalized", true)
        binding.switchIcon.isSelected = personalizedAds
        binding.iconBack.setOnClickListener {
            // The tap is ignored whenever p0_2.h.z(300L) returns true.
            if (p0_2.h.z(300L)) return@setOnClickListener
            findNavController().navigateUp()
        }
        binding.switchIcon.setOnClickListener {
            if (p0_2.h.z(300L)) return@setOnClickListener
            // The order is flip, save, then redraw, so the selected state always shows the value
            // just passed to AppDataStore.
            personalizedAds = !personalizedAds
            AppDataStore.instance.setShowPersonalizedAds(personalizedAds)
            binding.switchIcon.isSelected = personalizedAds
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
