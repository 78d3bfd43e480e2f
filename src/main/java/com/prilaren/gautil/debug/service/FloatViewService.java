/*
 * Runs a floating debug overlay whose state lives on the shared FloatViewManager singleton.
 * onCreate fills the manager with this service, the window manager, the layout params and a
 * vertical container holding a square "Data" button and a yellow status text, then attaches the
 * container as its own window. It also registers a receiver for the "action_float_service_op"
 * broadcast. Tapping the button opens EventBrowseActivity, and touches on the container go to the
 * manager's listener. onDestroy undoes these steps by removing the window, clearing the singleton
 * references and unregistering the receiver.
 */
package com.prilaren.gautil.debug.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.changpeng.oldreel.dv.R;
import com.prilaren.gautil.debug.activity.EventBrowseActivity;
import com.prilaren.utils.AppMathUtils;

import floatview.FloatViewManager;

import receiver.IndexedReceiver;

public class FloatViewService extends Service {

    /**
     * Built with this service and 8; it is registered in onCreate and unregistered in onDestroy,
     * so the two must stay paired.
     */
    public final IndexedReceiver receiver = new IndexedReceiver(this, 8);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        Log.e("FloatViewService", "onCreate: ");
        FloatViewManager manager = FloatViewManager.getInstance();
        manager.service = this;
        manager.windowManager = (WindowManager) AppMathUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // Screen size in pixels. It sets the overlay's vertical offset at 40% of the height and
        // caps the status text at 60% of the width, so a 1080x2340 screen gives y = 936 and a max
        // width of 648.
        manager.windowManager.getDefaultDisplay().getSize(point);

        manager.container = new LinearLayout(AppMathUtils.getContext());

        manager.layoutParams = new WindowManager.LayoutParams();
        //设置window type
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later the numeric type 2038 is used; older versions fall back to
            // TYPE_SYSTEM_ALERT.
            manager.layoutParams.type = 2038;
        } else {
            manager.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable, so key events and the keyboard keep going to whatever window lies behind
        // the overlay.
        manager.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        manager.layoutParams.format = PixelFormat.RGBA_8888;

        manager.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        manager.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        manager.layoutParams.x = 0;
        // With CENTER gravity, x and y are offsets from the screen centre, so this pushes the
        // overlay below the middle.
        manager.layoutParams.y = (int) (point.y * .4f);
        manager.layoutParams.gravity = Gravity.CENTER;
        manager.container.setGravity(Gravity.CENTER);
        manager.container.setOrientation(LinearLayout.VERTICAL);
        // The container is attached before its children; the later addView calls lay out inside
        // the already-live window.
        manager.windowManager.addView(manager.container, manager.layoutParams);

        TextView textView = (manager.dataView = new TextView(AppMathUtils.getContext()));
        textView.setText("Data");
        // The data button opens the recorded events.
        textView.setOnClickListener(v -> startActivity(new Intent(this, EventBrowseActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        textView.setBackground(AppMathUtils.getContext().getResources().getDrawable(R.drawable.shape_event_float_bg));
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        // Fixed 70dp square, converted to pixels for the current density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FloatViewManager.dp2px(70), FloatViewManager.dp2px(70));
        manager.container.addView(manager.dataView, layoutParams);

        TextView statusView = (manager.infoView = new TextView(AppMathUtils.getContext()));
        statusView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        statusView.setTextColor(Color.BLACK);
        statusView.setGravity(Gravity.CENTER);
        statusView.setMaxWidth((int) (point.x * .6f));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        manager.container.addView(manager.infoView, layoutParams2);
        manager.container.setOnTouchListener(manager.touchListener);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_float_service_op");
        // Not exported, so only broadcasts sent from inside this app reach the receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.e("FloatViewService", "onDestroy: ");
        super.onDestroy();
        FloatViewManager manager = FloatViewManager.getInstance();
        // Guarded so that teardown does not throw when either field is unset.
        if (manager.windowManager != null && manager.container != null) {
            manager.windowManager.removeView(manager.container);
        }
        // Clears both the static instance and the manager's service reference, so the destroyed
        // service is no longer reachable through the manager.
        FloatViewManager.instance = null;
        manager.service = null;
        unregisterReceiver(receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
