/*
 * Describes a navigation action with a required string id, checked in the constructor, and an
 * optional string category, both stored in one map. getArguments copies the id when present and
 * writes the category, or "pay" when none was stored, into the Bundle for the destination. equals,
 * hashCode and toString combine both strings with the action id.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EmptyFragmentDirections$ActionEmptyFragmentToTrialTimeLackFragment implements NavDirections {
   public final HashMap arguments = new HashMap();

   /**
    * Null is rejected with IllegalArgumentException, so the id key is present from construction
    * onward.
    */
   public EmptyFragmentDirections$ActionEmptyFragmentToTrialTimeLackFragment(String cameraId) {
      if (cameraId == null) {
         throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("camera_id", cameraId);
      }
   }

   public final String getCameraId() {
      return (String)this.arguments.get("camera_id");
   }

   /**
    * Returns null when no category has been stored. The "pay" default appears only in the Bundle
    * that getArguments produces, not here.
    */
   public final String getCauseCategory() {
      return (String)this.arguments.get("p_cause_category");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         EmptyFragmentDirections$ActionEmptyFragmentToTrialTimeLackFragment that = (EmptyFragmentDirections$ActionEmptyFragmentToTrialTimeLackFragment)other;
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

            // Category comparison runs only after the ids match. Key presence must agree first,
            // then the values are compared with the same null rules used for the id.
            if (this.arguments.containsKey("p_cause_category") != that.arguments.containsKey("p_cause_category")) {
               return false;
            } else {
               if (this.getCauseCategory() != null) {
                  if (this.getCauseCategory().equals(that.getCauseCategory())) {
                     return this.getActionId() == that.getActionId();
                  }
               } else if (that.getCauseCategory() == null) {
                  return this.getActionId() == that.getActionId();
               }

               return false;
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_emptyFragment_to_trialTimeLackFragment;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("camera_id")) {
         String cameraId = (String)this.arguments.get("camera_id");
         bundle.putString("camera_id", cameraId);
      }

      if (this.arguments.containsKey("p_cause_category")) {
         String causeCategory = (String)this.arguments.get("p_cause_category");
         bundle.putString("p_cause_category", causeCategory);
      } else {
         // Fallback category handed to the destination when none was put in the map.
         bundle.putString("p_cause_category", "pay");
      }

      return bundle;
   }

   @Override
   public final int hashCode() {
      // Folds id, then category, with 31. Id "a" (97) and no category give (31 + 97) * 31 + 0 =
      // 3968. The return multiplies by 31 again before adding the action id.
      int result = (31 + (this.getCameraId() != null ? this.getCameraId().hashCode() : 0)) * 31 + (this.getCauseCategory() != null ? this.getCauseCategory().hashCode() : 0);
      int actionId = this.getActionId();
      return actionId + result * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionEmptyFragmentToTrialTimeLackFragment(actionId=");
      builder.append(this.getActionId());
      builder.append("){cameraId=");
      builder.append(this.getCameraId());
      builder.append(", pCauseCategory=");
      builder.append(this.getCauseCategory());
      builder.append("}");
      return builder.toString();
   }
}
