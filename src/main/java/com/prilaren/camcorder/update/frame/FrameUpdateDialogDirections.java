/*
 * Static factories for the navigation actions leaving the new-frames pop-up: one to the purchase
 * page that passes the caller's cause string along, and one to the frame panel.
 */
package com.prilaren.camcorder.update.frame;

/**
 * Actions from the new-frames pop-up.
 */
public class FrameUpdateDialogDirections {
    private FrameUpdateDialogDirections() {
    }

    public static FrameUpdateDialogDirections$ActionFrameUpdateDialogToNavPurchase actionFrameUpdateDialogToNavPurchase(String cause) {
        return new FrameUpdateDialogDirections$ActionFrameUpdateDialogToNavPurchase(cause);
    }

    public static FrameUpdateDialogDirections$ActionFrameUpdateDialogToFramePanel actionFrameUpdateDialogToFramePanel() {
        return new FrameUpdateDialogDirections$ActionFrameUpdateDialogToFramePanel();
    }
}
