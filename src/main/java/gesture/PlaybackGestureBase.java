package gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the raw touches of a view into callbacks: onTouch* for every event, onDown/onUp around a
 * gesture, one-finger moves as onOnePointerMoved/onScroll and two-finger moves as
 * onTwoPointerMoved/onScale. Deltas are the movement since the previous event (current minus
 * previous); scale is the finger distance over the previous one. Every callback does nothing here.
 */
public abstract class PlaybackGestureBase {
    private float lastX;
    private float lastY;
    private float lastDistance;
    /**
     * Fingers (one or two) measured at the previous event; 0 after a finger goes down or up, so
     * the next move only takes new starting values.
     */
    private int lastPointers;

    public void handleTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                lastPointers = 1;
                onTouchDown(event, lastX, lastY);
                onDown(event, lastX, lastY);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastPointers = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                int pointers = Math.min(event.getPointerCount(), 2);
                float x = pointers == 2 ? (event.getX(0) + event.getX(1)) / 2f : event.getX();
                float y = pointers == 2 ? (event.getY(0) + event.getY(1)) / 2f : event.getY();
                float distance = pointers == 2 ? distance(event) : 0f;
                float dx = x - lastX;
                float dy = y - lastY;
                boolean measured = pointers == lastPointers;
                float scale = measured && lastDistance > 0f ? distance / lastDistance : 1f;
                lastX = x;
                lastY = y;
                lastDistance = distance;
                lastPointers = pointers;
                if (!measured) {
                    break;
                }
                onTouchMove(event, dx, dy);
                if (pointers == 2) {
                    onTwoPointerMoved(dx, dy, scale);
                    onScale(x, y, scale);
                } else {
                    onOnePointerMoved(dx, dy);
                    onScroll(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp();
                onUp();
                onTouchEnd();
                break;
            case MotionEvent.ACTION_CANCEL:
                onTouchCancel();
                onTouchEnd();
                break;
            default:
                break;
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public void onTouchDown(MotionEvent event, float x, float y) {
    }

    public void onTouchMove(MotionEvent event, float dx, float dy) {
    }

    public void onTouchUp() {
    }

    public void onTouchCancel() {
    }

    public void onTouchEnd() {
    }

    public void onDown(MotionEvent event, float x, float y) {
    }

    public void onUp() {
    }

    public void onScroll(float distanceX, float distanceY) {
    }

    public void onScale(float focusX, float focusY, float scaleFactor) {
    }

    public void onOnePointerMoved(float dx, float dy) {
    }

    public void onTwoPointerMoved(float dx, float dy, float scale) {
    }
}
