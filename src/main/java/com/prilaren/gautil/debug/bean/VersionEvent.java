/*
 * Pairs a version string with an event name; Jackson serializes both public fields, while the
 * active flag is kept out of JSON and lives only in memory.
 */
package com.prilaren.gautil.debug.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class VersionEvent {
    public String version;
    public String event;
    @JsonIgnore
    public boolean active;

    /**
     * No-argument constructor that Jackson uses when building instances from JSON.
     */
    public VersionEvent() {
    }

    public VersionEvent(String version, String event) {
        this.version = version;
        this.event = event;
    }

    /**
     * Matches only when this object's version and event are both non-null and equal to the
     * other's, so two events with null versions never match.
     */
    @JsonIgnore
    public boolean equalsObj(VersionEvent obj) {
        if (obj == null) {
            return false;
        } else {
            if (version != null && version.equals(obj.version)) {
                if (event != null && event.equals(obj.event)) {
                    return true;
                }
            }
            return false;
        }
    }
}
