package kotlin.jvm.internal;

import app.cpu.CpuInfo;

/**
 * Whether the device is fast enough for the PAG button/cover animations and the shorter simulated
 * progress steps. Low-end devices (CPU level 1, no list match) get the static images instead.
 */
public abstract class l_2 {
    public static boolean g() {
        if (CpuInfo.level == -1) {
            CpuInfo.detectLevel();
        }
        return CpuInfo.level > 1;
    }
}
