/*
 * Immutable description of one permission request, whose constructor uses a bitmask to swap
 * selected arguments for defaults before it sets each final field once.
 */
package app.permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.primitives.h_2;

import permission.PermissionType;

public final class PermissionRequest {
	
	public final int requestCode;
	
	@NonNull
	public final PermissionType permissionType;
	
	public final boolean showRationale;
	
	@Nullable
	public final Runnable onGranted;
	
	@Nullable
	public final Runnable onDenied;
	
	// defaultsMask 中置位的参数取默认值
	public PermissionRequest(
			int requestCode,
			@NonNull PermissionType permissionType,
			@Nullable Runnable onGranted,
			@Nullable Runnable onDenied,
			int defaultsMask) {
		h_2.g(permissionType, "permissionType");
		// Bit 1 zeroes requestCode, bit 8 clears onGranted, bit 0x10 clears onDenied, and
		// showRationale is true only when bit 4 is set; for example, mask 0x19 gives code 0,
		// rationale false and no callbacks.
		int code = (defaultsMask & 1) != 0 ? 0 : requestCode;
		boolean rationale = (defaultsMask & 4) != 0;
		Runnable granted = (defaultsMask & 8) != 0 ? null : onGranted;
		Runnable denied = (defaultsMask & 0x10) != 0 ? null : onDenied;
		this.requestCode = code;
		this.permissionType = permissionType;
		this.showRationale = rationale;
		this.onGranted = granted;
		this.onDenied = denied;
	}
}
