/*
 * A callback with one method that receives a Bundle and a string.
 */
package app.listener;

import android.os.Bundle;

public interface BundleListener {

    void onBundle(final Bundle data, final String from);
}
