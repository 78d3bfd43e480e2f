package app.signin;

import android.os.IInterface;

/**
 * The binder interface ISignInCallbacks, through which the sign-in service answers.
 */
public interface SignInCallbacks extends IInterface {
}
