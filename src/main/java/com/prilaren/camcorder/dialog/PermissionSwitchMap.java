/*
 * Builds a lookup from PermissionType ordinals to switch case numbers: READ_AND_WRITE_STORAGE is
 * 1, CAMERA 2, RECORD_AUDIO 3, and any other ordinal stays 0. Each store has its own try, so a
 * NoSuchFieldError for one constant skips only that entry.
 */
package com.prilaren.camcorder.dialog;

import permission.PermissionType;

public abstract class PermissionSwitchMap
{
    public static final int[] $SwitchMap$permission$PermissionType;

    static {
        final int[] map = new int[PermissionType.values().length];
        try {
            map[PermissionType.READ_AND_WRITE_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PermissionType.CAMERA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PermissionType.RECORD_AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$permission$PermissionType = map;
    }
}
