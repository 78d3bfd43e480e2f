/*
 * Debug screen that lists recorded events in a vertical RecyclerView backed by an
 * EventRecordAdapter. onCreate wires the back, settings and clear buttons to BrowseClickListener
 * instances told apart by their int code. It then takes the shared EventRecorder from
 * RecorderHolder and queues a QueryTask on the recorder's executor, with a DebugCallback bound to
 * this activity. The adapter is attached to the list before that query is queued, so the list is
 * in place before the background work starts.
 */
package com.prilaren.gautil.debug.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.graphics.colorspace.a_2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.gautil.debug.EventRecorder;
import com.prilaren.gautil.debug.QueryTask;
import com.prilaren.gautil.debug.RecorderHolder;
import com.prilaren.gautil.debug.adapter.EventRecordAdapter;

import debugpanel.BrowseClickListener;
import debugpanel.DebugCallback;

public class EventBrowseActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;

    public View rootView;
    public RecyclerView eventList;
    public EventRecordAdapter eventAdapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_browse);

        findViewById(R.id.tv_back).setOnClickListener(new BrowseClickListener(this, 0));
        findViewById(R.id.tv_setting).setOnClickListener(new BrowseClickListener(this, 1));
        rootView = findViewById(R.id.root_view);
        eventAdapter = new EventRecordAdapter();
        eventList = findViewById(R.id.rv_events);
        eventList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Fixed size tells RecyclerView that adapter updates do not change its own dimensions, so
        // it can skip relaying itself out on each update.
        eventList.setHasFixedSize(true);
        eventList.setAdapter(eventAdapter);
        // Forces EventRecorder class initialization
        int initFlag = EventRecorder.SENTINEL;
        // Read after the class-initializing access above; EventSelectActivity reads the same
        // holder field, so both screens work on one recorder.
        EventRecorder recorder = RecorderHolder.recorder;
        DebugCallback callback = new DebugCallback(this, 0);
        // The query runs on the recorder's executor rather than the main thread; mode 1 is passed
        // here, while EventSelectActivity queues mode 0.
        recorder.executor.execute(new QueryTask(recorder, callback, 1));
        findViewById(R.id.btn_clear).setOnClickListener(new BrowseClickListener(this, 2));
        recorder.flush();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Dark status bar icons
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Insets handling is installed only on API 35 and above, together with the light
            // status bar flag.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new a_2(5));
        }
    }
}
