/*
 * A RelativeLayout that lets a TouchHandler, set up with a project name, event name and online
 * parameter key, observe touches passing through it while the children still receive them.
 */
package app.ads;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import workmanager.ipc.TouchHandler;

public final class AdTouchLayout extends RelativeLayout {

  public final TouchHandler touchHandler;
  public boolean touchBlocked;

  public AdTouchLayout(Activity context, String projectName, String eventName,
      String onlineParamKey) {
    super(context);
    touchHandler = new TouchHandler(context);
    touchHandler.id = projectName;
    touchHandler.key = eventName;
    touchHandler.label = onlineParamKey;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // touchBlocked only stops observation. Returning false always leaves the event to the
    // children.
    if (!touchBlocked) {
      touchHandler.processTouch(ev);
    }
    return false;
  }
}
