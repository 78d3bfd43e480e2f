/*
 * Holds one shared API variant, created once when the class loads, alongside the profile and email
 * scope objects.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import app.gms.ApiVariant;

public abstract class GoogleSignInScopes {

    public static final ApiVariant apiVariant = new ApiVariant(2);

    static {
        new ApiVariant(3);
        new Scope("profile");
        new Scope("email");
    }
}
