package com.prilaren.camcorder.camerakit.frag;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

public class EmptyFragmentDirections$ActionEmptyFragmentToNavPurchase implements NavDirections {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         EmptyFragmentDirections$ActionEmptyFragmentToNavPurchase that = (EmptyFragmentDirections$ActionEmptyFragmentToNavPurchase)other;
         throw null;
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_emptyFragment_to_nav_purchase;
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
