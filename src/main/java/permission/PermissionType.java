package permission;

/**
 * The kinds of permission the app asks for; Companion maps each to the Android permissions to
 * request.
 */
public enum PermissionType {
    READ_AND_WRITE_STORAGE,
    CAMERA,
    RECORD_AUDIO;

    public static final PermissionTypeCompanion Companion = new PermissionTypeCompanion();
}
