/*
 * One stored crash or frozen-thread record, where type picks whether exception or anr holds the
 * detail.
 */
package com.prilaren.debug.crash.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class CrashLog {
    public static final int CRASH = 0;
    public static final int ANR = 1;

    public int type;
    public ExceptionLog exception;
    public AnrLog anr;
    public int crashCount;
    public long lastCrashTime;
    public boolean resolved;

    @JsonIgnore
    public String getStackTraceContent() {
        if (type == CrashLog.CRASH && exception != null) {
            return exception.getStackTraceContent();
        }
        if (type == CrashLog.ANR && anr != null) {
            return anr.getStackTraceContent();
        }
        return "";
    }

}
