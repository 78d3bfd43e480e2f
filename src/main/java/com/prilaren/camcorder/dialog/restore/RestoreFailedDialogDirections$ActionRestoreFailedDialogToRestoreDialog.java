/*
 * Holds the navigation action from the restore-failed dialog back to the restore dialog, with one
 * boolean argument, is_auto. getArguments builds the Bundle that is passed on navigation. equals,
 * hashCode and toString read the argument through getIsAuto.
 */
package com.prilaren.camcorder.dialog.restore;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class RestoreFailedDialogDirections$ActionRestoreFailedDialogToRestoreDialog
        implements NavDirections
{

	/**
	 * The int is ignored; the call only forwards to the private constructor.
	 */
	public RestoreFailedDialogDirections$ActionRestoreFailedDialogToRestoreDialog(int flag)
	{
		this();
	}

	/**
	 * Boolean.TRUE.equals yields false for a missing key, a null value or a non-Boolean value.
	 */
	public final boolean getIsAuto()
	{
		return Boolean.TRUE.equals(arguments.get("is_auto"));
	}

	public final boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null || getClass() != obj.getClass())
			return false;
		RestoreFailedDialogDirections$ActionRestoreFailedDialogToRestoreDialog that = (RestoreFailedDialogDirections$ActionRestoreFailedDialogToRestoreDialog)obj;
		// Key presence is compared apart from the value, so an unset argument does not equal an
		// explicit false.
		if(arguments.containsKey("is_auto") != that.arguments.containsKey("is_auto"))
			return false;
		if(getIsAuto() != that.getIsAuto())
			return false;
		return getActionId() == that.getActionId();
	}

	public final Bundle getArguments()
	{
		Bundle bundle = new Bundle();
		// When is_auto is unset, the Bundle still gets false, so the destination always finds the
		// key.
		if(arguments.containsKey("is_auto"))
			bundle.putBoolean("is_auto", ((Boolean)arguments.get("is_auto")).booleanValue());
		else
			bundle.putBoolean("is_auto", false);
		return bundle;
	}

	public final int getActionId()
	{
		return R.id.action_RestoreFailedDialog_to_RestoreDialog;
	}

	public final int hashCode()
	{
		// For isAuto true: 31 + 1 = 32, times 31 = 992, plus the action id.
		int i = 31 + (getIsAuto() ? 1 : 0);
		i = 31 * i ;
		return i + getActionId();
	}

	public final String toString()
	{
		return (new StringBuilder()).append("ActionRestoreFailedDialogToRestoreDialog(actionId=").append(getActionId()).append("){isAuto=").append(getIsAuto()).append("}").toString();
	}

	/**
	 * Maps argument names to values. The only key read here is is_auto.
	 */
	public final HashMap arguments;

	/**
	 * Starts with an empty map, so isAuto reads as false.
	 */
	private RestoreFailedDialogDirections$ActionRestoreFailedDialogToRestoreDialog()
	{
		arguments = new HashMap();
	}
}
