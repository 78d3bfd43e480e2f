package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.frames.BitmapCache;
import app.frames.BitmapKey;

import com.prilaren.debug.crash.AnrWatchdog;

/**
 * One handler class for several owners, chosen by kind: 2 decodes the BitmapKey of message 69
 * into a BitmapCache, 3 counts an AnrWatchdog tick on the main thread, 4 runs the task a GLRenderer
 * sends as message 1000.
 */
public final class dt1 extends Handler {
    public final Object owner;
    public final int kind;

    public dt1(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 2:
                if (msg.what == 69) {
                    ((BitmapCache) owner).loadBitmap((BitmapKey) msg.obj);
                }
                return;
            case 3:
                ((AnrWatchdog) owner).tick++;
                return;
            case 4:
                if (msg.what == 1000) {
                    ((Runnable) msg.obj).run();
                }
                return;
            default:
                super.handleMessage(msg);
        }
    }
}
