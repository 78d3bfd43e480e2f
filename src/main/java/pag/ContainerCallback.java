/*
 * Receiver of PAG container events; onEnd fires when playback ends or cannot start.
 */
package pag;

public interface ContainerCallback {

    void onReady();

    void onStart();

    void onEnd();
}
