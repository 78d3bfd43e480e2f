/*
 * Mutable holder pairing a select hook with a dismiss callback.
 */
package app.braretor;

import app.function.BiCallback;
import app.lifecycle.LifecycleHook;

public final class CallbackPair {
  public LifecycleHook onSelect;
  public BiCallback onDismiss;
}
