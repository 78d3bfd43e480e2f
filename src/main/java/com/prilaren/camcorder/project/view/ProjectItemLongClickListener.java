/*
 * Turns a long press on a project row into a call of the adapter's onLongClick callback with that
 * row's project id.
 */
package com.prilaren.camcorder.project.view;

import android.view.View;

import com.google.common.primitives.h_2;

public final class ProjectItemLongClickListener implements View.OnLongClickListener {

    public final ProjectListAdapter adapter;
    public final ProjectListAdapter.ItemHolder itemHolder;

    public ProjectItemLongClickListener(ProjectListAdapter adapter, ProjectListAdapter.ItemHolder itemHolder){

        this.adapter = adapter;
        this.itemHolder = itemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {

        ProjectListAdapter adapter = this.adapter;
        h_2.g(adapter, "this$0");
        ProjectListAdapter.ItemHolder itemHolder = this.itemHolder;
        h_2.g(itemHolder, "this$1");
        // The id is read when the press happens, not when the listener is built. Returning true
        // marks the long press as consumed.
        Long itemId = itemHolder.getProjectId();
        adapter.getOnLongClick().invoke(itemId);
        return true;
    }
}
