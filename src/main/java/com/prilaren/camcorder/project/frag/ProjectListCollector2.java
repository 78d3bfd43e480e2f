/*
 * Flow collector for ProjectListFragment whose type field selects one of three reactions. Type 0
 * receives the project list. An empty list only starts the grandparent fragment's postponed enter
 * transition and leaves the adapter untouched. A non-empty list replaces the adapter's items and
 * dispatches a DiffUtil diff of old against new. Type 1 shows the multi-select bottom bar for true
 * and hides it for false. Any other type shows the bar only while the received count is above
 * zero.
 */
package com.prilaren.camcorder.project.frag;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentProjectListBinding;
import com.prilaren.camcorder.project.view.ProjectListAdapter;
import com.prilaren.camcorder.project.view.ProjectListSubmitListCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProjectListCollector2 implements FlowCollector {
    public final int type;
    public final ProjectListFragment fragment;

    public ProjectListCollector2(ProjectListFragment projectListFragment, int i) {
        this.type = i;
        this.fragment = projectListFragment;
    }

    public final Object emit(Object obj, Continuation continuation) {
        Fragment parentFragment;
        g8.y_2 unit = g8.y_2.a;
        int i = this.type;
        ProjectListFragment projectListFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                if (list.isEmpty()) {
                    Fragment parentFragment2 = projectListFragment.getParentFragment();
                    // Either fragment up the chain may be absent, and then no transition is
                    // started.
                    if (!(parentFragment2 == null || (parentFragment = parentFragment2.getParentFragment()) == null)) {
                        parentFragment.startPostponedEnterTransition();
                    }
                } else {
                    ProjectListAdapter projectListAdapter = (ProjectListAdapter) projectListFragment.getAdapterDelegate().getValue();
                    projectListAdapter.getClass();
                    // Copies the current items into a separate list before the adapter's own list
                    // is cleared, so the diff still has the old contents.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = projectListAdapter.getItems();
                    arrayList.addAll(arrayList2);
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.addAll(list);
                    // Replaces the contents in place, so the adapter keeps the same list object it
                    // reads from.
                    arrayList2.clear();
                    arrayList2.addAll(arrayList3);
                    // The diff runs after the items are replaced, so when the updates are
                    // dispatched the adapter already reads the new items at the positions DiffUtil
                    // reports.
                    DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new ProjectListSubmitListCallback(arrayList, arrayList3));
                    h_2.f(calculateDiff, "calculateDiff(...)");
                    calculateDiff.dispatchUpdatesTo(projectListAdapter);
                }
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentProjectListBinding fragmentProjectListBinding = projectListFragment.binding;
                if (fragmentProjectListBinding != null) {
                    View view = fragmentProjectListBinding.clMultiSelectBottom;
                    h_2.f(view, "clMultiSelectBottom");
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes no layout space.
                    view.setVisibility(booleanValue ? 0 : 8);
                } else {
                    // With no binding this branch ends in a throw, so reaching it means the view
                    // has not been bound.
                    h_2.F("r");
                    throw null;
                }
                return unit;
            default:
                // For example, a count of 0 hides the bar and a count of 3 shows it.
                boolean hasSelection = ((Number) obj).intValue() > 0;
                FragmentProjectListBinding fragmentProjectListBinding2 = projectListFragment.binding;
                if (fragmentProjectListBinding2 != null) {
                    View view2 = fragmentProjectListBinding2.clMultiSelectBottom;
                    h_2.f(view2, "clMultiSelectBottom");
                    view2.setVisibility(hasSelection ? 0 : 8);
                } else {
                    h_2.F("r");
                    throw null;
                }
        }
        return unit;
    }
}
