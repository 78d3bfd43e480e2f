/*
 * Abstract base that adds no members to the sign-in callback stub.
 */
package app.signin;

public abstract class SignInCallbackBase extends SignInCallbackStub {
}
