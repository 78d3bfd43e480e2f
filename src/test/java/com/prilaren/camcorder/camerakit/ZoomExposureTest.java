/*
 * Drives the camera screen with synthetic touches: AppRun.touch for one finger and the local pinch
 * helper, built with MotionEvent.obtain, for two. The zoom is read from the texture view's
 * zoomProgress and compared with the wheel's progress and label, and the exposure is read from
 * exposureIndex on cameraView.camera cast to StandInCamera. The three steps share one screen and
 * run in order, and the pinch compares against the zoom the wheel left behind.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import androidx.camera.core.StandInCamera;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragment;
import com.prilaren.camcorder.camerakit.view.CameraFocusView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Zoom and exposure on the camera screen: dragging the zoom wheel zooms the preview in, a pinch
 * zooms it back out, and after a tap on the preview its exposure bar sets the camera's exposure.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomExposureTest {
    @Test
    public void wheelPinchAndExposure() throws Exception {
        AppRun run = AppRun.toCameraScreen();
        CommonCameraFragment camera = (CommonCameraFragment) run.find("com.prilaren.camcorder.camerakit.frag.CommonCameraFragment");

        View wheel = camera.getViewBinding().scrollView;
        // Every wheel touch runs along the wheel's vertical middle.
        float y = wheel.getHeight() / 2f;
        // Drags from right to left in 20-pixel steps; on a 300-pixel-wide wheel it goes down at
        // 290, moves through 270, 250 and so on to 30, and lifts at 10.
        AppRun.touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() - 10, y);
        for (int x = wheel.getWidth() - 30; x > 10; x -= 20) {
            AppRun.touch(wheel, MotionEvent.ACTION_MOVE, x, y);
        }
        AppRun.touch(wheel, MotionEvent.ACTION_UP, 10, y);
        run.settle(10);
        float zoom = camera.cameraView.textureView.zoomProgress;
        assertTrue("the wheel zooms in: " + zoom, zoom > 1.5f);
        // The zoom is 9 times the wheel progress plus 1; with a progress of 0.5 the zoom is 5.5,
        // allowed to be off by at most 0.01.
        assertEquals(9 * camera.getViewBinding().scrollView.getProgress() + 1, zoom, 0.01f);
        // The label is the zoom to one decimal place followed by X in US format, so a zoom of 5.5
        // shows as 5.5X.
        assertEquals(String.format(java.util.Locale.US, "%.1fX", zoom), camera.getViewBinding().tvProgress.getText().toString());

        CameraFocusView preview = camera.cameraView.cameraOverlay;
        float cx = preview.getWidth() / 2f, cy = preview.getHeight() / 2f;
        // The first finger lands at 0.2·cx, the spot where pinch puts pointer 0 for a half of
        // 0.8·cx (cx − 0.8·cx), so the two-finger events carry on this touch.
        AppRun.touch(preview, MotionEvent.ACTION_DOWN, cx * 0.2f, cy);
        // The pointer index 1 is packed into the action bits, marking the second finger going
        // down.
        preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, cx * 0.8f));
        // Moving both fingers to 0.1·cx from the centre shrinks their gap from 1.6·cx to 0.2·cx, a
        // pinch inward, which must lower the zoom.
        preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, cx, cy, cx * 0.1f));
        run.settle(2);
        assertTrue("the pinch zooms out", camera.cameraView.textureView.zoomProgress < zoom);

        // A plain tap at the centre, before the exposure bar is used.
        AppRun.touch(preview, MotionEvent.ACTION_DOWN, cx, cy);
        AppRun.touch(preview, MotionEvent.ACTION_UP, cx, cy);
        run.settle(2);
        View bar = preview.exposureView.binding.exposureBar;
        AppRun.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f);
        // Drags from the bar's middle down to 0.9 of its height.
        AppRun.touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, bar.getHeight() * 0.9f);
        AppRun.touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * 0.9f);
        // Read with no settle after the drag ends.
        int index = ((StandInCamera) camera.cameraView.camera).exposureIndex;
        assertTrue("dragging the bar down lowers the exposure: " + index, index < 0);
    }

    /** Two fingers at half this distance on either side of (cx, cy). */
    private static MotionEvent pinch(int action, float cx, float cy, float half) {
        // The pointer ids are 0 and 1; the first keeps the default id of 0.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
        a.x = cx - half;
        a.y = b.y = cy;
        b.x = cx + half;
        // Arguments in order: down and event time 0, the action, 2 pointers, ids, coordinates,
        // meta state and button state 0, x and y precision 1, then device, edge flags, source and
        // flags all 0.
        return MotionEvent.obtain(0, 0, action, 2, ids, new MotionEvent.PointerCoords[] {a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
