package app.work2;

import java.util.Map;

/**
 * Gets the outcome of a network request: the url, the status code, the error if any, the body and
 * the response headers.
 */
public interface ResponseCallback {
    void onNetworkResponse(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
