/*
 * Toggle handler shared by two kinds of RecyclerView row. The type chosen at construction decides
 * which holder class the stored holder is cast to and how data is read, so holder and data must
 * match that type. Question rows write into the option adapter. Version rows edit the selection
 * list reached through the filter adapter's listener.
 */
package com.prilaren.feedback.message;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.nq1;
import com.prilaren.feedback.http.response.AppQuestion;
import com.prilaren.gautil.debug.bean.VersionRecord;
import debug.ui.VersionFilterHolder;
import debugpanel.VersionSelection;

import java.util.LinkedList;

//type为0时记录选中的问题选项，否则按勾选状态增删选中的版本
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 picks the question-option branch; every other value goes to the default, version-filter
     * branch.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    public CheckChangeListener(RecyclerView.ViewHolder viewHolder, VersionRecord versionRecord, int n) {
        type = n;
        holder = viewHolder;
        data = versionRecord;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        switch (type) {
            default: {
                nq1 listener = ((VersionFilterHolder) holder).adapter.listener;
                // With no listener on the filter adapter there is nothing to update, so the toggle
                // is ignored.
                if (listener == null) {
                    return;
                }
                VersionRecord versionRecord = (VersionRecord) data;
                VersionSelection versionSelection = (VersionSelection) listener.c;
                // The list is created on first use, so the first check on a fresh selection still
                // has somewhere to go.
                if (versionSelection.selectedVersions == null) {
                    versionSelection.selectedVersions = new LinkedList();
                }
                // Checking adds the version only when it is absent, so a repeated check never
                // duplicates it. Unchecking removes one occurrence. Checking a version already
                // present falls through and changes nothing.
                if (bl && !versionSelection.selectedVersions.contains(versionRecord.version)) {
                    versionSelection.selectedVersions.add(versionRecord.version);
                    return;
                }
                if (!bl) {
                    versionSelection.selectedVersions.remove(versionRecord.version);
                    return;
                }
                return;
            }
            case 0: {
                OptionAdapter adapter = ((OptionViewHolder) holder).adapter;
                // Only the first pick is kept: once selectedQuestion is set, later toggles neither
                // replace it nor refresh the list.
                if (adapter.selectedQuestion == null) {
                    adapter.selectedQuestion = (AppQuestion) data;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }

    }

}
