/*
 * Play services API client that can also disconnect and start a sign-in reporting to callbacks.
 */
package app.auth;

import app.signin.SignInCallbacks;

public interface AuthClient extends com.google.android.gms.common.api.Api.Client {

    void disconnect();

    void signIn(SignInCallbacks callback);
}
