/*
 * Handles the two buttons of NoPermissionDialog: type 0 dismisses it, and any other type opens
 * this app's details page in the system settings. The settings path runs only when p0_2.h.z(300L)
 * returns false, the dialog holds a PermissionRequest, and that request's context is an Activity
 * that is neither destroyed nor finishing. If any check fails, the click does nothing and the
 * dialog stays open.
 */
package com.prilaren.camcorder.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.utils.AppMathUtils;

import request.PermissionRequest;

public final class NoPermissionClickListener implements View.OnClickListener
{
    public final int type;
    public final NoPermissionDialog dialog;

    public NoPermissionClickListener(final NoPermissionDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        final NoPermissionDialog dialog = this.dialog;
        switch (this.type) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                // A true result from z(300L) skips the whole settings path, so a click rejected
                // here has no effect at all.
                if (!p0_2.h.z(300L)) {
                    final PermissionRequest permissionRequest = dialog.permissionRequest;
                    if (permissionRequest != null) {
                        final Context context = permissionRequest.context;
                        if (context instanceof Activity) {
                            final Activity activity = (Activity) context;
                            if (!activity.isDestroyed() && !activity.isFinishing()) {
                                // Opens this app's system settings page so the permission can be granted there.
                                final Intent intent = new Intent();
                                // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK
                                // (0x10000000).
                                intent.addFlags(268435456);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // The package name comes from AppMathUtils.getContext(), not from
                                // the request's context, so the page shown is for whatever package
                                // that context reports.
                                intent.setData(Uri.fromParts("package", AppMathUtils.getContext().getPackageName(), null));
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
