/*
 * Describes a navigation action with a single required string argument, stored in a map by the
 * constructor after a null check. The same map feeds getCameraId, the Bundle built by getArguments
 * for the destination, and the equality, hash and text forms, which all pair that string with the
 * action id.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EmptyFragmentDirections$ActionEmptyFragmentToProjectFragment implements NavDirections {
   public final HashMap arguments = new HashMap();

   /**
    * Throws IllegalArgumentException on null, so the key is in the map from the moment the object
    * exists.
    */
   public EmptyFragmentDirections$ActionEmptyFragmentToProjectFragment(String cameraId) {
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
         EmptyFragmentDirections$ActionEmptyFragmentToProjectFragment that = (EmptyFragmentDirections$ActionEmptyFragmentToProjectFragment)other;
         // Both maps must agree on whether the key is present before the stored values are
         // compared.
         if (this.arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
         } else {
            // Equal strings, or two nulls, lead to the action id check. Any other pairing falls
            // through to return false.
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
      return R.id.action_emptyFragment_to_projectFragment;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // An absent key leaves the Bundle without that entry; nothing is substituted.
      if (this.arguments.containsKey("camera_id")) {
         String cameraId = (String)this.arguments.get("camera_id");
         bundle.putString("camera_id", cameraId);
      }

      return bundle;
   }

   @Override
   public final int hashCode() {
      // Same 31-based fold as the equality fields. An id with hash 0, or a null id, gives 31 * 31
      // = 961 before the action id is added.
      int result = (31 + (this.getCameraId() != null ? this.getCameraId().hashCode() : 0)) * 31;
      int actionId = this.getActionId();
      return result + actionId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionEmptyFragmentToProjectFragment(actionId=");
      builder.append(this.getActionId());
      builder.append("){cameraId=");
      builder.append(this.getCameraId());
      builder.append("}");
      return builder.toString();
   }
}
