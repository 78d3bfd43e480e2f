/*
 * Two-step deferred action on MediaActivity: action 0 schedules action 1 on the content view 20 ms
 * later, and action 1, like any other code, calls showContent(false) only while hasContent() is
 * false.
 */
package app.album;

import com.prilaren.camcorder.album.MediaActivity;

public class MediaRunnable implements Runnable {
    private final int action;
    private final MediaActivity activity;

    public MediaRunnable(MediaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                MediaActivity a = activity;
                // postDelayed runs the follow-up on the content view's UI thread after 20 ms.
                a.binding.contentView.postDelayed(new MediaRunnable(a, 1), 20L);
                break;
            }
            default: {
                MediaActivity a = activity;
                if (!a.hasContent()) {
                    a.showContent(false);
                }
            }
        }
    }
}
