/*
 * Keeps four untyped slots (two handles, a counter and a lock) whose meaning depends on which
 * constructor built the object, and each method casts them back to what that constructor stored.
 * The int constructor sets up a key-to-time cache and two object pools for clearCaches and
 * cacheValue. The no-argument constructor prepares lazy thread start-up for obtainLooper. The
 * e1_2/z_2 constructor feeds fetchConsentInfo. The other constructors detach a web view, inflate a
 * screenshot view, or store flow settings. Calling a method on an object built by a different
 * constructor fails with a ClassCastException or NullPointerException.
 */
package app.ads;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.collection.LruCache;

import app.thumb.ThumbKey;
import app.thumb.TimeKey;
import app.work2.CacheLoader;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.h01;
import com.google.android.gms.internal.consent_sdk.e1_2;
import com.google.android.gms.internal.consent_sdk.f0_2;
import com.google.android.gms.internal.consent_sdk.g_2;
import com.google.android.gms.internal.consent_sdk.n_2;
import com.google.android.gms.internal.consent_sdk.w0_2;
import com.google.android.gms.internal.consent_sdk.w_2;
import com.google.android.gms.internal.consent_sdk.x0_2;
import com.google.android.gms.internal.consent_sdk.y_2;
import com.google.android.gms.internal.consent_sdk.z_2;

import consent.PrivacyOptionsStatus;

import f3.CameraConditionMatcher;

import app.render.ObjectFactory;

