/*
 * Single-method callback that returns a task's result as an untyped Object.
 */
package com.prilaren.gautil.debug;

public interface ResultCallback {
    void onResult(Object obj);
}
