/*
 * Describes the navigation step from the empty edit overlay to the trial-time-lack destination,
 * whose only argument is p_cause_category. Neither constructor stores anything, so the map starts
 * empty. As a result getArguments falls back to "pay", while getPCauseCategory returns null until
 * the key is put into the map.
 */
package com.prilaren.camcorder.edit.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditTrialTimeLackFragment implements NavDirections {
   public final HashMap arguments = new HashMap();

   /**
    * The private no-argument constructor leaves the map empty.
    */
   private EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditTrialTimeLackFragment() {
   }

   /**
    * The int parameter is ignored; this public entry point only delegates to the empty private
    * constructor.
    */
   public EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditTrialTimeLackFragment(int marker) {
      this();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditTrialTimeLackFragment that = (EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditTrialTimeLackFragment)other;
         // Presence of the category key must agree on both sides before its values are compared.
         if (this.arguments.containsKey("p_cause_category") != that.arguments.containsKey("p_cause_category")) {
            return false;
         } else if (this.getPCauseCategory() != null) {
            if (!this.getPCauseCategory().equals(that.getPCauseCategory())) {
               return false;
            }
         } else if (that.getPCauseCategory() != null) {
            return false;
         }

         return this.getActionId() == that.getActionId();
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_edit_empty_fragment_to_editTrialTimeLackFragment;
   }

   @Override
   public final Bundle getArguments() {
      // Every bundle built here carries p_cause_category: either the stored value or the "pay"
      // fallback.
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("p_cause_category")) {
         bundle.putString("p_cause_category", (String)this.arguments.get("p_cause_category"));
      } else {
         bundle.putString("p_cause_category", "pay");
      }

      return bundle;
   }

   /**
    * Returns null when the key was never put, which is the state right after construction.
    */
   public final String getPCauseCategory() {
      return (String)this.arguments.get("p_cause_category");
   }

   @Override
   public final int hashCode() {
      int pCauseCategoryHash;
      if (this.getPCauseCategory() != null) {
         pCauseCategoryHash = this.getPCauseCategory().hashCode();
      } else {
         pCauseCategoryHash = 0;
      }

      int actionId;
      if (this.getActionId() != 0) {
         actionId = this.getActionId();
      } else {
         actionId = 0;
      }

      // With the category absent this gives 31 * 31 + actionId = 961 + actionId.
      return (pCauseCategoryHash + 31) * 31 + actionId;
   }

   @Override
   public final String toString() {
      // Prints null for an absent category rather than the "pay" fallback.
      StringBuilder builder = new StringBuilder();
      builder.append("ActionEditEmptyFragmentToEditTrialTimeLackFragment(actionId=");
      builder.append(this.getActionId());
      builder.append("){pCauseCategory=");
      builder.append(this.getPCauseCategory());
      builder.append("}");
      return builder.toString();
   }
}
