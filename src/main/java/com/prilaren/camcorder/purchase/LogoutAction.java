/*
 * Stateless marker action with type-only equality, a fixed hash code and the display name Logout.
 */
package com.prilaren.camcorder.purchase;

public final class LogoutAction extends PurchaseAction {
    public static final LogoutAction instance = new LogoutAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any LogoutAction matches, even one not created as instance, so identity is not required.
        if (!(other instanceof LogoutAction)) {
            return false;
        }
        other = (LogoutAction) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2068849843;
    }

    @Override
    public final String toString() {
        return "Logout";
    }
}
