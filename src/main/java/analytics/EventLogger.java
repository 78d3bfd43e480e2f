/*
 * Every public entry point except the typeface helper ends in logEvent, which holds events in
 * AnalyticsRegistry.registeredEvents while no provider is set. Once AnalyticsRegistry.holder holds
 * a provider, the next call first sends the held events and then its own. The registry's holder
 * and queue are read and changed under the lock on AnalyticsRegistry.class.
 */
package analytics;

import android.graphics.Typeface;
import android.widget.TextView;

import statistics.AnalyticsRegistry;
import tracking.AnalyticsProvider;

/**
 * Sends named events to the analytics provider registered in AnalyticsRegistry. The screen
 * specific methods differ only by name at their call sites; each sends its event as given.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void logEvent(String event) {
        // A null name is dropped here, so it is never queued and the queue holds only non-null
        // names.
        if (event == null) {
            return;
        }
        // The holder check, the flush and the send happen under one lock, so concurrent callers of
        // this method cannot interleave a send between the flush and the clear.
        synchronized (AnalyticsRegistry.class) {
            AnalyticsProvider provider = AnalyticsRegistry.holder;
            // Before the start has set the provider, events wait in registeredEvents.
            if (provider == null) {
                AnalyticsRegistry.registeredEvents.add(event);
                return;
            }
            // Held events go out in the order they were queued: with "a" and "b" held, a call with
            // "c" sends a, b, then c.
            for (String pending : AnalyticsRegistry.registeredEvents) {
                provider.logEvent(pending);
            }
            // Clearing after the loop stops later calls from sending the same held events again.
            AnalyticsRegistry.registeredEvents.clear();
            provider.logEvent(event);
        }
    }

    public static void log(String event) {
        logEvent(event);
    }

    /**
     * The object itself is dereferenced here, so a null argument throws NullPointerException
     * before logEvent's null check is reached.
     */
    public static void log(event.AnalyticsEvent analyticsEvent) {
        logEvent(analyticsEvent.name);
    }

    public static void track(stats.StatEvent statEvent) {
        logEvent(statEvent.name);
    }

    public static void logEventItem(event.EventItem item) {
        logEvent(item.getName());
    }

    public static void logDebug(String event) {
        logEvent(event);
    }

    public static void logEventDetail(String event) {
        logEvent(event);
    }

    public static void logHomeEvent(String event) {
        logEvent(event);
    }

    public static void logRenderEvent(String event) {
        logEvent(event);
    }

    public static void logFrameEvent(String event) {
        logEvent(event);
    }

    public static void logImportEvent(String event) {
        logEvent(event);
    }

    public static void logPageEvent(String event) {
        logEvent(event);
    }

    public static void logSlideEvent(String event) {
        logEvent(event);
    }

    public static void logStatEvent(String event) {
        logEvent(event);
    }

    public static void logDynamicEvent(String event) {
        logEvent(event);
    }

    public static void logEditEvent(String event) {
        logEvent(event);
    }

    public static void logGlobalEvent(String event) {
        logEvent(event);
    }

    public static void logProjectEvent(String event) {
        logEvent(event);
    }

    public static void logRateEvent(String event) {
        logEvent(event);
    }

    public static void logTrialEvent(String event) {
        logEvent(event);
    }

    public static void logUnlockEvent(String event) {
        logEvent(event);
    }

    public static void logVipEvent(String event) {
        logEvent(event);
    }

    public static void s(String event) {
        logEvent(event);
    }

    public static void sat(String event) {
        logEvent(event);
    }

    public static void sendEvent(String event) {
        logEvent(event);
    }

    public static void trackEvent(String event) {
        logEvent(event);
    }

    public static void trackPreviewEvent(String event) {
        logEvent(event);
    }

    public static void trackProjectEvent(String event) {
        logEvent(event);
    }

    /**
     * Keeps the text view's typeface family and makes it bold.
     */
    public static void applyBoldFontToText(TextView textView) {
        // Passing the current typeface keeps its family, and only the bold style is added.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
