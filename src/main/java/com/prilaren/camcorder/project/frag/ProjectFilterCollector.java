/*
 * Flow collector whose type field selects the reaction, and which looks up ProjectVM through a
 * Lazy only when a value arrives. With type 0 it receives the project list and resets the camera
 * filter to "all" when no project's camera matches the current filter. With any other type it
 * receives a number and stores it as the pending count.
 */
package com.prilaren.camcorder.project.frag;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.project.vm.ProjectVM;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProjectFilterCollector implements FlowCollector {
    public final int type;
    public final kotlin.Lazy viewModelLazy;

    public ProjectFilterCollector(kotlin.Lazy viewModelLazy, int i) {
        this.type = i;
        this.viewModelLazy = viewModelLazy;
    }

    public final Object emit(Object obj, Continuation continuation) {
        g8.y_2 unit = g8.y_2.a;
        int i = this.type;
        kotlin.Lazy lazy = this.viewModelLazy;
        switch (i) {
            case 0:
                List list = (List) obj;
                String str = (String) ((ProjectVM) lazy.getValue()).getFilter().getValue();
                // With the filter already "all" there is nothing to check or reset.
                if (h_2.a(str, "all")) {
                    return unit;
                }
                Iterator it = list.iterator();
                boolean found;
                // Linear scan that stops at the first project whose camera equals the filter; an
                // empty list ends with found false.
                while (true) {
                    if (it.hasNext()) {
                        if (h_2.a(((Project) it.next()).getCamera(), str)) {
                            found = true;
                            break;
                        }
                    } else {
                        found = false;
                        break;
                    }
                }
                // For example, filter "X" with projects on cameras "A" and "B" finds no match, so
                // the filter key becomes "all" and a filter does not stay selected when it would
                // show nothing.
                if (!found) {
                    ProjectVM projectVM = (ProjectVM) lazy.getValue();
                    projectVM.getClass();
                    projectVM.getFilterKeyState().setValue("all");
                }
                return unit;
            default:
                // Casting to Number accepts any numeric emission; intValue truncates a long or a
                // double to an int.
                int intValue = ((Number) obj).intValue();
                ((ProjectVM) lazy.getValue()).setPendingCount(intValue);
                return unit;
        }
    }
}
