/*
 * Receives a download's lifecycle: onStart on registration, onComplete for each state change, and
 * onError on failure.
 */
package download;

public interface DownloadCallback {
    void onStart();
    void onComplete(DownloadState state);
    void onError();
}
