/*
 * A single click listener that picks its action from the type code given at construction and casts
 * target to the class that action needs.
 */
package app.ads;

import android.view.View;

import debug.ui.VersionFilterHolder;
import debug.ui.VersionOptionHolder;

import browse.LoadingDialog;

public final class ClickHandler implements View.OnClickListener {

  public final int type;
  public final Object target;

  public ClickHandler(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    // Type 0 sets close type 2 and finishes the owner's activity, and type 1 dismisses a
    // LoadingDialog. Types 2 to 5 do nothing. Type 6 and every other value forward a click to a
    // holder's selection view. A target of the wrong class throws ClassCastException.
    switch (type) {
      case 0:
        UploadResultHandler owner = (UploadResultHandler) target;
        owner.closeType = 2;
        owner.activity.finish();
        break;
      case 1:
        final LoadingDialog dlg = (LoadingDialog) target;
        dlg.dismiss();
        break;
      case 2:
      case 3:
      case 4:
      case 5:
        break;
      case 6:
        final VersionFilterHolder holder = (VersionFilterHolder) target;
        holder.cbSelect.callOnClick();
        break;
      default:
        final VersionOptionHolder optionHolder = (VersionOptionHolder) target;
        optionHolder.viewSelect.callOnClick();
        break;
    }
  }
}
