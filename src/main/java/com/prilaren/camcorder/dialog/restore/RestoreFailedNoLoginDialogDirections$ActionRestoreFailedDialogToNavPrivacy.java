/*
 * Describes a navigation action from the restore failed no-login dialog to the privacy
 * destination. getActionId returns its resource id.
 */
package com.prilaren.camcorder.dialog.restore;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

public class RestoreFailedNoLoginDialogDirections$ActionRestoreFailedDialogToNavPrivacy
        implements NavDirections
{

	public final boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null || getClass() != obj.getClass())
			return false;
		RestoreFailedNoLoginDialogDirections$ActionRestoreFailedDialogToNavPrivacy that = (RestoreFailedNoLoginDialogDirections$ActionRestoreFailedDialogToNavPrivacy)obj;
		throw null;
	}

	public final Bundle getArguments()
	{
		new Bundle();
		throw null;
	}

	public final int getActionId()
	{
		// This is the same action id as the restore failed dialog's privacy action. NavController
		// resolves it against the current destination's actions.
		return R.id.action_RestoreFailedDialog_to_nav_privacy;
	}

	public final int hashCode()
	{
		throw null;
	}

	public final String toString()
	{
		getActionId();
		throw null;
	}
}
