/*
 * Debug menu dialog in the Dialog style; onCreate inflates the menu layout and gives each of its
 * three entries a DebugMenuClickListener whose action code (0 event debug, 1 crash debug, 2 close)
 * decides what a tap does.
 */
package debug;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.changpeng.oldreel.dv.R;

public final class DebugMenuDialog extends Dialog {

    public DebugMenuDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_debug_menu);
        this.findViewById(R.id.tv_event_debug).setOnClickListener(new DebugMenuClickListener(this, 0));
        this.findViewById(R.id.tv_crash_debug).setOnClickListener(new DebugMenuClickListener(this, 1));
        this.findViewById(R.id.tv_close).setOnClickListener(new DebugMenuClickListener(this, 2));
    }
}
