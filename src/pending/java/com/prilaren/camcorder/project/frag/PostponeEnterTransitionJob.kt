/*
 * Starts the fragment's postponed enter transition unless its binding asks to hold it.
 */
package com.prilaren.camcorder.project.frag

val PostponeEnterTransitionJob = fun(fragment: ProjectFragment) {
    if (!fragment.binding.holdEnterTransition) {
        fragment.startPostponedEnterTransition()
    }
}
