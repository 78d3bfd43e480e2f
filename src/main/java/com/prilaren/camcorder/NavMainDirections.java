package com.prilaren.camcorder;

/**
 * Actions of the main graph that callers build: the global purchase action.
 */
public class NavMainDirections {
    private NavMainDirections() {
    }

    public static NavMainDirections$ActionGlobalPurchase actionGlobalPurchase(String cause, boolean autoCloseAfterPurchase) {
        return new NavMainDirections$ActionGlobalPurchase(cause, autoCloseAfterPurchase);
    }
}
