package com.prilaren.camcorder;

/**
 * Actions of the editor overlay graph that callers build: the global purchase action.
 */
public class NavEditOverlayDirections {
    private NavEditOverlayDirections() {
    }

    public static NavEditOverlayDirections$ActionGlobalPurchase actionGlobalPurchase(String cause) {
        return new NavEditOverlayDirections$ActionGlobalPurchase(cause);
    }
}
