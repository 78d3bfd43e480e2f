/*
 * ExportListener that links one video export to a suspended coroutine through a shared cancel
 * flag, an index and two lists. onProgress cancels the exporter's encoder once after the flag is
 * set. onExportStart destroys the encoder, then branches on the result. On success it copies the
 * source item at the index into the result list and resumes the continuation with TRUE. Otherwise
 * it runs a w_2 task built from the continuation.
 */
package com.prilaren.camcorder.activity;

import android.util.Log;

import com.prilaren.camcorder.exporter.VideoExporter;

import app.render.ExportConfig;
import app.render.ExportListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ExportProgressListener implements ExportListener {

    public final VideoExporter exporter;
    public final CancellableContinuation continuation;
    public final int index;
    public final List resultList;
    public final List sourceList;
    /**
     * Set after the first cancel, so later progress callbacks do not cancel the encoder again.
     */
    public boolean exportedFlag;
    public final AtomicBoolean cancelFlag;

    public ExportProgressListener(AtomicBoolean cancelFlag, VideoExporter exporter, List resultList, int index, List sourceList, CancellableContinuation continuation) {
        super();
        this.cancelFlag = cancelFlag;
        this.exporter = exporter;
        this.resultList = resultList;
        this.index = index;
        this.sourceList = sourceList;
        this.continuation = continuation;
    }

    @Override
    public void onProgress(long current, long total) {
        if (!this.exportedFlag) {
            // The flag is polled on each progress callback, so a cancel takes effect at the next
            // report.
            if (this.cancelFlag.get()) {
                this.exporter.encoder.cancel();
                this.exportedFlag = true;
            }
        }
    }

    @Override
    public void onExportStart(ExportConfig config, com.google.android.gms.internal.consent_sdk.w_2 result) {
        // The encoder is destroyed before the result is checked, on both the success and the
        // failure path.
        this.exporter.encoder.destroy();

        com.android.billingclient.api.w_2 finishTask = new com.android.billingclient.api.w_2(this.continuation, 19);
        // result code 1000 marks a finished export
        if (config == null || result == null || result.d != 1000) {
            // A null config or result, or any other result code, takes this path and leaves the
            // result list unchanged.
            finishTask.run();
        } else {
            Log.e("EditExportFragment", "EditVideoProgress: FINISHED!!!");
            Object renderData = this.sourceList.get(this.index);
            // Copies the source item into the same slot of the result list, which must already be
            // larger than index, or set throws IndexOutOfBoundsException.
            this.resultList.set(this.index, renderData);
            // Resumes the suspended caller with TRUE only after the slot is filled, so the caller
            // sees the updated list.
            this.continuation.resumeWith(Boolean.TRUE);
        }
    }

}
