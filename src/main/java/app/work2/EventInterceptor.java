package app.work2;

import android.os.Bundle;

/**
 * Logs an event raised inside the app, with its origin and name.
 */
public interface EventInterceptor {
    void logInternalEvent(Bundle bundle, String deepLinkName, String eventName);
}
