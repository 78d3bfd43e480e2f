/*
 * Builds a table from each PermissionType ordinal to a small case number: 1 for CAMERA, 2 for
 * RECORD_AUDIO and 3 for READ_AND_WRITE_STORAGE. The table is filled once, in the static
 * initializer.
 */
package com.prilaren.camcorder.activity.camera;

import permission.PermissionType;

// Maps permission constants to the indices used by switch statements.
public abstract class PermissionSwitchMap {
	public static final int[] $SwitchMap$permission$PermissionType;

	static {
		int[] indices = new int[PermissionType.values().length];
		// Each assignment is wrapped on its own, so a constant missing at runtime leaves only its
		// slot at 0 and does not stop class initialization.
		try {
			indices[PermissionType.CAMERA.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			indices[PermissionType.RECORD_AUDIO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			indices[PermissionType.READ_AND_WRITE_STORAGE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$permission$PermissionType = indices;
	}
}
