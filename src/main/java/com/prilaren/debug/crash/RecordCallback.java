/*
 * Single-method callback that receives a requested result as one Serializable value.
 */
package com.prilaren.debug.crash;

import java.io.Serializable;

public interface RecordCallback {
    void onResult(Serializable serializable);
}
