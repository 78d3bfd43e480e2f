/*
 * Runs a deferred popup request against a CameraActivity. When run, it calls showPopups(5, 1) only
 * if the activity is not busy, and for any type other than 0 only if com.bumptech.glide.e_2.w()
 * also returns true.
 */
package com.prilaren.camcorder.activity.camera;

import com.google.common.primitives.h_2;

public final class DelayedCameraLaunch implements Runnable {
	public final int flag;
	public final int count;
	public final int type;
	public final CameraActivity activity;

	public DelayedCameraLaunch(CameraActivity cameraActivity, int type) {
		this.type = type;
		this.activity = cameraActivity;
		// count and flag are fixed here, so every instance passes the same two arguments whatever
		// its type.
		this.count = 5;
		this.flag = 1;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.type) {
			case 0: {
				int defaultFlags = CameraActivity.DEFAULT_FLAGS;
				h_2.g(this.activity, "this$0");
				// Busy state is read when the runnable runs, not when it was created.
				if (!this.activity.isBusy()) {
					this.activity.showPopups(this.count, this.flag);
					return;
				}
				return;
			}
			default: {
				int defaultFlags = CameraActivity.DEFAULT_FLAGS;
				h_2.g(this.activity, "this$0");
				if (!this.activity.isBusy() && com.bumptech.glide.e_2.w()) {
					this.activity.showPopups(this.count, this.flag);
					return;
				}
				return;
			}
		}
	}
}
