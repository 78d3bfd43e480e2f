package com.applovin.impl.sdk;

import com.prilaren.utils.AppMathUtils;

import app.cpu.CpuInfo;

/**
 * A background task whose work is picked by kind. The start runs kind 19 (load the shader config
 * from y.json when prefs "perfectMe_Y" hold no version yet) and kind 18 (work out the CPU level
 * after CamApp's start has set cpu_rank). Kinds 2 and 3, also run by the start, and the kinds
 * other screens use have no known body yet and do nothing.
 */
public final class a0_2 implements Runnable {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                CpuInfo.detectLevel();
                break;
            case 19:
                AppMathUtils.loadShaderConfig();
                break;
            default:
                break;
        }
    }
}
