/*
 * Describes a navigation action with one required string argument, checked for null and stored in
 * a map at construction. getArguments turns the map into the Bundle the navigation controller
 * delivers to the destination. equals, hashCode and toString compare and print the action id
 * together with that string.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EmptyFragmentDirections$ActionEmptyFragmentToCameraUnlockedFragment implements NavDirections {
   public final HashMap arguments = new HashMap();

   /**
    * Null is rejected up front, so a newly constructed instance starts with a non-null string
    * under its key.
    */
   public EmptyFragmentDirections$ActionEmptyFragmentToCameraUnlockedFragment(String cameraId) {
      if (cameraId == null) {
         throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("camera_id", cameraId);
      }
   }

   public final String getCameraId() {
      return (String)this.arguments.get("camera_id");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         EmptyFragmentDirections$ActionEmptyFragmentToCameraUnlockedFragment that = (EmptyFragmentDirections$ActionEmptyFragmentToCameraUnlockedFragment)other;
         if (this.arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
         } else {
            // Null-safe string comparison. Two null ids count as equal, a null against a non-null
            // id does not, and only a match goes on to compare action ids.
            if (this.getCameraId() != null) {
               if (this.getCameraId().equals(that.getCameraId())) {
                  return this.getActionId() == that.getActionId();
               }
            } else if (that.getCameraId() == null) {
               return this.getActionId() == that.getActionId();
            }

            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_emptyFragment_to_cameraUnlockedFragment;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The string is copied only when present. Unlike the boolean arguments of other actions, no
      // default is written for an absent key.
      if (this.arguments.containsKey("camera_id")) {
         String cameraId = (String)this.arguments.get("camera_id");
         bundle.putString("camera_id", cameraId);
      }

      return bundle;
   }

   @Override
   public final int hashCode() {
      // With id "a" (hash 97) this gives (31 + 97) * 31 = 3968. The action id is then added to
      // form the final hash.
      int result = (31 + (this.getCameraId() != null ? this.getCameraId().hashCode() : 0)) * 31;
      int actionId = this.getActionId();
      return result + actionId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionEmptyFragmentToCameraUnlockedFragment(actionId=");
      builder.append(this.getActionId());
      builder.append("){cameraId=");
      builder.append(this.getCameraId());
      builder.append("}");
      return builder.toString();
   }
}
