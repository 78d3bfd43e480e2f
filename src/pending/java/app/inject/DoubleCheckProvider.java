/*
 * Wraps a Provider held in a volatile field that may be UNINITIALIZED. addListener calls the
 * listener at once with the delegate when one is set. Otherwise, under the instance lock, it
 * chains the listener onto pendingListeners by wrapping the previous chain and the listener in a
 * new e_2 object. The listener is always invoked outside the lock, and get forwards to whatever
 * delegate is current.
 */
package app.inject;

import app.cdn.callback.CdnCallback;
import app.cdn.callback.Lazy;
import app.cdn.callback.Provider;

import com.applovin.exoplayer2.e.b0_2;

public final class DoubleCheckProvider implements Provider, Lazy {
  public static final b0_2 LISTENER_FACTORY = new b0_2(27);
  public static final UploadTaskBase UNINITIALIZED = new UploadTaskBase(1);

  public CdnCallback pendingListeners;
  public volatile Provider delegate;

  public DoubleCheckProvider(b0_2 pendingListeners, Provider delegate) {
    this.pendingListeners = pendingListeners;
    this.delegate = delegate;
  }

  public final void addListener(CdnCallback listener) {
    Provider provider = this.delegate;
    // The unlocked volatile read is the fast path. The second read under the lock covers a
    // delegate that changed after it, so no listener is queued once a delegate is available.
    if (provider != UNINITIALIZED) {
      listener.onResult(provider);
      return;
    }
    Provider current;
    Provider available;
    synchronized (this) {
      current = this.delegate;
      if (current != UNINITIALIZED) {
        available = current;
      } else {
        // not yet provided: queue the listener behind the pending ones
        CdnCallback previous = this.pendingListeners;
        this.pendingListeners = new androidx.camera.camera2.interop.e_2(27, previous, listener);
        available = null;
      }
    }
    if (available != null) {
      listener.onResult(current);
    }
  }

  @Override
  public final Object get() {
    return this.delegate.get();
  }
}
