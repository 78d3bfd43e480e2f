/*
 * Debug settings screen for the shared EventRecorder. Two toggle views mirror its started and
 * floatingWindowEnabled flags, and a RecyclerView of VersionOptionAdapter rows is filled by a
 * background QueryTask. A filter dialog and a keyword search sit alongside the list. The back
 * button, both toggles, filter and search all go through DebugPanelClickListener with codes 0 to
 * 4, so each control's behaviour lives in that listener. The dialog is dismissed in onDestroy, and
 * a denied permission result sends the user to the overlay-permission settings screen.
 */
package com.prilaren.gautil.debug.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.graphics.colorspace.a_2;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.ads.nq1;
import com.prilaren.gautil.debug.EventRecorder;
import com.prilaren.gautil.debug.QueryTask;
import com.prilaren.gautil.debug.RecorderHolder;
import com.prilaren.gautil.debug.adapter.VersionOptionAdapter;

import debugpanel.DebugPanelClickListener;
import debugpanel.DebugCallback;
import debugpanel.VersionSelection;

public class EventSelectActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;

    public View rootView;
    public TextView backButton;
    public View debugSwitchState;
    public View newestEventState;
    public TextView filterButton;
    public RecyclerView versionList;
    public EditText keywordInput;
    public Button searchButton;
    public VersionOptionAdapter versionAdapter;

    public VersionSelection filterDialog;
    /**
     * Paints each toggle green when selected and grey otherwise; it reads isSelected, so callers
     * set the selection first and then call this, as onCreate does.
     */
    public final void refreshStateColors() {
        debugSwitchState.setBackgroundColor(debugSwitchState.isSelected() ? Color.parseColor("#06B106") : Color.parseColor("#838282"));
        newestEventState.setBackgroundColor(newestEventState.isSelected() ? Color.parseColor("#06B106") : Color.parseColor("#838282"));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_filter);

        rootView=findViewById(R.id.root_view);
        backButton = findViewById(R.id.tv_back);
        debugSwitchState=findViewById(R.id.view_debug_switch_state);
        newestEventState=findViewById(R.id.view_newest_event_state);
        filterButton=findViewById(R.id.tv_filter);
        versionList =findViewById(R.id.rv_versions);
        keywordInput=findViewById(R.id.et_keyword);
        searchButton=findViewById(R.id.btn_search);
        // Clearing focus keeps the keyword field from starting out focused when the screen opens.
        keywordInput.clearFocus();

        backButton.setOnClickListener(new DebugPanelClickListener(this, 0));
        // Forces EventRecorder class initialization
        int initFlag = EventRecorder.SENTINEL;
        EventRecorder recorder = RecorderHolder.recorder;
        // Toggle states start from the recorder's current flags, so reopening the screen shows the
        // live settings instead of defaults.
        debugSwitchState.setSelected(recorder.started);
        debugSwitchState.setOnClickListener(new DebugPanelClickListener(this, 1));
        newestEventState.setSelected(recorder.floatingWindowEnabled);
        newestEventState.setOnClickListener(new DebugPanelClickListener(this, 2));
        refreshStateColors();

        versionAdapter = new VersionOptionAdapter();
        versionList.setAdapter(versionAdapter);
        versionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ((DefaultItemAnimator) versionList.getItemAnimator()).setSupportsChangeAnimations(false);
        versionList.setAdapter(versionAdapter);
        versionAdapter.listener = new nq1(this);
        DebugCallback callback = new DebugCallback(this, 1);
        // Mode 0 is queued here, unlike mode 1 in EventBrowseActivity; results are delivered to a
        // DebugCallback with code 1 bound to this activity.
        recorder.executor.execute(new QueryTask(recorder, callback, 0));
        // The null check means an existing dialog is reused rather than replaced; both the list
        // and the dialog get their own nq1 listener built on this activity.
        if (filterDialog == null) {
            filterDialog = new VersionSelection(this);
        }
        filterDialog.listener = new nq1(this);
        filterButton.setOnClickListener(new DebugPanelClickListener(this, 3));
        searchButton.setOnClickListener(new DebugPanelClickListener(this, 4));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Dark status bar icons
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new a_2(6));
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissing a showing dialog before destruction avoids a leaked window tied to this
        // activity's context.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 检查权限请求结果
        if (permissions != null && permissions.length > 0 && ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "悬浮窗权限申请失败，请手动开启", Toast.LENGTH_LONG).show();
            // On denial a long toast is shown and the system screen for the draw-over-other-apps
            // permission is opened, since that permission is granted there rather than through the
            // runtime dialog.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivity(intent);
        }
    }
}
