package com.google.android.gms.internal.measurement

import com.prilaren.camcorder.model.Project

object ProjectIdMapper {
    /**
     * The ids of projects, in list order.
     */
    @JvmStatic
    fun toIds(projects: List<Project>): List<Long> = projects.map { it.id }
}
