/*
 * Declares two callbacks, one for recording progress and one for integer status codes.
 */
package com.prilaren.camcorder.camerakit.view;

public interface RecordEventListener {

    void onProgress(int progress);

    void onStatus(int status);
}
