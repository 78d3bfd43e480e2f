/*
 * Describes a navigation action that takes no arguments, identified only by a generated resource
 * id. Equality returns true for the same instance and false for null or an object of another
 * class.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

public class EmptyFragmentDirections$ActionEmptyFragmentToCameraDetailFragment2 implements NavDirections {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         EmptyFragmentDirections$ActionEmptyFragmentToCameraDetailFragment2 that = (EmptyFragmentDirections$ActionEmptyFragmentToCameraDetailFragment2)other;
         throw null;
      } else {
         return false;
      }
   }

   /**
    * The id is a generated resource constant that the navigation controller uses to find the
    * destination in the graph.
    */
   @Override
   public final int getActionId() {
      return R.id.action_emptyFragment_to_cameraDetailFragment2;
   }

   @Override
   public final Bundle getArguments() {
      new Bundle();
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }

   @Override
   public final String toString() {
      this.getActionId();
      throw null;
   }
}
