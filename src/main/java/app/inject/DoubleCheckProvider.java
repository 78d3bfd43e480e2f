/*
 * Holds a volatile delegate that may be the UNINITIALIZED marker. addListener calls a listener at
 * once when the delegate is already set; otherwise, under the object's lock, it chains the
 * listener onto pendingListeners. get forwards straight to whatever delegate currently holds.
 */
package app.inject;

import app.cdn.callback.Lazy;

import deferred.DeferredHandler;
import deferred.DeferredProvider;

import com.applovin.exoplayer2.e.b0_2;

public final class DoubleCheckProvider implements DeferredProvider, Lazy {
  public static final b0_2 LISTENER_FACTORY = new b0_2(27);
  public static final UploadTaskBase UNINITIALIZED = new UploadTaskBase(1);

  public DeferredHandler pendingListeners;
  public volatile DeferredProvider delegate;

  public DoubleCheckProvider(b0_2 pendingListeners, DeferredProvider delegate) {
    this.pendingListeners = pendingListeners;
    this.delegate = delegate;
  }

  public final void addListener(DeferredHandler listener) {
    // A lock-free read handles the common set case; the value is checked again under the lock,
    // because it may change between the two reads.
    DeferredProvider provider = this.delegate;
    if (provider != UNINITIALIZED) {
      listener.onResult(provider);
      return;
    }
    DeferredProvider current;
    DeferredProvider available;
    synchronized (this) {
      current = this.delegate;
      if (current != UNINITIALIZED) {
        available = current;
      } else {
        // not yet provided: queue the listener behind the pending ones
        DeferredHandler previous = this.pendingListeners;
        this.pendingListeners = new androidx.camera.camera2.interop.e_2(27, previous, listener);
        available = null;
      }
    }
    // The listener runs after the synchronized block ends, so it never runs while this object's
    // lock is held.
    if (available != null) {
      listener.onResult(current);
    }
  }

  @Override
  public final Object get() {
    return this.delegate.get();
  }
}
