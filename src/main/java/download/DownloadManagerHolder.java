/*
 * Holds the single shared DownloadManager, created when this class is initialized.
 */
package download;

public abstract class DownloadManagerHolder {
    public static final DownloadManager manager = new DownloadManager();
}
