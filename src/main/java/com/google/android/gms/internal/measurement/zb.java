package com.google.android.gms.internal.measurement;

/**
 * The level a message is logged at; MultiEventHandler.logEvent picks the logger channel by it.
 */
public enum zb {
    VERBOSE,
    DEBUG,
    WARN,
    ERROR
}
