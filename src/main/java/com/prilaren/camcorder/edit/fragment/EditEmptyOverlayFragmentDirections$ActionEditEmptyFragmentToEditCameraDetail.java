/*
 * Describes one navigation step from the empty edit overlay to the camera detail destination,
 * keeping its arguments in a map keyed by argument name. The constructor stores only the required
 * camera id. getArguments fills both cause arguments from fixed defaults whenever they are absent
 * from the map. equals, hashCode and toString all read through the getters, so they compare and
 * print exactly what the map holds, not the defaults.
 */
package com.prilaren.camcorder.edit.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraDetail implements NavDirections {
   /**
    * An absent key differs from a stored null: equals and getArguments both check containsKey
    * before they read a value.
    */
   public final HashMap arguments = new HashMap();

   /**
    * A null id is rejected at once, so camera_id is present in the map as soon as construction
    * finishes.
    */
   public EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraDetail(String cameraId) {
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
         EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraDetail that = (EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraDetail)other;
         // If a key is present on one side and absent on the other, the objects are unequal even
         // when both getters would return null.
         if (this.arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
         } else if (this.getCameraId() != null) {
            if (!this.getCameraId().equals(that.getCameraId())) {
               return false;
            }
         } else if (that.getCameraId() != null) {
            return false;
         }

         // The same presence-then-value check is repeated for each optional argument in turn.
         boolean hasPCause = this.arguments.containsKey("p_cause");
         boolean otherHasPCause = that.arguments.containsKey("p_cause");
         if (hasPCause != otherHasPCause) {
            return false;
         } else if (this.getPCause() != null) {
            if (!this.getPCause().equals(that.getPCause())) {
               return false;
            }
         } else if (that.getPCause() != null) {
            return false;
         }

         if (this.arguments.containsKey("p_cause_category") != that.arguments.containsKey("p_cause_category")) {
            return false;
         } else if (this.getPCauseCategory() != null) {
            if (!this.getPCauseCategory().equals(that.getPCauseCategory())) {
               return false;
            }
         } else if (that.getPCauseCategory() != null) {
            return false;
         }

         // Equality is settled by the action id only after all three arguments have matched.
         return this.getActionId() == that.getActionId();
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_edit_empty_fragment_to_edit_camera_detail;
   }

   /**
    * Builds a new Bundle on every call. camera_id is copied only if it is present, but both cause
    * keys always end up in the bundle, taking either the stored value or a default.
    */
   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("camera_id")) {
         bundle.putString("camera_id", (String)this.arguments.get("camera_id"));
      }

      if (this.arguments.containsKey("p_cause")) {
         bundle.putString("p_cause", (String)this.arguments.get("p_cause"));
      } else {
         // When p_cause is absent, this fixed default string is used, so a receiver always finds a
         // value under this key.
         bundle.putString("p_cause", "样图页_内购_会员");
      }

      if (this.arguments.containsKey("p_cause_category")) {
         bundle.putString("p_cause_category", (String)this.arguments.get("p_cause_category"));
      } else {
         // An absent p_cause_category falls back to "pay" in the same way.
         bundle.putString("p_cause_category", "pay");
      }

      return bundle;
   }

   public final String getCameraId() {
      return (String)this.arguments.get("camera_id");
   }

   public final String getPCause() {
      return (String)this.arguments.get("p_cause");
   }

   public final String getPCauseCategory() {
      return (String)this.arguments.get("p_cause_category");
   }

   @Override
   public final int hashCode() {
      int actionId = 0;
      int cameraIdHash;
      if (this.getCameraId() != null) {
         cameraIdHash = this.getCameraId().hashCode();
      } else {
         cameraIdHash = 0;
      }

      int pCauseHash;
      if (this.getPCause() != null) {
         pCauseHash = this.getPCause().hashCode();
      } else {
         pCauseHash = 0;
      }

      int pCauseCategoryHash;
      if (this.getPCauseCategory() != null) {
         pCauseCategoryHash = this.getPCauseCategory().hashCode();
      } else {
         pCauseCategoryHash = 0;
      }

      // Since the starting value is 0, a zero action id adds nothing to the hash on either path.
      if (this.getActionId() != 0) {
         actionId = this.getActionId();
      }

      // Folds the hashes in field order with multiplier 31. For example, with all three arguments
      // null and action id A, the steps are (0+31)*31 = 961, 961*31 = 29791, 29791*31 = 923521, so
      // the result is 923521 + A.
      return (((cameraIdHash + 31) * 31 + pCauseHash) * 31 + pCauseCategoryHash) * 31 + actionId;
   }

   /**
    * Prints the getter values, so absent cause arguments show as null rather than the defaults
    * that getArguments supplies.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionEditEmptyFragmentToEditCameraDetail(actionId=");
      builder.append(this.getActionId());
      builder.append("){cameraId=");
      builder.append(this.getCameraId());
      builder.append(", pCause=");
      builder.append(this.getPCause());
      builder.append(", pCauseCategory=");
      builder.append(this.getPCauseCategory());
      builder.append("}");
      return builder.toString();
   }
}
