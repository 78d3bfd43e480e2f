/*
 * Describes the navigation step from the empty edit overlay to the camera preview destination,
 * carrying only a camera id in a map keyed by argument name. The constructor requires a non-null
 * id. getArguments copies the id into a new Bundle, and equals, hashCode and toString read it
 * through getCameraId.
 */
package com.prilaren.camcorder.edit.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraPreview implements NavDirections {
   public final HashMap arguments = new HashMap();

   /**
    * A null id throws here, so any instance starts with camera_id in the map.
    */
   public EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraPreview(String cameraId) {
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
         EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraPreview that = (EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraPreview)other;
         // A presence mismatch fails equality before any values are compared.
         if (this.arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
         } else if (this.getCameraId() != null) {
            if (!this.getCameraId().equals(that.getCameraId())) {
               return false;
            }
         } else if (that.getCameraId() != null) {
            return false;
         }

         // Once the ids agree, the result rests on the action id.
         return this.getActionId() == that.getActionId();
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_edit_empty_fragment_to_edit_camera_preview;
   }

   @Override
   public final Bundle getArguments() {
      // There is no default here: if camera_id is absent, the bundle stays empty.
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

      // Worked case: a null camera id gives (0 + 31) * 31 + actionId = 961 + actionId.
      return (cameraIdHash + 31) * 31 + actionId;
   }

   @Override
   public final String toString() {
      // Shows the raw getter value, which is null if the key was removed.
      StringBuilder builder = new StringBuilder();
      builder.append("ActionEditEmptyFragmentToEditCameraPreview(actionId=");
      builder.append(this.getActionId());
      builder.append("){cameraId=");
      builder.append(this.getCameraId());
      builder.append("}");
      return builder.toString();
   }
}
