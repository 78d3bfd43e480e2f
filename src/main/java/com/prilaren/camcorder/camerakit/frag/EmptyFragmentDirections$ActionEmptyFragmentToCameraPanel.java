/*
 * Describes the navigation action to the camera panel, carrying one optional boolean,
 * auto_open_frame_panel, in a public map. getArguments turns the map into a Bundle for the
 * navigation library, while equals, hashCode and toString compare and print the flag together with
 * the fixed action id.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EmptyFragmentDirections$ActionEmptyFragmentToCameraPanel implements NavDirections {
   /**
    * Any value stored under auto_open_frame_panel must be a non-null Boolean, since getArguments
    * casts and unboxes it.
    */
   public final HashMap arguments = new HashMap();

   /**
    * The constructor puts nothing in the map, so "auto_open_frame_panel" is absent unless
    * written into the public map directly.
    */
   public EmptyFragmentDirections$ActionEmptyFragmentToCameraPanel() {
   }

   /**
    * Returns the stored value; a missing entry reads as false, as in getArguments.
    */
   public final boolean getAutoOpenFramePanel() {
      return Boolean.TRUE.equals(this.arguments.get("auto_open_frame_panel"));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         EmptyFragmentDirections$ActionEmptyFragmentToCameraPanel that = (EmptyFragmentDirections$ActionEmptyFragmentToCameraPanel)other;
         // An absent flag and an explicit false count as different here, although both read as
         // false and give the same hash code.
         if (this.arguments.containsKey("auto_open_frame_panel") != that.arguments.containsKey("auto_open_frame_panel")) {
            return false;
         } else if (this.getAutoOpenFramePanel() != that.getAutoOpenFramePanel()) {
            return false;
         } else {
            return this.getActionId() == that.getActionId();
         }
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_emptyFragment_to_cameraPanel;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("auto_open_frame_panel")) {
         boolean autoOpenFramePanel = (Boolean)this.arguments.get("auto_open_frame_panel");
         bundle.putBoolean("auto_open_frame_panel", autoOpenFramePanel);
      } else {
         // The key is always written, so the receiver sees false when the flag was never set.
         bundle.putBoolean("auto_open_frame_panel", false);
      }

      return bundle;
   }

   @Override
   public final int hashCode() {
      // Example: with the flag true the hash is 31 * 32 + actionId = 992 + actionId; with it false
      // or absent it is 961 + actionId.
      return 31 * (31 + (this.getAutoOpenFramePanel() ? 1 : 0)) + this.getActionId();
   }

   @Override
   public final String toString() {
      return "ActionEmptyFragmentToCameraPanel(actionId=" + this.getActionId() + "){autoOpenFramePanel=" + this.getAutoOpenFramePanel() + "}";
   }
}
