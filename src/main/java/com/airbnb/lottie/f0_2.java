package com.airbnb.lottie;

import com.prilaren.debug.crash.CrashRecorder;
import com.prilaren.gautil.debug.bean.VersionRecord;

import java.util.Comparator;

/**
 * Helpers of the debug recorders, told apart by kind: 1 saves a CrashRecorder's records when run,
 * 3 orders version records newest version first (records without a version last).
 */
public final class f0_2 implements Runnable, Comparator {
    public final Object owner;
    public final int kind;

    public f0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CrashRecorder.saveRecords((CrashRecorder) owner);
    }

    @Override
    public final int compare(Object o1, Object o2) {
        String v1 = ((VersionRecord) o1).version;
        String v2 = ((VersionRecord) o2).version;
        if (v1 == null || v2 == null) {
            return v1 == null ? (v2 == null ? 0 : 1) : -1;
        }
        return v2.compareTo(v1);
    }
}
