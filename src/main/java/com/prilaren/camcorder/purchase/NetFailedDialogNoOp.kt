/*
 * Callback that takes a NetFailedDialog and does nothing with it.
 */
package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.dialog.NetFailedDialog

internal object NetFailedDialogNoOp : (NetFailedDialog) -> Unit {
    override fun invoke(dialog: NetFailedDialog) = Unit
}
