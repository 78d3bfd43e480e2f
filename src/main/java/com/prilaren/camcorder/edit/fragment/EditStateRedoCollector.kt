/*
 * Feeds each canRedo value to the state fragment's collector, tagged 3.
 */
package com.prilaren.camcorder.edit.fragment

class EditStateRedoCollector(private val fragment: EditStateFragment) {
    suspend fun collect() {
        fragment.undoRedoVM.canRedo.collect(EditStateCollector(fragment, 3))
    }
}
