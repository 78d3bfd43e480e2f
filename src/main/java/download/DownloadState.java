/*
 * States a download passes through; ING marks a transfer that is in flight.
 */
package download;

public enum DownloadState {
    SUCCESS,
    FAIL,
    ING
}
