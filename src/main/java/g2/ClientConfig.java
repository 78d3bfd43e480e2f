package g2;

import android.accounts.Account;

import androidx.collection.ArraySet;

import app.auth.DefaultOptions;

/**
 * What a sign-in client is set up with: the account, the scopes asked for, the calling package
 * and class, and the sign-in options.
 */
public final class ClientConfig {
    public final Account account;
    public final ArraySet scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final DefaultOptions signInOptions;

    public ClientConfig(Account account, ArraySet scopes, String realClientPackageName, String realClientClassName,
            DefaultOptions signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
