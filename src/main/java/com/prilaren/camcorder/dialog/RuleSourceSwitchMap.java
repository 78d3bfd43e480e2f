/*
 * Maps each CodecMode constant's ordinal to a case number: ONLINE_RULE to 1, SOFTWARE to 2 and
 * HARDWARE to 3. Any other constant's slot stays 0, and a constant absent at run time is skipped
 * through the caught NoSuchFieldError.
 */
package com.prilaren.camcorder.dialog;

import config.CodecMode;

public abstract class RuleSourceSwitchMap
{
    public static final int[] $SwitchMap$config$CodecMode;

    static {
        final int[] map = new int[CodecMode.values().length];
        try {
            map[CodecMode.ONLINE_RULE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CodecMode.SOFTWARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CodecMode.HARDWARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$config$CodecMode = map;
    }
}
