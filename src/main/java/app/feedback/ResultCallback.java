/*
 * Receives one result as a plain Object; implementers cast it to the type they expect.
 */
package app.feedback;

public interface ResultCallback {
    void onResult(Object o);
}
