package app.braretor;

import app.function.Action;
import app.function.BiCallback;
import app.function.LifecycleHook;

/**
 * Mutable bundle of click, cancel, select and dismiss callbacks; any field left unassigned stays
 * null.
 */
public final class CallbackSet {
  public Action onImportClick;
  public Action onCameraClick;
  public Action onCancel;
  public LifecycleHook onSelect;
  public BiCallback onDismiss;
}
