/*
 * Mutable holder of click, cancel, select and dismiss callbacks; PhotoClickListener reads
 * onCameraClick and onImportClick.
 */
package app.braretor;

import functions.Action;
import app.function.BiCallback;
import app.lifecycle.LifecycleHook;

public final class CallbackSet {
  public Action onImportClick;
  public Action onCameraClick;
  public Action onCancel;
  public LifecycleHook onSelect;
  public BiCallback onDismiss;
}
