/*
 * Holds the navigation action from the restore dialog to the restore-failed-no-login dialog, along
 * with its one boolean argument, check_twice. getArguments turns the map into a Bundle for the
 * navigation library. equals, hashCode and toString all read the argument through getCheckTwice.
 */
package com.prilaren.camcorder.dialog.restore;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class RestoreDialogDirections$ActionRestoreDialogToRestoreFailedNoLoginDialog
        implements NavDirections
{

	/**
	 * Maps argument names to boxed values. The only key read here is check_twice, and its value is
	 * cast to Boolean.
	 */
	public final HashMap arguments;

	/**
	 * The map starts empty, and a missing key reads as the default, false.
	 */
	private RestoreDialogDirections$ActionRestoreDialogToRestoreFailedNoLoginDialog()
	{
		arguments = new HashMap();
	}

	/**
	 * The int parameter is not used; it lets the outer directions class reach the private
	 * constructor.
	 */
	public RestoreDialogDirections$ActionRestoreDialogToRestoreFailedNoLoginDialog(int unused)
	{
		this();
	}

	/**
	 * Returns false when the key is absent or maps to null.
	 */
	public final boolean getCheckTwice()
	{
		Object value = arguments.get("check_twice");
		return value != null && ((Boolean)value).booleanValue();
	}

	public final boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null || getClass() != obj.getClass())
			return false;
		RestoreDialogDirections$ActionRestoreDialogToRestoreFailedNoLoginDialog that = (RestoreDialogDirections$ActionRestoreDialogToRestoreFailedNoLoginDialog)obj;
		// An absent key and an explicit false are not equal here, even though both read as false.
		if(arguments.containsKey("check_twice") != that.arguments.containsKey("check_twice"))
			return false;
		if(getCheckTwice() != that.getCheckTwice())
			return false;
		return getActionId() == that.getActionId();
	}

	public final Bundle getArguments()
	{
		Bundle bundle = new Bundle();
		// The Bundle always holds check_twice, so the destination gets false when no value was
		// set.
		if(arguments.containsKey("check_twice"))
			bundle.putBoolean("check_twice", ((Boolean)arguments.get("check_twice")).booleanValue());
		else
			bundle.putBoolean("check_twice", false);
		return bundle;
	}

	public final int getActionId()
	{
		return R.id.action_RestoreDialog_to_RestoreFailedNoLoginDialog;
	}

	public final int hashCode()
	{
		// With checkTwice false, i is 31, then 961, so the result is 961 plus the action id; with
		// true it is 992 plus the action id.
		int i = 31 + (getCheckTwice() ? 1 : 0);
		i = 31 * i ;
		return i + getActionId();
	}

	public final String toString()
	{
		return (new StringBuilder()).append("ActionRestoreDialogToRestoreFailedNoLoginDialog(actionId=").append(getActionId()).append("){checkTwice=").append(getCheckTwice()).append("}").toString();
	}
}
