/*
 * Inflates the base settings layout, checks that it contains the FragmentContainerView with id
 * container and returns the root. No binding is kept, and no views are set up after creation.
 */
package com.prilaren.camcorder.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.fragment.BaseFragment

class BaseSettingFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_setting_base, container, false)
        // A missing container throws at once, with its resource name in the message. The container
        // itself is not stored.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the layout root is a ConstraintLayout.
        return view as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
