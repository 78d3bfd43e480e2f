/*
 * Forwards the h callback to the owner's web view by calling j0 on it, ignoring all four
 * arguments.
 */
package app.ads;

import com.google.android.gms.internal.ads.dy;
import com.google.android.gms.internal.ads.fx;

public final class AdEventForwarder implements dy {

  public final UploadResultHandler owner;

  public AdEventForwarder(UploadResultHandler owner) {
    this.owner = owner;
  }

  @Override
  public final void h(String eventName, int layoutId, String tag, boolean showingTitle) {
    final fx webView = owner.webView;
    // The owner's webView may be null, and the event is then dropped.
    if (webView != null) {
      webView.j0();
    }
  }
}
