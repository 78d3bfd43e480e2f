package com.prilaren.camcorder.project.frag

/**
 * Called with each bound row's project index; the list fragment compares it with the pending count
 * to release the postponed enter transition.
 */
typealias ProjectListPostponedEnterCallback = (Int) -> Unit

/**
 * Called with the project id of a long-pressed row.
 */
typealias ProjectListItemSelectCallback = (Long) -> Unit
