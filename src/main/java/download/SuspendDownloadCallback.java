/*
 * Turns a download's completion into a Boolean result for a suspended continuation: true when the
 * download succeeds and the downloaded file passes the check against checkFile, false on FAIL or a
 * failed check. onStart and onError do nothing, so failure is seen only through onComplete(FAIL),
 * which the response callback sends before onError. ING notices, sent for every chunk, are
 * ignored.
 */
package download;

import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.camcorder.util.ktx.ContinuationHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import runtime.ResultValue;

public final class SuspendDownloadCallback implements DownloadCallback {
    public final ContinuationHolder continuation;
    public final File checkFile;
    public final File tempFile;
    public final String path;
    public final boolean verifyFile;
    public final DownloadManager manager;

    @Override
    public void onStart() {
    }

    public SuspendDownloadCallback(DownloadManager manager, String path, File checkFile, File tempFile, ContinuationHolder continuation, String tag) {
        this.manager = manager;
        // verifyFile is always true from this constructor, so the success path always runs the
        // file check.
        this.verifyFile = true;
        this.path = path;
        this.checkFile = checkFile;
        this.tempFile = tempFile;
        this.continuation = continuation;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onComplete(DownloadState state) {
        boolean success = false;
        if (state == DownloadState.SUCCESS) {
            if (this.verifyFile) {
                String checkFilePath = this.checkFile.getPath();
                // If no file exists at path, success stays false and the continuation resumes with
                // false.
                if (new File(this.path).exists()) {
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(this.path);
                        success = t0_2.D(checkFilePath, fileInputStream);
                    } catch (IOException | SecurityException ex) {
                        ex.printStackTrace();
                    } finally {
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                    }
                }
                // Called on tempFile whatever the check returns.
                t0_2.o(this.tempFile);
            } else {
                success = true;
            }

            // A null continuation is skipped. Otherwise it resumes once with the check result.
            if (success) {
                if (this.continuation != null) {
                    Object object = ResultValue.constructor_impl(true);
                    this.continuation.continuation.resumeWith(object);
                }
            } else if (this.continuation != null) {
                Object object = ResultValue.constructor_impl(false);
                this.continuation.continuation.resumeWith(object);
            }
        } else if (state == DownloadState.FAIL) {
            if (this.continuation != null) {
                Object object = ResultValue.constructor_impl(false);
                this.continuation.continuation.resumeWith(object);
            }
        }
    }
}
