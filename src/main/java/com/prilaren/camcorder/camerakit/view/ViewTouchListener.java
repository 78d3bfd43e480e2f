/*
 * A single touch listener class shared by five screens, with the type field choosing the branch.
 * Type 0 handles the camera focus view: a tap focuses at the touch point, and a two-finger pinch
 * changes the zoom scale. Types 1 to 3 forward events to the handler of a crop view, a playback
 * progress view or an edit fragment. Any other type lets the share dialog's content be dragged
 * down and then either dismissed or sprung back. Every branch returns true, so events are always
 * consumed, even when a branch ignores them.
 */
package com.prilaren.camcorder.camerakit.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.view.exposure.ExposureView;
import com.prilaren.camcorder.databinding.DialogShareBinding;
import com.prilaren.camcorder.edit.EditCropView;
import com.prilaren.camcorder.edit.PlaybackProgressView;
import com.prilaren.camcorder.edit.fragment.EditStateFragment;
import com.prilaren.camcorder.setting.ShareDialog;

import app.animation.AlphaFadeController;
import gesture.TapGestureDetector;

public final class ViewTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch; every value above 3 goes to the share dialog branch.
     */
    public final int type;
    public final Object target;

    /**
     * The target is cast to the class that matches type, so the two must be given as a consistent
     * pair.
     */
    public ViewTouchListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                CameraFocusView cameraFocusView = (CameraFocusView) obj;
                h_2.g(cameraFocusView, "this$0");
                // When canZoom is false the event is ignored but still consumed, so taps do not
                // reach views below either.
                if (motionEvent != null && cameraFocusView.canZoom) {
                    TapGestureDetector tapDetector = cameraFocusView.gestureHelper;
                    GestureState gestureState = cameraFocusView.touchHandler;
                    h_2.g(gestureState, "gestureCallback");
                    int actionMasked = motionEvent.getActionMasked();
                    PointF pointF = tapDetector.downPoint;
                    // The masked actions are 0 DOWN, 1 UP, 2 MOVE, 5 POINTER_DOWN and 6
                    // POINTER_UP.
                    if (actionMasked != 0) {
                        CameraFocusView cameraFocusView2 = gestureState.owner;
                        if (actionMasked != 1) {
                            if (actionMasked != 2) {
                                if (actionMasked != 5) {
                                    if (actionMasked == 6 && cameraFocusView2.getCanZoom()) {
                                        CameraHelpCallback cameraHelpCallback = cameraFocusView2.getCameraHelpCallback();
                                        if (cameraHelpCallback != null) {
                                            ((CameraHelpDelegate) cameraHelpCallback).cameraView.getCameraViewCallback();
                                        }
                                    }
                                } else if (cameraFocusView2.getCanZoom()) {
                                    // When a second finger goes down, the fragment is told
                                    // onRecordingEnded through the callback chain before the pinch
                                    // starts.
                                    CameraHelpCallback cameraHelpCallback2 = cameraFocusView2.getCameraHelpCallback();
                                    if (cameraHelpCallback2 != null) {
                                        CameraViewCallback cameraViewCallback2 = ((CameraHelpDelegate) cameraHelpCallback2).cameraView.getCameraViewCallback();
                                        if (cameraViewCallback2 != null) {
                                            ((com.prilaren.camcorder.camerakit.frag.CameraFragmentCallback) cameraViewCallback2).fragment.onRecordingEnded();
                                        }
                                    }
                                    // Clamps the scale to the range from 0 to minZoomScale, which
                                    // acts as the upper bound here.
                                    cameraFocusView2.setCurZoomScale(Math.max(Math.min(cameraFocusView2.getCurZoomScale(), cameraFocusView2.minZoomScale), 0.0f));
                                    // Records the starting finger distance, so the first MOVE
                                    // measures its change from the moment the second finger
                                    // landed.
                                    gestureState.lastDistance = CameraFocusView.getPinchDistance(cameraFocusView2, motionEvent);
                                }
                            } else if (motionEvent.getPointerCount() == 2) {
                                // The width check prevents a division by zero in the scale step
                                // below.
                                if (cameraFocusView2.getCanZoom() && cameraFocusView2.getWidth() != 0) {
                                    // Only take a new pinch distance while both pointers lie within the view's bounds
                                    boolean bothInside = false;
                                    if (motionEvent.getPointerCount() == 2) {
                                        float firstX = motionEvent.getX(0);
                                        float firstY = motionEvent.getY(0);
                                        float secondX = motionEvent.getX(1);
                                        float secondY = motionEvent.getY(1);
                                        boolean firstInside = cameraFocusView2.getX() <= firstX && firstX <= cameraFocusView2.getX() + cameraFocusView2.getWidth()
                                                && cameraFocusView2.getY() <= firstY && firstY <= cameraFocusView2.getY() + cameraFocusView2.getHeight();
                                        boolean secondInside = cameraFocusView2.getX() <= secondX && secondX <= cameraFocusView2.getX() + cameraFocusView2.getWidth()
                                                && cameraFocusView2.getY() <= secondY && secondY <= cameraFocusView2.getY() + cameraFocusView2.getHeight();
                                        if (firstInside && secondInside) {
                                            bothInside = true;
                                        }
                                    }
                                    // If either finger is outside the view, the previous distance
                                    // is reused, so the change is 0 and the zoom stays where it
                                    // is.
                                    float pinchDistance = bothInside ? CameraFocusView.getPinchDistance(cameraFocusView2, motionEvent) : gestureState.lastDistance;
                                    float f = pinchDistance - gestureState.lastDistance;
                                    // The change in distance is scaled by 2 / width: on a 1000 px
                                    // wide view, spreading the fingers 100 px adds 0.2, and
                                    // pinching in subtracts.
                                    cameraFocusView2.setCurZoomScale((((f * 2) / cameraFocusView2.getWidth()) * 1.0f) + cameraFocusView2.getCurZoomScale());
                                    cameraFocusView2.setCurZoomScale(Math.max(Math.min(cameraFocusView2.getCurZoomScale(), cameraFocusView2.minZoomScale), 0.0f));
                                    // Stored so that the next MOVE measures only its own
                                    // increment.
                                    gestureState.lastDistance = pinchDistance;
                                    CameraHelpCallback cameraHelpCallback3 = cameraFocusView2.getCameraHelpCallback();
                                    if (cameraHelpCallback3 != null) {
                                        // The clamped scale is pushed to the fragment through
                                        // setSharedZoomScale on every pinch step.
                                        float curZoomScale = cameraFocusView2.getCurZoomScale();
                                        CameraViewCallback cameraViewCallback3 = ((CameraHelpDelegate) cameraHelpCallback3).cameraView.getCameraViewCallback();
                                        if (cameraViewCallback3 != null) {
                                            ((com.prilaren.camcorder.camerakit.frag.CameraFragmentCallback) cameraViewCallback3).fragment.setSharedZoomScale(curZoomScale);
                                        }
                                    }
                                }
                            } else {
                                motionEvent.getPointerCount();
                            }
                        } else {
                            // A tap is an UP within 300 ms of DOWN and less than 50 px from it on
                            // each axis: (100,100) to (130,140) counts, while (100,100) to
                            // (160,100) does not.
                            PointF pointF2 = tapDetector.upPoint;
                            pointF2.set(motionEvent.getX(), motionEvent.getY());
                            if (System.currentTimeMillis() - tapDetector.downTime < 300 && Math.abs(pointF2.x - pointF.x) < 50.0f && Math.abs(pointF2.y - pointF.y) < 50.0f) {
                                CameraHelpCallback cameraHelpCallback4 = cameraFocusView2.getCameraHelpCallback();
                                if (cameraHelpCallback4 != null) {
                                    ((CameraHelpDelegate) cameraHelpCallback4).cameraView.setFocusPoint(motionEvent.getX(), motionEvent.getY());
                                }
                                CameraHelpCallback cameraHelpCallback5 = cameraFocusView2.getCameraHelpCallback();
                                if (cameraHelpCallback5 != null) {
                                    Camera camera = ((CameraHelpDelegate) cameraHelpCallback5).cameraView.camera;
                                    if (camera != null) {
                                        CameraControl cameraControl = camera.getCameraControl();
                                        if (cameraControl != null) {
                                            // Each tap also resets exposure compensation to index
                                            // 0, so the new focus point starts from neutral
                                            // exposure.
                                            cameraControl.setExposureCompensationIndex(0);
                                        }
                                    }
                                }
                                float x = motionEvent.getX();
                                float y = motionEvent.getY();
                                cameraFocusView2.offsetX = x;
                                cameraFocusView2.offsetY = y;
                                ImageView imageView = cameraFocusView2.focusIndicator;
                                if (imageView == null) {
                                    h_2.F("focusIndicator");
                                    throw null;
                                }
                                float x2 = cameraFocusView2.getX() + x;
                                ImageView imageView2 = cameraFocusView2.focusIndicator;
                                if (imageView2 == null) {
                                    h_2.F("focusIndicator");
                                    throw null;
                                }
                                // Centres the indicator on the tap: with the view at x 0, a tap at
                                // 200 and an 80 px wide indicator, the translation is 160.
                                imageView.setTranslationX(x2 - (imageView2.getWidth() / 2.0f));
                                float y2 = cameraFocusView2.getY() + y;
                                ImageView imageView3 = cameraFocusView2.focusIndicator;
                                if (imageView3 == null) {
                                    h_2.F("focusIndicator");
                                    throw null;
                                }
                                imageView.setTranslationY(y2 - (imageView3.getHeight() / 2.0f));
                                ExposureView exposureView = cameraFocusView2.exposureView;
                                if (exposureView == null) {
                                    h_2.F("exposureView");
                                    throw null;
                                }
                                // Counter-rotates the exposure control by the view's rotation, so
                                // it stays upright.
                                exposureView.setRotation(-cameraFocusView2.rotation);
                                float[] position = CameraFocusView.computeExposureViewPosition(cameraFocusView2);
                                ExposureView exposureView2 = cameraFocusView2.exposureView;
                                if (exposureView2 == null) {
                                    h_2.F("exposureView");
                                    throw null;
                                }
                                // computeExposureViewPosition returns the x translation at index 0
                                // and the y translation at index 1.
                                exposureView2.setTranslationX(position[0]);
                                exposureView2.setTranslationY(position[1]);
                                exposureView2.updateProgress();
                                // Both the focus ring and the exposure control fade in, each with
                                // its own animator from the owner.
                                AlphaFadeController.fadeIn(cameraFocusView2.focusAnimatorX, imageView);
                                AlphaFadeController.fadeIn(cameraFocusView2.focusAnimatorY, exposureView);
                            }
                        }
                    } else {
                        // DOWN stores the time and point that the tap test on UP compares against.
                        tapDetector.downTime = System.currentTimeMillis();
                        pointF.set(motionEvent.getX(), motionEvent.getY());
                    }
                }
                return true;
            case 1:
                EditCropView editCropView = (EditCropView) obj;
                h_2.g(editCropView, "this$0");
                if (motionEvent != null) {
                    // Only this branch skips null events; the next two pass the event on without
                    // checking it.
                    editCropView.touchHandler.handleTouch(view, motionEvent);
                }
                return true;
            case 2:
                PlaybackProgressView playbackProgressView = (PlaybackProgressView) obj;
                h_2.g(playbackProgressView, "this$0");
                playbackProgressView.touchHandler.handleTouch(view, motionEvent);
                return true;
            case 3:
                EditStateFragment editStateFragment = (EditStateFragment) obj;
                h_2.g(editStateFragment, "this$0");
                editStateFragment.backStackListener.handleTouch(view, motionEvent);
                return true;
            default:
                ShareDialog shareDialog = (ShareDialog) obj;
                h_2.g(shareDialog, "this$0");
                // On DOWN, any running spring-back animation is cancelled and the touch Y becomes
                // the drag anchor.
                int actionMasked2 = motionEvent.getActionMasked();
                if (actionMasked2 == 0) {
                    Animator animator = shareDialog.animator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    shareDialog.animator = null;
                    shareDialog.setLastTouchY(motionEvent.getY());
                } else if (actionMasked2 != 1) {
                    if (actionMasked2 == 2) {
                        // A lastTouchY of 0 or less counts as unset, so that move only records an
                        // anchor; a touch exactly at Y 0 is therefore treated the same way.
                        if (shareDialog.getLastTouchY() <= 0) {
                            shareDialog.setLastTouchY(motionEvent.getY());
                        } else {
                            float translationY = view.getTranslationY();
                            // The new offset is the current translation plus the finger's movement
                            // from the anchor, kept between 0 and the container height: with a 600
                            // px container, 700 becomes 600 and -20 becomes 0.
                            float y3 = (motionEvent.getY() - shareDialog.getLastTouchY()) + translationY;
                            if (y3 < 0) {
                                y3 = 0.0f;
                            }
                            DialogShareBinding dialogShareBinding = shareDialog.binding;
                            if (dialogShareBinding == null) {
                                h_2.F("r");
                                throw null;
                            }
                            float height = dialogShareBinding.shareContainer.getHeight();
                            if (y3 > height) {
                                y3 = height;
                            }
                            view.setTranslationY(y3);
                        }
                    }
                } else {
                    DialogShareBinding dialogShareBinding2 = shareDialog.binding;
                    if (dialogShareBinding2 == null) {
                        h_2.F("r");
                        throw null;
                    } else if (dialogShareBinding2.shareContainer.getTranslationY() > shareDialog.binding.shareContainer.getHeight() / 2.0f) {
                        shareDialog.animateContentOut();
                    } else {
                        Animator animator2 = shareDialog.animator;
                        if (animator2 != null) {
                            animator2.cancel();
                        }
                        DialogShareBinding dialogShareBinding3 = shareDialog.binding;
                        if (dialogShareBinding3 == null) {
                            h_2.F("r");
                            throw null;
                        }
                        // Springs the container back to 0 over 200 ms, starting from its current
                        // offset.
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(dialogShareBinding3.shareContainer, "translationY", dialogShareBinding3.shareContainer.getTranslationY(), 0.0f);
                        ofFloat.setDuration(200L);
                        ofFloat.setInterpolator(shareDialog.getInterpolator());
                        ofFloat.start();
                        // Kept so that the next DOWN can cancel the spring-back mid-flight.
                        shareDialog.animator = ofFloat;
                    }
                }
                return true;
        }
    }
}
