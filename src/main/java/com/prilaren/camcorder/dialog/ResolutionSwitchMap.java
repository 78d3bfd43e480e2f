/*
 * Builds a fixed table from each ResolutionLimit constant's ordinal to a case number from 1 to 12,
 * in the order listed. Because the table is indexed by ordinal, a lookup yields the same number
 * whatever order the enum declares its constants in.
 */
package com.prilaren.camcorder.dialog;

import config.ResolutionLimit;

public abstract class ResolutionSwitchMap
{
    public static final int[] $SwitchMap$config$ResolutionLimit;

    static {
        // The table is sized by the enum's current constant count, and the slot of any constant
        // not listed below stays 0.
        final int[] map = new int[ResolutionLimit.values().length];
        try {
            map[ResolutionLimit.ONLINE_RULE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit.NO_LIMIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._1920.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._1600.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._1440.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._1280.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._1080.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._960.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._800.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._720.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._540.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResolutionLimit._360.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$config$ResolutionLimit = map;
    }
}
