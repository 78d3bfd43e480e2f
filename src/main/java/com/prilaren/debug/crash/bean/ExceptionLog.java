/*
 * Holds one uncaught exception as public fields: the class name, the message and the stack frames,
 * ready for Jackson through the empty constructor. equalsObj decides whether two exceptions match,
 * and getStackTraceContent builds the text shown for one.
 */
package com.prilaren.debug.crash.bean;

import android.support.v4.media.e_2;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ExceptionLog {
    public String exceptionClass;
    public String message;
    public StackTraceElement[] stackTracks;

    @JsonIgnore
    public boolean equalsObj(ExceptionLog log) {
        if (exceptionClass == null && log.exceptionClass != null) {
            return false;
        }
        if (exceptionClass != null && !exceptionClass.equals(log.exceptionClass)) {
            return false;
        }
        if (message == null && log.message != null) {
            return false;
        }
        if (message != null && !message.equals(log.message)) {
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
        String content = e_2.r(new StringBuilder(), message, "\n\n");
        for (StackTraceElement stackTrack : stackTracks) {
            content += "\tat " + stackTrack + "\n";
        }
        return content;
    }

    public ExceptionLog() {
    }

    public ExceptionLog(String exceptionClass, String message, StackTraceElement[] stackTracks) {
        this.exceptionClass = exceptionClass;
        this.message = message;
        this.stackTracks = stackTracks;
    }
}
