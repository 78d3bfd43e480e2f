/*
 * Describes the navigation step from the empty edit overlay to the record-to-unlock destination,
 * whose single argument is a camera id held in a map keyed by argument name. The constructor
 * rejects a null id. getArguments, equals, hashCode and toString all work from that one map entry,
 * with no defaults.
 */
package com.prilaren.camcorder.edit.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditRecordToUnlock implements NavDirections {
   public final HashMap arguments = new HashMap();

   public EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditRecordToUnlock(String cameraId) {
      // A null check runs before storing, so camera_id is present from construction onward.
      if (cameraId == null) {
         throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("camera_id", cameraId);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditRecordToUnlock that = (EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditRecordToUnlock)other;
         // Keys present on one side only make the two steps unequal.
         if (this.arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
         } else if (this.getCameraId() != null) {
            if (!this.getCameraId().equals(that.getCameraId())) {
               return false;
            }
         } else if (that.getCameraId() != null) {
            return false;
         }

         // After the ids match, equality depends on the action id.
         return this.getActionId() == that.getActionId();
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_edit_empty_fragment_to_edit_record_to_unlock;
   }

   @Override
   public final Bundle getArguments() {
      // Only a present camera_id is copied; nothing is added in its place when it is absent.
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("camera_id")) {
         bundle.putString("camera_id", (String)this.arguments.get("camera_id"));
      }

      return bundle;
   }

   public final String getCameraId() {
      return (String)this.arguments.get("camera_id");
   }

   @Override
   public final int hashCode() {
      int cameraIdHash;
      if (this.getCameraId() != null) {
         cameraIdHash = this.getCameraId().hashCode();
      } else {
         cameraIdHash = 0;
      }

      int actionId;
      if (this.getActionId() != 0) {
         actionId = this.getActionId();
      } else {
         actionId = 0;
      }

      // With a camera id hash of h the result is (h + 31) * 31 + actionId; for h = 0 that is 961 +
      // actionId.
      return (cameraIdHash + 31) * 31 + actionId;
   }

   @Override
   public final String toString() {
      // The text format is the class's short name, then the action id, then the id in braces.
      StringBuilder builder = new StringBuilder();
      builder.append("ActionEditEmptyFragmentToEditRecordToUnlock(actionId=");
      builder.append(this.getActionId());
      builder.append("){cameraId=");
      builder.append(this.getCameraId());
      builder.append("}");
      return builder.toString();
   }
}
