package com.prilaren.camcorder.setting

import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The span carries a null URL, so link opening depends entirely on the onClick override.
 */
class AgreementUrlSpan protected constructor() : URLSpan(null as String?) {
    override fun onClick(widget: View) {
        // No host fragment is attached, so navigation always fails here.
        val host: Fragment? = null
        host!!.findNavController()
        throw NullPointerException()
    }
}
