/*
 * Adds a registered event to the recorder's events list, or removes it, as one task on the
 * recorder's executor. Mode 0 appends the event only when no stored item matches it by equalsObj,
 * so repeated registration keeps one copy; any other mode removes the first stored item that
 * matches.
 */
package com.prilaren.gautil.debug;

import com.prilaren.gautil.debug.bean.VersionEvent;

import java.util.Iterator;

public final class EventUpdateTask implements Runnable {

    public final EventRecorder recorder;
    public final VersionEvent event;
    public final int mode;

    public EventUpdateTask(EventRecorder recorder, VersionEvent event, int mode) {
        this.mode = mode;
        this.recorder = recorder;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                boolean exist = false;
                for (VersionEvent item : recorder.events) {
                    if (item.equalsObj(event)) {
                        exist = true;
                        break;
                    }
                }

                if (!exist) {
                    recorder.events.add(event);
                }
                break;
            }
            default: {
                Iterator<VersionEvent> iterator = recorder.events.iterator();
                while (iterator.hasNext()) {
                    VersionEvent item = iterator.next();
                    if (event.equalsObj(item)) {
                        iterator.remove();
                        // Stops at the first match, so only one copy is removed.
                        break;
                    }
                }
                break;
            }
        }
    }
}
