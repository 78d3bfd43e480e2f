/*
 * Caches the version label, selection checkbox and bottom divider of one version row in a filter
 * list, along with the adapter that created the holder.
 */
package debug.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.gautil.debug.adapter.VersionFilterAdapter;

public final class VersionFilterHolder extends RecyclerView.ViewHolder {
    public final VersionFilterAdapter adapter;
    public final TextView tvVersion;
    public final CheckBox cbSelect;
    public final View viewLineBottom;

    public VersionFilterHolder(VersionFilterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvVersion = itemView.findViewById(R.id.tv_version);
        cbSelect = itemView.findViewById(R.id.cb_select);
        // Looked up once here, so that binding reuses them.
        viewLineBottom = itemView.findViewById(R.id.view_line_bottom);
    }
}
