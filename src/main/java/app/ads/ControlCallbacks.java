/*
 * Callback pair that reports a chosen index and an on or off state change.
 */
package app.ads;

public interface ControlCallbacks {

  void onIndexSelected(int pos);

  void onStateChanged(boolean activated);
}
