/*
 * Long-press handler that switches on kind: 0 targets a MultiMediasSelectAdapter.ItemHolder, and
 * any other value a RedeemDialog. For the dialog, its paste label is moved to the text cursor's
 * horizontal position in the edit field and made visible.
 */
package com.prilaren.camcorder.album.adapter;

import android.view.View;
import android.widget.TextView;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.DialogRedeemBinding;
import com.prilaren.camcorder.setting.RedeemDialog;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final Object target;

    public final int kind;

    public ItemLongClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {

        switch (this.kind) {

            case 0:
                ((MultiMediasSelectAdapter.ItemHolder) this.target).getClass();
                break;
            default:
                RedeemDialog dialog = (RedeemDialog) this.target;
                int initialState = RedeemDialog.INITIAL_STATE;
                h_2.g(dialog, "this$0");
                DialogRedeemBinding binding = dialog.binding;
                if (binding != null) {
                    TextView e = binding.editText;
                    // getPrimaryHorizontal gives the x offset of the selection start within the
                    // text layout, which places the label over the cursor.
                    binding.tvPaste.setTranslationX(Float.valueOf(e.getLayout().getPrimaryHorizontal(e.getSelectionStart())));
                    binding.tvPaste.setVisibility(View.VISIBLE);
                    break;
                } else {
                    // Without a binding, this branch ends by throwing a NullPointerException after
                    // h_2.F("r").
                    h_2.F("r");
                    throw null;
                }
        }

        // Returning true tells Android the long press was consumed, so no click follows it.
        return true;
    }
}