import app.pool.ObjectPool;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdLoaderHelper {

  public Object primaryHandle;
  public Object secondaryHandle;
  public int counter;
  public Object lock;

  public AdLoaderHelper() {
    primaryHandle = null;
    secondaryHandle = null;
    counter = 0;
    lock = new Object();
  }

  /**
   * Cache mode: primaryHandle holds the cache, secondaryHandle pools ThumbKey lookup keys, and
   * lock pools TimeKey values; counter and both pools get 10,000.
   */
  public AdLoaderHelper(int maxCount) {
    counter = 10_000;
    primaryHandle = new CacheLoader(this);
    secondaryHandle = new ObjectPool(10_000, new ObjectFactory(1));
    lock = new ObjectPool(10_000, new ObjectFactory(2));
  }

  /**
   * Records the web view's layout params, its parent ViewGroup and its child index, then detaches
   * it from that parent. Throws EndBoutCallback when the parent is missing or is not a ViewGroup.
   */
  public AdLoaderHelper(fx webView) throws EndBoutCallback {
    ViewGroup.LayoutParams params = webView.getLayoutParams();
    ViewParent parent = webView.getParent();
    lock = webView.Q();
    primaryHandle = params;
    if (parent == null || !(parent instanceof ViewGroup)) {
      throw new EndBoutCallback("Could not get the parent of the WebView for an overlay.");
    }
    secondaryHandle = parent;
    // The index must be read before removeView, because afterwards the view is no longer a child
    // and the index is lost.
    counter = ((ViewGroup) parent).indexOfChild(webView.o());
    ((ViewGroup) secondaryHandle).removeView(webView.o());
    webView.c1(true);
  }

  /**
   * Consent mode: counter and lock start at 0 and UNKNOWN until fetchConsentInfo overwrites them.
   */
  public AdLoaderHelper(e1_2 zzs, z_2 zzx) {
    counter = 0;
    lock = PrivacyOptionsStatus.UNKNOWN;
    primaryHandle = zzs;
    secondaryHandle = zzx;
  }

  /**
   * Inflates the screenshot view into the given parent; counter keeps the drawable id. Its click
   * listener is ClickHandler type 5, which does nothing.
   */
  public AdLoaderHelper(ViewGroup recyclerView, Context context) {
    View shotView = LayoutInflater.from(context).inflate(R.layout.view_vx_img_example,
        recyclerView,
        false);
    primaryHandle = shotView;
    recyclerView.addView(shotView);
    counter = R.drawable.pc_shot;
    secondaryHandle = (ImageView) ((View) primaryHandle).findViewById(R.id.btn_close);
    ImageView shotImageView = ((View) primaryHandle).findViewById(R.id.iv_shot);
    lock = shotImageView;
    shotImageView.setImageResource(counter);
    ((View) primaryHandle).setOnClickListener(new ClickHandler(this, 5));
  }

  public AdLoaderHelper(int glProgram, kotlin.coroutines.CoroutineContext coroutineContext,
      kotlinx.coroutines.channels.BufferOverflow buffer,
      kotlinx.coroutines.flow.Flow flow) {
    primaryHandle = flow;
    counter = glProgram;
    secondaryHandle = buffer;
    lock = coroutineContext;
  }

  /**
   * Empties the cache and both pools, so it is valid only in cache mode.
   */
  public final synchronized void clearCaches() {
    ((LruCache) primaryHandle).evictAll();
    ((ObjectPool) secondaryHandle).clear();
    ((ObjectPool) lock).clear();
  }

  /**
   * Stores totalUs under the pair (m3u8Url, duration) unless an entry already exists, so the first
   * value wins. A pooled ThumbKey serves as the lookup key. It is then kept as the cache key, or
   * handed back to the pool when the pair is a duplicate.
   */
  public final synchronized void cacheValue(Object m3u8Url, long duration, long totalUs) {
    ThumbKey thumbKey = (ThumbKey) ((ObjectPool) secondaryHandle).acquire();
    thumbKey.key = m3u8Url;
    thumbKey.position = duration;
    if (((LruCache<ThumbKey, TimeKey>) primaryHandle).get(thumbKey) == null) {
      TimeKey timeKey = (TimeKey) ((ObjectPool) lock).acquire();
      timeKey.position = totalUs;
      ((LruCache<ThumbKey, TimeKey>) primaryHandle).put(thumbKey, timeKey);
    } else {
      ((ObjectPool) secondaryHandle).release(thumbKey);
    }
  }

  /**
   * Returns the looper of a shared HandlerThread. The thread is started only when counter is 0 and
   * no thread exists yet. Every call increments counter, and all of it runs under lock.
   */
  public final Looper obtainLooper() {
    synchronized (lock) {
      if (counter == 0) {
        if ((HandlerThread) primaryHandle == null) {
          CameraConditionMatcher.log("Starting the looper thread.");
          Thread thread = new HandlerThread("LooperProvider");
          primaryHandle = thread;
          thread.start();
          secondaryHandle = new h01(((HandlerThread) primaryHandle).getLooper());
          CameraConditionMatcher.log("Looper thread started.");
        } else {
          // A thread already exists with counter at 0, so threads waiting on lock are woken
          // instead of a second thread being started.
          CameraConditionMatcher.log("Resuming the looper thread");
          lock.notifyAll();
        }
      } else {
        // With counter above 0 the thread must already exist; the thread and an error message are
        // passed to c_2.j.
        com.bumptech.glide.c_2.j(
            (HandlerThread) primaryHandle, "Invalid state: handlerThread should already been initialized.");
      }

      counter++;

      return ((HandlerThread) primaryHandle).getLooper();
    }
  }

  /**
   * Turns the response in secondaryHandle into a w_2 of (status code, privacy-options status, form
   * info). Along the way it saves the misconfiguration flag and the stored_info set, and queues
   * write or clear tasks. Any throwable, including x0_2, is rethrown unchanged.
   */
  public final w_2 fetchConsentInfo() {
    try {
      z_2 responseWrapper = ((z_2) secondaryHandle);

      // Code 8 marks a misconfigured publisher. The flag is saved before the checks below, so it
      // is stored even though code 8 then throws.
      boolean isPubMisconfigured = responseWrapper.b == 8;
      if (isPubMisconfigured) {
        ((e1_2) primaryHandle).c.b.edit().putBoolean("is_pub_misconfigured", true).apply();
      } else {
        ((e1_2) primaryHandle).c.b.edit().putBoolean("is_pub_misconfigured", false).apply();
      }

      // Status codes are one-based; zero stands for a missing value.
      if (responseWrapper.b == 0) {
        throw new NullPointerException();
      }
      // Trace: b = 2, 3 or 4 give 3; b = 5 gives 2; b = 6 gives 1; b = 7 and 8 throw their own
      // messages; b = 1 or anything above 8 is an invalid response.
      switch (responseWrapper.b - 1) {
        case 1:
        case 2:
        case 3:
          counter = 3;
          break;
        case 4:
          counter = 2;
          break;
        case 5:
          counter = 1;
          break;
        case 6:
          throw new x0_2(1, "Invalid response from server: " + (String) responseWrapper.e);
        case 7:
          throw new x0_2(3, "Publisher misconfiguration: " + (String) responseWrapper.e);
        default:
          throw new x0_2(1, "Invalid response from server.");
      }

      if (responseWrapper.c == 0) {
        throw new NullPointerException();
      }
      // c = 2 means REQUIRED, c = 3 means NOT_REQUIRED, and any other nonzero code is rejected.
      switch (responseWrapper.c - 1) {
        case 1:
          lock = PrivacyOptionsStatus.REQUIRED;
          break;
        case 2:
          lock = PrivacyOptionsStatus.NOT_REQUIRED;
          break;
        default:
          throw new x0_2(1, "Invalid response from server.");
      }

      // Form info exists only when field a is non-null.
      n_2 formInfo = responseWrapper.a == null ? null
          : new n_2((String) responseWrapper.d,
              responseWrapper.a);

      g_2 consentPrefs = ((e1_2) primaryHandle).c;
      // Copying into a HashSet drops duplicate entries before they are saved.
      Set<String> storedInfoSet = new HashSet<>((List<String>) responseWrapper.f);
      consentPrefs.b.edit().putStringSet("stored_info", storedInfoSet).apply();

      // An action code of 2 queues a write and 3 queues a clear. Other nonzero codes are skipped
      // and 0 throws. Tasks go to executorHolder.a.execute and do not run on this thread.
      for (y_2 action : (List<y_2>) responseWrapper.g) {
        if (action.b == 0) {
          throw new NullPointerException();
        }
        String str;
        switch (action.b - 1) {
          case 1:
            str = "write";
            break;
          case 2:
            str = "clear";
            break;
          default:
            str = null;
            break;
        }
        if (str != null) {
          e1_2 consentStore = (e1_2) primaryHandle;
          w0_2 executorHolder = consentStore.a;
          android.support.v4.media.i_2 task = new android.support.v4.media.i_2(
              str, action.a, new f0_2[]{consentStore.b}, 10);
          executorHolder.a.execute(task);
        }
      }

      return new w_2(counter, (PrivacyOptionsStatus) lock, formInfo);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates; the RuntimeException return
    // type only lets callers write throw.
    throw (T) thrown;
  }
}
