/*
 * Unchecked exception type for purchase failures, with no state of its own.
 */
package com.prilaren.camcorder.purchase;

public final class PurchaseException extends RuntimeException {
    public static final int $stable = 0;
}
