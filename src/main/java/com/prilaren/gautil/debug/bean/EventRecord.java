/*
 * Plain data holder pairing an event name with a version and the time it was recorded.
 */
package com.prilaren.gautil.debug.bean;

public class EventRecord {
    public long recordTime;
    public String event;
    public String version;
}
