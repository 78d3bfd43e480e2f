/*
 * True only outside add-new mode when the list holds at least two items, counting selected and
 * unselected alike.
 */
package com.prilaren.camcorder.project.vm

import com.prilaren.camcorder.project.view.ProjectListMenuItem

internal fun hasMultipleSelected(addNew: Boolean, items: List<ProjectListMenuItem>) = !addNew && items.size > 1
