/*
 * Adapter for the version list in the filter view. Each row shows a version label, a checkbox and
 * a bottom line on the last row. Row clicks go to ClickHandler with code 6. Checkbox changes go to
 * CheckChangeListener with code 1 and the row's VersionRecord, so selection changes are reported
 * per version and not kept in this adapter.
 */
package com.prilaren.gautil.debug.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickHandler;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.ads.nq1;
import com.prilaren.feedback.message.CheckChangeListener;
import com.prilaren.gautil.debug.bean.VersionRecord;

import debug.ui.VersionFilterHolder;

import java.util.List;

public class VersionFilterAdapter extends RecyclerView.Adapter {
    public List<VersionRecord> versions;
    public nq1 listener;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_version_filter,
                parent, false);
        return new VersionFilterHolder(this, rootView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VersionFilterHolder holder1 = (VersionFilterHolder) holder;
        VersionRecord version = versions.get(position);
        // The value "old_version" is shown as is; any other string gets a "v" prefix, so "1.2.0"
        // becomes "v1.2.0".
        String versionName = "old_version".equals(version.version) ? version.version : "v" + version.version;
        holder1.tvVersion.setText(versionName);
        // Divider only under the last item
        List<VersionRecord> adapterVersions = holder1.adapter.versions;
        boolean isLast = adapterVersions != null && adapterVersions.size() - 1 == position;
        holder1.viewLineBottom.setVisibility(isLast ? View.VISIBLE : View.GONE);
        holder1.itemView.setOnClickListener(new ClickHandler(holder1, 6));
        // The listener is replaced on every bind, so a recycled holder reports changes for the
        // VersionRecord now at this position.
        holder1.cbSelect.setOnCheckedChangeListener(new CheckChangeListener(holder1, version, 1));
    }

    @Override
    public final int getItemCount() {
        return versions != null ? versions.size() : 0;
    }
}
