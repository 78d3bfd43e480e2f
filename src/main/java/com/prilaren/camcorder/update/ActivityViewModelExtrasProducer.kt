package com.prilaren.camcorder.update

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the extras from [extrasProducer], falling back to the default creation extras
 * of the activity hosting [fragment].
 */
public class ActivityViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * Extras from extrasProducer take precedence. Activity defaults are used only when no producer
     * is given, and that path requires an attached fragment.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
