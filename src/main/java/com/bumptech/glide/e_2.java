package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.f0_2;

import permission.PermissionType;
import permission.PermissionTypeCompanion;

/**
 * Permission checks against the application context (v, t, r, w), and the cached hardware name
 * of the CPU lookup (a).
 */
public final class e_2 {
    /** The device's hardware name once CpuInfo has read it; null before. */
    public static String a;

    private e_2() {
    }

    /** Whether every one of the permissions is granted. */
    public static boolean v(String[] permissions) {
        Context context = f0_2.k;
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether the permissions behind type are all granted. */
    public static boolean t(PermissionType type) {
        return v(PermissionTypeCompanion.getPermissions(type));
    }

    /** Whether the camera may be used. */
    public static boolean r() {
        return t(PermissionType.CAMERA);
    }

    /** Whether the album's photos and videos may be read. */
    public static boolean w() {
        return t(PermissionType.READ_AND_WRITE_STORAGE);
    }
}
