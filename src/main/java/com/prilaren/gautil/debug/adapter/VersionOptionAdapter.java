/*
 * Adapter for the main version list. Each row shows a version label, an active marker and a nested
 * EventOptionAdapter listing that version's events. Binding hands the version's eventList to the
 * holder's nested adapter and refreshes it, so each row's inner list follows the bound version.
 * Label clicks go to ClickHandler with code 7, marker clicks to VersionClickListener with code 1,
 * and inner event clicks to a CallbackHolder tied to the holder and version.
 */
package com.prilaren.gautil.debug.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickHandler;
import app.billing.CallbackHolder;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.ads.nq1;
import com.prilaren.gautil.debug.bean.VersionRecord;

import debug.ui.VersionClickListener;
import debug.ui.VersionOptionHolder;

import java.util.List;

public class VersionOptionAdapter extends RecyclerView.Adapter {
    public List<VersionRecord> versions;
    public nq1 listener;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_version_option,
                parent, false);
        return new VersionOptionHolder(this, rootView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VersionOptionHolder holder1 = (VersionOptionHolder) holder;
        VersionRecord version = versions.get(position);
        // Same labelling as the filter list: "old_version" stays as is, anything else gets a "v"
        // prefix.
        String versionName = "old_version".equals(version.version) ? version.version : "v" + version.version;
        TextView versionText = holder1.tvVersion;
        versionText.setText(versionName);
        View stateView = holder1.viewSelect;
        stateView.setBackgroundColor(Color.parseColor(version.active ? "#06B106" : "#838282"));
        EventOptionAdapter eventAdapter = holder1.eventAdapter;
        eventAdapter.events = version.eventList;
        // Needed because a recycled holder's inner adapter still holds the previous version's
        // events; without the refresh the inner list could show stale rows.
        eventAdapter.notifyDataSetChanged();
        versionText.setOnClickListener(new ClickHandler(holder1, 7));
        stateView.setOnClickListener(new VersionClickListener(holder1, version, position, 1));
        // Replaced on each bind so event clicks report the version currently bound, not one from
        // an earlier use of the holder.
        eventAdapter.listener = new CallbackHolder(holder1, version);
    }

    @Override
    public final int getItemCount() {
        return versions != null ? versions.size() : 0;
    }


}
