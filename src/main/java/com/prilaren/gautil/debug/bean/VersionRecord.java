/*
 * Groups the events logged under one version and tracks, in memory only, which of them are marked
 * active. Both addEvent overloads drop duplicates by event name through isEventExist.
 * getActiveEvents falls back to the full list when nothing is active, which pairs with
 * activeEvents(true) keeping an existing selection instead of overwriting it.
 */
package com.prilaren.gautil.debug.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedList;
import java.util.List;

public class VersionRecord {
    public String version;
    public List<VersionEvent> eventList;
    @JsonIgnore
    public boolean active = false;

    /**
     * The record's own flag is always set. Passing true keeps any existing active selection and
     * marks every event only when none is active; passing false clears every event.
     */
    @JsonIgnore
    public void activeEvents(boolean active) {
        this.active = active;
        if (eventList == null) {
            return;
        }
        if (active && hasActiveEvents()) {
            return;
        }
        for (VersionEvent e : eventList) {
            e.active = active;
        }
    }

    /**
     * Synchronized so that creating the list and checking for duplicates happen together. A second
     * event with an already present name is dropped, whatever its version.
     */
    @JsonIgnore
    public synchronized void addEvent(VersionEvent e) {
        if (eventList == null) {
            eventList = new LinkedList<>();
        }
        if (!isEventExist(e.event)) {
            eventList.add(e);
        }
    }

    @JsonIgnore
    public List<VersionEvent> getActiveEvents() {
        LinkedList<VersionEvent> list = new LinkedList<>();
        if (eventList != null) {
            for (VersionEvent e : eventList) {
                if (e.active) {
                    list.add(e);
                }
            }
        }
        // When no event is active this returns eventList itself, which may be null, rather than
        // the empty new list.
        return list.size() > 0 ? list : eventList;
    }

    @JsonIgnore
    public boolean hasActiveEvents() {
        if (eventList != null) {
            for (VersionEvent e : eventList) {
                if (e.active) {
                    return true;
                }
            }
        }
        return false;
    }

    @JsonIgnore
    public boolean isEventExist(String event) {
        if (eventList == null) {
            return false;
        }
        for (VersionEvent e : eventList) {
            // Entries with a null or empty name never match, so looking up an empty name returns
            // false.
            if (!TextUtils.isEmpty(e.event) && e.event.equals(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The new event takes this record's own version, so callers pass only the name.
     */
    @JsonIgnore
    public synchronized void addEvent(String event) {
        if (eventList == null) {
            eventList = new LinkedList<>();
        }
        if (!isEventExist(event)) {
            eventList.add(new VersionEvent(version, event));
        }
    }
}
