/*
 * Client contract adding disconnect and a callback-driven signIn operation.
 */
package app.auth;

import app.signin.SignInCallback;

public interface AuthClient extends com.google.android.gms.common.api.c_2 {

    void disconnect();

    void signIn(SignInCallback callback);
}
