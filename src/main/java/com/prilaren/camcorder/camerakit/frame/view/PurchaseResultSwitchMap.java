/*
 * Lookup table from PurchaseResult ordinal to switch case number: FAIL gets 1, every other result
 * gets 0, and a missing FAIL field is ignored.
 */
package com.prilaren.camcorder.camerakit.frame.view;

import purchase.PurchaseResult;

public abstract class PurchaseResultSwitchMap {
    public static final int[] $SwitchMap$purchase$PurchaseResult;

    static {
        int[] map = new int[PurchaseResult.values().length];
        try {
            map[PurchaseResult.FAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$purchase$PurchaseResult = map;
    }
}
