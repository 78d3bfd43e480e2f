/*
 * Forwards every panel state emission to an EditStateCollector2 bound to this activity.
 */
package com.prilaren.camcorder.activity

suspend fun EditActivity.editSecondaryFlowCollector() {
    this.editVM.panelStateFlow.collect(EditStateCollector2(this, 0))
}
