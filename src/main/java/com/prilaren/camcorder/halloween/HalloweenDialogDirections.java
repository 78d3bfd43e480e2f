/*
 * Builds the action from the Halloween pop-up toward the purchase destination; it takes no
 * arguments.
 */
package com.prilaren.camcorder.halloween;

/**
 * Actions from the Halloween pop-up.
 */
public class HalloweenDialogDirections {
    /**
     * Private; only the static factory is used.
     */
    private HalloweenDialogDirections() {
    }

    public static HalloweenDialogDirections$ActionHalloweenDialogToNavPurchase actionHalloweenDialogToNavPurchase() {
        return new HalloweenDialogDirections$ActionHalloweenDialogToNavPurchase();
    }
}
