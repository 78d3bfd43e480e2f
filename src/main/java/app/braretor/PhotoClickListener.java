/*
 * Routes a click on a photo-page item to one of two optional callbacks held by the adapter:
 * position 0 runs the camera action, and any other position runs the import action. The callback
 * set is read from the adapter at click time, so callbacks set after the listener was built are
 * still used. When the set or the chosen action is null, the click does nothing.
 */
package app.braretor;

import android.view.View;

import com.prilaren.camcorder.camerakit.adapter.BrareTorPagePhotoAdapter;

import functions.Action;

public final class PhotoClickListener implements View.OnClickListener {

    public final int position;
    public final BrareTorPagePhotoAdapter adapter;

    public PhotoClickListener(BrareTorPagePhotoAdapter adapter, int i) {
        this.position = i;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        BrareTorPagePhotoAdapter photoAdapter = this.adapter;
        // Only position 0 is special; positions such as 3 or -1 both take the import branch.
        switch (i) {
            case 0:
                CallbackSet cameraCallbacks = photoAdapter.getCallbacks();
                if (cameraCallbacks != null) {
                    Action onCameraClick = cameraCallbacks.onCameraClick;
                    if (onCameraClick != null) {
                        onCameraClick.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                CallbackSet importCallbacks = photoAdapter.getCallbacks();
                if (importCallbacks != null) {
                    Action onImportClick = importCallbacks.onImportClick;
                    if (onImportClick != null) {
                        onImportClick.invoke();
                        return;
                    }
                    return;
                }
        }
    }
}
