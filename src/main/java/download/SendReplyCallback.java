package download;

/** Listens to a download's progress; kept per URL in DownloadManager.progressListeners. */
public interface SendReplyCallback {
}
