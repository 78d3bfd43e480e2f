/*
 * Describes the navigation action from the slide camera export screen to the project fragment,
 * carrying a required camera_id and an optional direct_to_preview flag in a public map. Callers
 * build it with a camera id and may chain setDirectToPreview. The navigation library then reads
 * getActionId and the Bundle from getArguments. Two instances with the same id, flag state and
 * action compare equal and hash alike.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class SlideCameraExportFragmentDirections$ActionSlideCameraExportFragmentToProjectFragment2 implements NavDirections {
   /**
    * camera_id is put by the constructor and direct_to_preview by setDirectToPreview, so the
    * values are a String and a Boolean.
    */
   public final HashMap arguments = new HashMap();

   public SlideCameraExportFragmentDirections$ActionSlideCameraExportFragmentToProjectFragment2(String cameraId) {
      // Null is refused before anything is stored, so getArguments always has a camera_id to copy.
      if (cameraId == null) {
         throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("camera_id", cameraId);
      }
   }

   public final String getCameraId() {
      return (String)this.arguments.get("camera_id");
   }

   public final boolean getDirectToPreview() {
      return (Boolean)this.arguments.get("direct_to_preview");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         SlideCameraExportFragmentDirections$ActionSlideCameraExportFragmentToProjectFragment2 that = (SlideCameraExportFragmentDirections$ActionSlideCameraExportFragmentToProjectFragment2)other;
         if (this.arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
         } else {
            if (this.getCameraId() != null) {
               if (!this.getCameraId().equals(that.getCameraId())) {
                  return false;
               }
            } else if (that.getCameraId() != null) {
               return false;
            }

            // Presence is compared first: a flag never set and a flag set to false make the
            // objects unequal, even though both hash and print as false.
            if (this.arguments.containsKey("direct_to_preview") != that.arguments.containsKey("direct_to_preview")) {
               return false;
            } else if (this.arguments.containsKey("direct_to_preview") && this.getDirectToPreview() != that.getDirectToPreview()) {
               return false;
            } else {
               return this.getActionId() == that.getActionId();
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_slideCameraExportFragment_to_projectFragment2;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("camera_id")) {
         String cameraId = (String)this.arguments.get("camera_id");
         bundle.putString("camera_id", cameraId);
      }

      // The receiver always gets direct_to_preview, as false when setDirectToPreview was never
      // called.
      if (this.arguments.containsKey("direct_to_preview")) {
         boolean directToPreview = (Boolean)this.arguments.get("direct_to_preview");
         bundle.putBoolean("direct_to_preview", directToPreview);
      } else {
         bundle.putBoolean("direct_to_preview", false);
      }

      return bundle;
   }

   @Override
   public final int hashCode() {
      // Example: camera id "a" (hash 97) with the flag set true gives (3968 + 1) * 31 + actionId =
      // 123039 + actionId.
      int result = (31 + (this.getCameraId() != null ? this.getCameraId().hashCode() : 0)) * 31;
      int directToPreview = this.arguments.containsKey("direct_to_preview") && this.getDirectToPreview() ? 1 : 0;
      int actionId = this.getActionId();
      return actionId + (result + directToPreview) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionSlideCameraExportFragmentToProjectFragment2(actionId=");
      builder.append(this.getActionId());
      builder.append("){cameraId=");
      builder.append(this.getCameraId());
      builder.append(", directToPreview=");
      builder.append(this.arguments.containsKey("direct_to_preview") && this.getDirectToPreview());
      builder.append("}");
      return builder.toString();
   }

   /**
    * Overwrites any earlier value and returns this so calls can be chained after the constructor.
    */
   public SlideCameraExportFragmentDirections$ActionSlideCameraExportFragmentToProjectFragment2 setDirectToPreview(boolean directToPreview) {
      this.arguments.put("direct_to_preview", directToPreview);
      return this;
   }
}
