/*
 * Collects the edit ViewModel's secondaryFlow with a SecondaryFlowCollector.
 */
package com.prilaren.camcorder.activity

private suspend fun EditActivity.editSecondaryFlowCollector() {
    this.getEditVM().secondaryFlow.collect(SecondaryFlowCollector(this, 0))
}
