/*
 * Turns flow values into navigation out of the empty edit overlay fragment, with the kind chosen
 * at construction picking the destination. In emit, kinds 0 to 3 pass the value as a camera id to
 * navigate. That method opens the camera detail, preview or record-to-unlock screen for kinds 0, 1
 * and 2 when the id is non-null, and the switch-camera screen for any other kind. Kind 4 opens
 * export, kind 5 stores a pro frame id and opens purchase, and every other kind opens the
 * trial-time-lack screen. Every branch returns UnitValue without suspending.
 */
package com.prilaren.camcorder.edit.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.NavEditOverlayDirections$ActionGlobalPurchase;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

import java.util.HashMap;

import kotlin.Pair;
import runtime.UnitValue;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EditEmptyFragmentNavigator implements FlowCollector {
   public final int kind;
   public final EditEmptyOverlayFragment fragment;

   public EditEmptyFragmentNavigator(EditEmptyOverlayFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   public final Object navigate(String cameraId, Continuation continuation) {
      switch(this.kind) {
      case 0:
         // A null camera id leaves the screen where it is.
         if (cameraId != null) {
            NavControllerKt.navigateByDirections(FragmentKt.findNavController(this.fragment), new EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraDetail(cameraId));
         }
         break;
      case 1:
         if (cameraId != null) {
            NavControllerKt.navigateByDirections(FragmentKt.findNavController(this.fragment), new EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditCameraPreview(cameraId));
         }
         break;
      case 2:
         if (cameraId != null) {
            NavControllerKt.navigateByDirections(FragmentKt.findNavController(this.fragment), new EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditRecordToUnlock(cameraId));
         }
         break;
      // Kind 3 reaches this default; it ignores cameraId, so even a null id navigates.
      default:
         NavControllerKt.navigateByDirections(FragmentKt.findNavController(this.fragment), new ActionOnlyNavDirections(R.id.action_edit_empty_fragment_to_edit_switch_camera));
         return UnitValue.INSTANCE;
      }

      return UnitValue.INSTANCE;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch(this.kind) {
      case 0:
         this.navigate((String)value, continuation);
         break;
      case 1:
         this.navigate((String)value, continuation);
         break;
      case 2:
         this.navigate((String)value, continuation);
         break;
      case 3:
         this.navigate((String)value, continuation);
         break;
      case 4:
         ((Number)value).longValue();
         NavControllerKt.navigateByDirections(FragmentKt.findNavController(this.fragment), new ActionOnlyNavDirections(R.id.action_edit_empty_fragment_to_edit_export));
         break;
      case 5:
         // The second element carries the id of the pro frame that needs a purchase
         Pair pair = (Pair)value;
         // The target is set before the null check, so a null second element is still passed to
         // setNavigationTarget.
         this.fragment.setNavigationTarget((String)pair.getSecond());
         if (pair.getSecond() != null) {
            this.fragment.setPendingUpdate(true);
            NavController navController = FragmentKt.findNavController(this.fragment);
            // The purchase cause combines fixed text with the frame id, and cause_category is then
            // set to pay_frame.
            String cause = android.support.v4.media.e_2.r(new StringBuilder("会员边框"), (String)pair.getSecond(), "_内购");
            NavEditOverlayDirections$ActionGlobalPurchase purchase = new NavEditOverlayDirections$ActionGlobalPurchase(cause);
            purchase.arguments.put("cause_category", "pay_frame");
            NavControllerKt.navigateByDirections(navController, purchase);
         }
         break;
      default:
         // The value must be a HashMap; its contents do not affect the destination, which always
         // receives 0.
         HashMap map = (HashMap)value;
         NavControllerKt.navigateByDirections(FragmentKt.findNavController(this.fragment), new EditEmptyOverlayFragmentDirections$ActionEditEmptyFragmentToEditTrialTimeLackFragment(0));
         break;
      }

      return UnitValue.INSTANCE;
   }
}
