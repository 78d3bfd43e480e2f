/*
 * Stateless marker action: any two LogoffAction objects are equal and share one fixed hash code.
 */
package com.prilaren.camcorder.purchase;

public final class LogoffAction extends PurchaseAction {
    public static final LogoffAction instance = new LogoffAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoffAction)) {
            return false;
        }
        other = (LogoffAction) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -2068850322;
    }

    @Override
    public final String toString() {
        return "Logoff";
    }
}
