/*
 * Runnable that reapplies the owner's stored surface and size through setSurface. In mode 0 it
 * does so only if the surface is non-null and valid, and in other modes only if metadata is
 * present.
 */
package com.prilaren.camcorder.edit.controller;

import java.util.Objects;

public final class SurfaceRefreshTask implements Runnable {

    public final int mode;
    public final CameraPreviewController owner;

    public SurfaceRefreshTask(CameraPreviewController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public void run() {
        switch (mode) {
            case 0: {
                boolean valid = false;
                if (owner.surface != null) {
                    if (owner.surface.isValid()) {
                        valid = true;
                    }
                }
                if (valid) {
                    owner.setSurface(Objects.requireNonNull(owner.surface), owner.width, owner.height);
                }
                break;
            }
            default: {
                if (owner.metadata != null) {
                    // renew surface
                    owner.setSurface(Objects.requireNonNull(owner.surface), owner.width, owner.height);
                }
                break;
            }
        }
    }
}
