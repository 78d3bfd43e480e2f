/*
 * Holds one frozen-thread report as public fields: the activity name and the captured stack
 * frames, filled by the two-argument constructor or by Jackson through the empty one.
 */
package com.prilaren.debug.crash.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class AnrLog {
    public String activity;
    public StackTraceElement[] stackTracks;

    @JsonIgnore
    public boolean equalsObj(AnrLog log) {
        if (activity == null && log.activity != null) {
            return false;
        }
        if (activity != null && !activity.equals(log.activity)) {
            return false;
        }
        if (stackTracks == null && log.stackTracks != null) {
            return false;
        }
        if (stackTracks.length != log.stackTracks.length) {
            return false;
        }
        for (int i = 0; i < stackTracks.length; i++) {
            if (!stackTracks[i].equals(log.stackTracks[i])) {
                return false;
            }
        }
        return true;
    }

    @JsonIgnore
    public String getStackTraceContent() {
        if (stackTracks == null) {
            return "";
        }
        String result = "";
        for (StackTraceElement stackTrack : stackTracks) {
            result += "\tat " + stackTrack + "\n";
        }
        return result;
    }

    public AnrLog() {
    }

    public AnrLog(String activity, StackTraceElement[] stackTracks) {
        this.activity = activity;
        this.stackTracks = stackTracks;
    }
}
