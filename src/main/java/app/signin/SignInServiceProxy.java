/*
 * Hands the given binder and the sign-in service descriptor to the bd base.
 */
package app.signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bd;

public final class SignInServiceProxy extends bd {

  public SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService", 1);
  }
}
