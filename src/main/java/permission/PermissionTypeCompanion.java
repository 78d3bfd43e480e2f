package permission;

import android.Manifest;
import android.os.Build;

public final class PermissionTypeCompanion {

    /**
     * Storage is the media read permissions from Android 13 on, and read/write external storage
     * before.
     */
    public static String[] getPermissions(PermissionType type) {
        switch (type) {
            case CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case RECORD_AUDIO:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            default:
                if (Build.VERSION.SDK_INT >= 33) {
                    return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                }
                return PermissionGroups.STORAGE;
        }
    }

    /**
     * The type whose requested permissions include one of permissions, checked in declaration
     * order; null when none does.
     */
    public PermissionType fromPermissions(String[] permissions) {
        for (PermissionType type : PermissionType.values()) {
            for (String typePermission : getPermissions(type)) {
                for (String permission : permissions) {
                    if (typePermission.equals(permission)) {
                        return type;
                    }
                }
            }
        }
        return null;
    }
}
