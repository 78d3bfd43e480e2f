/*
 * Describes the navigation action from the restore dialog to the success no-login dialog. It has a
 * checkTwice value from getCheckTwice, which hashCode and toString combine with the action id.
 */
package com.prilaren.camcorder.dialog.restore;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

public class RestoreDialogDirections$ActionRestoreDialogToRestoreSucNoLoginDialog
        implements NavDirections
{

	public final boolean getCheckTwice()
	{
		throw null;
	}

	public final boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null || getClass() != obj.getClass())
			return false;
		RestoreDialogDirections$ActionRestoreDialogToRestoreSucNoLoginDialog that = (RestoreDialogDirections$ActionRestoreDialogToRestoreSucNoLoginDialog)obj;
		throw null;
	}

	public final Bundle getArguments()
	{
		new Bundle();
		throw null;
	}

	public final int getActionId()
	{
		// The resource id that NavController looks up among the current destination's actions.
		return R.id.action_RestoreDialog_to_RestoreSucNoLoginDialog;
	}

	public final int hashCode()
	{
		int i = 31 + (getCheckTwice() ? 1 : 0);
		i = 31 * i ;
		return i + getActionId();
	}

	public final String toString()
	{
		// Prints as
		// ActionRestoreDialogToRestoreSucNoLoginDialog(actionId=<id>){checkTwice=<value>}.
		return (new StringBuilder()).append("ActionRestoreDialogToRestoreSucNoLoginDialog(actionId=").append(getActionId()).append("){checkTwice=").append(getCheckTwice()).append("}").toString();
	}
}
