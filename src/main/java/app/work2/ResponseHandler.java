package app.work2;

import java.util.Map;

/**
 * Handles the outcome of a network request a ResponseCallback passes on.
 */
public interface ResponseHandler {
    void onResponse(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
