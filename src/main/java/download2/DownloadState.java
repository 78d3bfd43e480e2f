/*
 * Download outcomes that DownloadManager.states records against each target file path.
 */
package download2;

public enum DownloadState {
    SUCCESS,
    FAIL,
    ING
}
