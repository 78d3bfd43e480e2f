/*
 * Keeps an amount field to a decimal with at most two fractional digits. After each edit it caps
 * the length at 8, cuts extra decimals, turns a lone dot into "0." and collapses a leading zero
 * that is not followed by a dot, then sets the submit button's selected state from the form's
 * validation.
 */
package app.feedback;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.prilaren.feedback.RefundFormActivity;

public final class DecimalInputWatcher implements TextWatcher {

    public final RefundFormActivity activity;
    public EditText editText;

    public DecimalInputWatcher(RefundFormActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = null;
        this.editText = editText;
    }

    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editText;
        if (editText == null) return;
        try {
            String text = editable.toString();
            // Detached while the text is rewritten so the replace calls below do not re-enter this
            // method; it is reattached once the fixes are done.
            editText.removeTextChangedListener(this);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                // For "12.345" the dot is at index 2 and three digits follow it, so the text
                // becomes "12.34".
                text = text.substring(0, text.indexOf(".") + 2 + 1);
                editable.replace(0, editable.length(), text.trim());
            }
            if (text.trim().equals(".")) {
                text = "0" + text;
                editable.replace(0, editable.length(), text.trim());
            }
            // Works on the possibly shortened text: "05" becomes "0", while "0.5" and "0" stay as
            // they are.
            if (text.startsWith("0") && text.trim().length() > 1 && !text.startsWith(".", 1)) {
                editable.replace(0, editable.length(), "0");
            }
            editText.addTextChangedListener(this);
            this.activity.tvSubmit.setSelected(this.activity.validateForm(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
