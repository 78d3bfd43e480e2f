package picker;

import permission.PermissionType;
import permission.PermissionTypeCompanion;

/**
 * What the album's access button asks for again: the storage (media) permissions.
 */
public final class PickerInput {
    public static final String[] INSTANCE =
            PermissionTypeCompanion.getPermissions(PermissionType.READ_AND_WRITE_STORAGE);

    private PickerInput() {
    }
}
