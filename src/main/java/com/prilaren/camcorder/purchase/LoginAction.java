/*
 * Stateless marker action: every LoginAction equals every other and shares one fixed hash code.
 */
package com.prilaren.camcorder.purchase;

public final class LoginAction extends PurchaseAction {
    public static final LoginAction instance = new LoginAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the type, so a separately created instance still equals
        // instance.
        if (!(other instanceof LoginAction)) {
            return false;
        }
        other = (LoginAction) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1729305274;
    }

    @Override
    public final String toString() {
        return "Login";
    }
}
