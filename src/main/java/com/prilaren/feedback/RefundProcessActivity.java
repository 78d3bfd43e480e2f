/*
 * Shows a list of refund progress entries in a vertical RecyclerView, filled by
 * loadRefundProgress, which onCreate calls once. onCreate also registers a connectivity receiver
 * that is given retryTask, and onDestroy unregisters it. The back and apply-new buttons each get
 * their own RefundProcessClickListener, differing only in the int argument. A result for request
 * code 1001 that comes back as OK closes the screen.
 */
package com.prilaren.feedback;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.graphics.colorspace.a_2;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changpeng.oldreel.dv.R;
import com.prilaren.feedback.refund.RefundProgressAdapter;
import com.prilaren.utils.http.Http;

import app.work.BillingCallback;
import app.feedback.ReasonResultCallback;
import app.feedback.RefundProcessClickListener;
import app.libraries.MultiEventHandler;
import feedback.refund.FeedbackUtils;
import feedback.refund.NetworkStateReceiver;
import feedback.refund.RefundProgressCallback;

import java.util.HashMap;

public class RefundProcessActivity extends Activity {



    public RecyclerView recyclerView;

    public RefundProgressAdapter progressAdapter;

    public ImageView backButton;

    public TextView applyNewButton;

    public View rootView;

    /**
     * Starts true, is cleared in onCreate and is set again in onDestroy, so it is false only
     * between those two calls.
     */
    public boolean destroyed = true;

    public boolean loading = false;

    /**
     * Built as a field initializer, so it already exists when onCreate passes it to the
     * NetworkStateReceiver.
     */
    public final MultiEventHandler retryTask = new MultiEventHandler(this, 28);

    public NetworkStateReceiver connectivityReceiver;

    public static final int initialCode;

    static {
        initialCode = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_refund_process);

        destroyed = false;
        backButton = findViewById(R.id.btn_back);
        recyclerView = findViewById(R.id.recycler_view);
        applyNewButton = findViewById(R.id.tv_apply_new);
        rootView = findViewById(R.id.root_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        progressAdapter = new RefundProgressAdapter();
        recyclerView.setAdapter(progressAdapter);

        backButton.setOnClickListener(new RefundProcessClickListener(this, 0));
        applyNewButton.setOnClickListener(new RefundProcessClickListener(this, 1));

        progressAdapter.listener = new ReasonResultCallback(this, 1);

        connectivityReceiver = new NetworkStateReceiver(this, retryTask);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, while system broadcasts such
        // as CONNECTIVITY_CHANGE are still delivered.
        ContextCompat.registerReceiver(this, connectivityReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        loadRefundProgress();

        if (Build.VERSION.SDK_INT >= 35) {
            // Dark status bar icons on a light background
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 0x00002000);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new a_2(4));
        }
        return;
    }

    /**
     * Public so it can run again after onCreate. It sends appId from fallbackUuid and the token
     * from getDeviceUuid(), and the response goes through RefundProgressCallback to a
     * BillingCallback bound to this activity.
     */
    public final void loadRefundProgress() {
        FeedbackUtils billingUtils = FeedbackUtils.getInstance();
        BillingCallback callback = new BillingCallback(this, 6);
        HashMap<String, String> params = new HashMap<>(2);
        params.put("appId", billingUtils.fallbackUuid);
        String uuidStr = billingUtils.getDeviceUuid();
        params.put("token", uuidStr);
        Http.getInstance().request(FeedbackUtils.url("guest/list/refund/progress"), params, new RefundProgressCallback(callback));
        return;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so any other result code, or a different request code, leaves
        // the screen open.
        if (i == 1001 && i2 == -1) {
            finish();
        }
        return;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when the receiver field was never assigned.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        destroyed = true;
    }
}
