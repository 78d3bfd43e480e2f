/*
 * Lists crash records in a RecyclerView behind four selectable tabs and a back control. On
 * creation it wires each of these views to a TabClickListener with its own index, builds separate
 * adapters for unresolved and resolved records, and queues a load of unresolved records through
 * CrashRecorder. Tab highlighting lives in each view's selected state, which updateTabColors turns
 * into text color.
 */
package com.prilaren.debug.crash.acitivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.graphics.colorspace.a_2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.debug.crash.CrashRecorder;
import com.prilaren.debug.crash.adapter.CrashLogAdapter;

import browse.LoadLogsCallback;
import browse.LoadingDialog;
import browse.ResolvedItemListener;
import browse.TabClickListener;
import browse.UnresolvedItemListener;

public class CrashBrowseActivity extends AppCompatActivity {

    public static final int INITIAL_TAB = 0;

    public View rootView;
    public RecyclerView logList;

    public TextView unresolvedTab;
    public TextView resolvedTab;
    public TextView anrUnresolvedTab;
    public TextView anrResolvedTab;

    public CrashLogAdapter unresolvedAdapter;
    public CrashLogAdapter resolvedAdapter;

    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_browse);

        rootView = findViewById(R.id.root_view);
        logList = findViewById(R.id.rv_list);
        // Changed items are rebound without a cross-fade. The cast requires the list's animator to
        // be a DefaultItemAnimator, which RecyclerView installs by default.
        logList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((DefaultItemAnimator) logList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Indices 0 to 4 give each clickable view its own TabClickListener value: 0 for back, and
        // 1 to 4 for the four tabs created below.
        findViewById(R.id.tv_back).setOnClickListener(new TabClickListener(this, 0));

        unresolvedTab = findViewById(R.id.tv_unresolved);
        unresolvedTab.setSelected(true);
        unresolvedTab.setOnClickListener(new TabClickListener(this, 1));

        resolvedTab = findViewById(R.id.tv_resolved);
        resolvedTab.setSelected(false);
        resolvedTab.setOnClickListener(new TabClickListener(this, 2));

        anrUnresolvedTab = findViewById(R.id.tv_anr_unresolved);
        anrUnresolvedTab.setSelected(false);
        anrUnresolvedTab.setOnClickListener(new TabClickListener(this, 3));

        anrResolvedTab = findViewById(R.id.tv_anr_resolved);
        anrResolvedTab.setSelected(false);
        anrResolvedTab.setOnClickListener(new TabClickListener(this, 4));

        updateTabColors();

        unresolvedAdapter = new CrashLogAdapter();
        // loadLogs only queues work on the recorder's executor and returns at once, so no records
        // are loaded yet when the next lines run.
        loadLogs();

        unresolvedAdapter.listener = new UnresolvedItemListener(this);

        resolvedAdapter = new CrashLogAdapter();

        resolvedAdapter.listener = new ResolvedItemListener(this);

        // On API 35 and up, this sets the light status bar flag so status bar icons are drawn
        // dark, and installs an insets listener on the root view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int uiFlags = getWindow().getDecorView().getSystemUiVisibility();
            getWindow().getDecorView().setSystemUiVisibility(uiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new a_2(1));
        }
    }

    /**
     * Passes isResolved false and canCopy true to requestLogs, which queues a RecordTask carrying
     * this callback.
     */
    public final void loadLogs() {
        CrashRecorder.getInstance().requestLogs(new LoadLogsCallback(this, 1), false, true);
    }

    /**
     * Clears all four selections but does not recolor them; updateTabColors must run after the new
     * tab is selected for the colors to match.
     */
    public static void resetTabs(CrashBrowseActivity activity) {
        activity.unresolvedTab.setSelected(false);
        activity.resolvedTab.setSelected(false);
        activity.anrUnresolvedTab.setSelected(false);
        activity.anrResolvedTab.setSelected(false);
    }

    /**
     * Each selected tab gets #FF5722 text and every other tab black, read from the view's own
     * isSelected state.
     */
    public final void updateTabColors() {
        resolvedTab.setTextColor(resolvedTab.isSelected() ? Color.parseColor("#FF5722") : Color.parseColor("#000000"));
        unresolvedTab.setTextColor(unresolvedTab.isSelected() ? Color.parseColor("#FF5722") : Color.parseColor("#000000"));
        anrResolvedTab.setTextColor(anrResolvedTab.isSelected() ? Color.parseColor("#FF5722") : Color.parseColor("#000000"));
        anrUnresolvedTab.setTextColor(anrUnresolvedTab.isSelected() ? Color.parseColor("#FF5722") : Color.parseColor("#000000"));
    }

    @Override
    public final void onDestroy() {
        // Dismissing a showing dialog before destruction avoids a leaked window. A dialog that
        // exists but is not showing keeps its reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
