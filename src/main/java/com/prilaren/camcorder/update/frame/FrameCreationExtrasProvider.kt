/*
 * Supplies ViewModel creation extras on demand: the supplied producer's result wins, and without
 * one the host activity's default extras are used.
 */
package com.prilaren.camcorder.update.frame

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** 提供 CreationExtras，优先用传入的 extrasProducer，否则用 Activity 默认 */
internal class FrameCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
