package browse;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog shown while something loads; callers dismiss it when done.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
