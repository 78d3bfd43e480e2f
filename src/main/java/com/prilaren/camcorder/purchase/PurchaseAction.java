/*
 * Empty abstract base for the login, logoff and logout action singletons.
 */
package com.prilaren.camcorder.purchase;

public abstract class PurchaseAction {
}
