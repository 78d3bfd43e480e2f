/*
 * Describes the navigation action from the restore failed dialog to the privacy destination,
 * carrying two string arguments, "privacy_url" and "title". The constructor fills the map, and
 * getArguments copies it into the Bundle the destination receives. equals and hashCode compare
 * both strings null-safely, together with the action id.
 */
package com.prilaren.camcorder.dialog.restore;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class RestoreFailedDialogDirections$ActionRestoreFailedDialogToNavPrivacy
        implements NavDirections
{

	public RestoreFailedDialogDirections$ActionRestoreFailedDialogToNavPrivacy(String privacyUrl, String title)
	{
		// The field initializer runs before this body even though the field is declared last, so
		// the map already exists here. A null URL is stored as a present key with a null value.
		arguments.put("privacy_url", privacyUrl);
		if(title == null)
			throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
		arguments.put("title", title);
	}

	public final String getPrivacyUrl()
	{
		return (String)arguments.get("privacy_url");
	}

	public final String getTitle()
	{
		return (String)arguments.get("title");
	}

	public final boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null || getClass() != obj.getClass())
			return false;
		RestoreFailedDialogDirections$ActionRestoreFailedDialogToNavPrivacy that = (RestoreFailedDialogDirections$ActionRestoreFailedDialogToNavPrivacy)obj;
		if(arguments.containsKey("privacy_url") != that.arguments.containsKey("privacy_url"))
			return false;
		if(getPrivacyUrl() == null ? that.getPrivacyUrl() != null : !getPrivacyUrl().equals(that.getPrivacyUrl()))
			return false;
		if(arguments.containsKey("title") != that.arguments.containsKey("title"))
			return false;
		if(getTitle() == null ? that.getTitle() != null : !getTitle().equals(that.getTitle()))
			return false;
		return getActionId() == that.getActionId();
	}

	public final Bundle getArguments()
	{
		Bundle bundle = new Bundle();
		// After the constructor both keys are always present, so the bundle holds both, including
		// a null URL.
		if(arguments.containsKey("privacy_url"))
			bundle.putString("privacy_url", (String)arguments.get("privacy_url"));
		if(arguments.containsKey("title"))
			bundle.putString("title", (String)arguments.get("title"));
		return bundle;
	}

	public final int getActionId()
	{
		return R.id.action_RestoreFailedDialog_to_nav_privacy;
	}

	public final int hashCode()
	{
		// Example with a null URL and title "T" (hash 84): 31, then 31 * 31 + 84 = 1045, then 31 *
		// 1045 = 32395, and finally the action id is added.
		int i = 31 + (getPrivacyUrl() == null ? 0 : getPrivacyUrl().hashCode());
		i = 31 * i + (getTitle() == null ? 0 : getTitle().hashCode());
		i = 31 * i ;
		return i + getActionId();
	}

	public final String toString()
	{
		return (new StringBuilder()).append("ActionRestoreFailedDialogToNavPrivacy(actionId=").append(getActionId()).append("){privacyUrl=").append(getPrivacyUrl()).append(", title=").append(getTitle()).append("}").toString();
	}

	public final HashMap arguments = new HashMap();

}
