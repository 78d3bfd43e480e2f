/*
 * Routes a click to the project view model's multi-select state. Mode 0 enters multi-select and
 * any other mode exits it, so one listener class serves both actions.
 */
package com.prilaren.camcorder.project.frag;

import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.project.vm.ProjectVM;

import kotlin.Lazy;

public final class ProjectActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Lazy projectVmDelegate;

    public ProjectActionClickListener(Lazy projectVmDelegate, int mode) {

        this.mode = mode;
        this.projectVmDelegate = projectVmDelegate;
    }

    @Override
    public final void onClick(View view) {

        // The view model is taken from the Lazy on every click, so the first click may be the one
        // that creates it.
        switch (mode) {
            case 0: {
                h_2.g(projectVmDelegate, "$projectVM$delegate");
                ((ProjectVM) projectVmDelegate.getValue()).enterMultiSelect();
                break;
            }
            default: {
                h_2.g(projectVmDelegate, "$projectVM$delegate");
                ((ProjectVM) projectVmDelegate.getValue()).exitMultiSelect();
                break;
            }
        }
    }
}
