/*
 * Supplies CreationExtras for view-model creation: it uses the given producer when one is set and
 * otherwise falls back to the host activity's defaults.
 */
package com.prilaren.camcorder.edit.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProducer : Function0<CreationExtras> {
    val extrasProducer: (() -> CreationExtras)?
    private val fragment: Fragment

    constructor(extras:(() -> CreationExtras)?,fragment:Fragment){
        this.extrasProducer = extras
        this.fragment = fragment
    }

    /**
     * requireActivity throws when the fragment is not attached, so the fallback must only run
     * while it is.
     */
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default creation extras
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
