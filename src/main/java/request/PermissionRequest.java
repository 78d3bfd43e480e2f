package request;

import android.content.Context;

import permission.PermissionType;

/**
 * The permission a NoPermissionDialog explains and the context it was shown from; the settings
 * button starts the app's settings page from this context.
 */
public final class PermissionRequest {

    public final Context context;

    public final PermissionType permissionType;

    public PermissionRequest(Context context, PermissionType permissionType) {
        this.context = context;
        this.permissionType = permissionType;
    }
}
