/*
 * Marker interface with no members; KeyboardLayoutListener casts its mode 0 target to it.
 */
package com.prilaren.camcorder.helper;

public interface RedeemHost {
}
