package com.prilaren.camcorder.project.vm

import com.prilaren.camcorder.project.deleteProjectByIdAlt

// Deletes every selected, saved project, then reloads the list and leaves multi-select mode.
suspend fun ProjectVM.syncSelectedProjects() {
    for (item in itemList.value) {
        val id = item.projectId
        // An id of -1 marks an item with no saved project; never delete it.
        if (id != -1L && item.selected) {
            deleteProjectByIdAlt(id)
        }
    }
    reloadCurrent()
    exitMultiSelect()
}
