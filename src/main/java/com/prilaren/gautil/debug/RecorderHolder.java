/*
 * Holds the one EventRecorder that tasks reach through a static field.
 */
package com.prilaren.gautil.debug;

public abstract class RecorderHolder {
    public static final EventRecorder recorder = new EventRecorder();
}
