/*
 * Reports the current value of the shared AtomicBoolean cancel flag on each call.
 */
package com.prilaren.camcorder.edit.fragment

import java.util.concurrent.atomic.AtomicBoolean

class CancelFlagSupplier(
    private val cancel: AtomicBoolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        return cancel.get()
    }
}
