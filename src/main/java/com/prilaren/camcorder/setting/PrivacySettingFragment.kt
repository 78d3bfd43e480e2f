/*
 * Inflates the privacy settings screen, with three setting rows and a back icon. Required views
 * are checked in order, and the first one missing is named in a NullPointerException. The rows and
 * the back icon each get a new PrivacySettingClickListener. Every listener holds this fragment and
 * a distinct code, and that code tells them apart.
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
import com.prilaren.camcorder.databinding.FragmentPrivacySettingsBinding
import com.prilaren.camcorder.fragment.BaseFragment

class PrivacySettingFragment : BaseFragment() {

    lateinit var binding: FragmentPrivacySettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment framework attaches the returned view.
        val rootView = inflater.inflate(R.layout.fragment_privacy_settings, container, false)
        // Look up the layout's views; the first missing required one is reported by name.
        var missingId = R.id.icon_back
        // A lookup that returns null exits the block early, leaving missingId at the failed id for
        // the throw below.
        run {
            val iconBack = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon_back) ?: return@run
            missingId = R.id.item_personal_collect
            val itemPersonalCollect =
                ViewBindings.findChildViewById<SettingItemView>(rootView, R.id.item_personal_collect) ?: return@run
            missingId = R.id.item_personal_recom
            val itemPersonalRecom =
                ViewBindings.findChildViewById<SettingItemView>(rootView, R.id.item_personal_recom) ?: return@run
            missingId = R.id.item_revert
            val itemRevert = ViewBindings.findChildViewById<SettingItemView>(rootView, R.id.item_revert) ?: return@run
            missingId = R.id.title
            // The title is only checked for presence; the binding does not store it.
            ViewBindings.findChildViewById<TextView>(rootView, R.id.title) ?: return@run
            // The cast requires the layout root to be a ConstraintLayout.
            binding = FragmentPrivacySettingsBinding(
                rootView as ConstraintLayout,
                iconBack, itemPersonalCollect, itemPersonalRecom, itemRevert
            )

            // Codes by view: personal recommendation 0, revert 1, personal collection 2, back icon
            // 3.
            itemPersonalRecom.setOnClickListener(PrivacySettingClickListener(this, 0))
            binding.itemRevert.setOnClickListener(PrivacySettingClickListener(this, 1))
            binding.itemPersonalCollect.setOnClickListener(PrivacySettingClickListener(this, 2))
            binding.iconBack.setOnClickListener(PrivacySettingClickListener(this, 3))

            return binding.root
        }
        // Reached only when a lookup failed; the full resource name of that id goes into the
        // message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
