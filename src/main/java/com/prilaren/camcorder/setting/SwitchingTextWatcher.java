/*
 * One text watcher shared by two screens, with kind choosing which: kind 0 drives a RedeemDialog,
 * and any other kind drives a RefundFormActivity. For the redeem dialog, each edit hides the error
 * text and colours the confirm label by whether the input is empty. For the refund form, each edit
 * re-validates the form to set the submit view's selected state and updates the character counter
 * for the details field.
 */
package com.prilaren.camcorder.setting;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.DialogRedeemBinding;
import com.prilaren.feedback.RefundFormActivity;

public final class SwitchingTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Cast to RedeemDialog or RefundFormActivity according to kind, so the two must be paired
     * correctly at construction. A mismatch fails with ClassCastException.
     */
    public final Object target;

    public SwitchingTextWatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    public final void afterTextChanged(Editable editable) {
        int n = this.kind;
        boolean bl = false;
        Object object = this.target;
        if (n != 0) {
            RefundFormActivity activity = (RefundFormActivity)object;
            bl = activity.validateForm(false);
            activity.tvSubmit.setSelected(bl);
        } else {
            RedeemDialog dialog = (RedeemDialog)object;
            DialogRedeemBinding binding = dialog.binding;
            if (binding == null) {
                h_2.F("r");
                throw null;
            }
            // 4 is View.INVISIBLE, so the error line keeps its space in the layout while hidden.
            binding.tvError.setVisibility(4);
            if (editable != null) {
                DialogRedeemBinding binding2 = dialog.binding;
                if (binding2 == null) {
                    h_2.F("r");
                    throw null;
                }
                bl = editable.length() > 0;
                // Example: an empty field gives #727483, while a single typed character gives
                // #A3DBFE.
                binding2.tvConfirm.setTextColor(Color.parseColor(bl ? "#A3DBFE" : "#727483"));
            }
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        if (this.kind != 0) {
            RefundFormActivity refundFormActivity = (RefundFormActivity)this.target;
            // The counter changes only while editText refers to the details field and the text is
            // at most 100 characters long. Beyond that, the last count shown stays.
            if (refundFormActivity.editText == refundFormActivity.etDetailsContent && charSequence.length() <= 100) {
                refundFormActivity.tvDetailsNum.setText((CharSequence)refundFormActivity.getString(R.string.adlib_text_details_num, new Object[]{charSequence.length()}));
            }
        }
    }
}
