/*
 * Exposes PurchaseService.INSTANCE as a constant that every implementer shares.
 */
package com.prilaren.camcorder.purchase;

public interface PurchaseRepositoryProvider {
    PurchaseService instance = PurchaseService.INSTANCE;
}
