/*
 * Runnable that performs one of two deferred UI updates chosen by kind. Kind 0 passes value and
 * position to PreviewPhotoView.setImageSize. Any other kind treats the target as an
 * OrientationController and, only if value still equals the controller's sequence, reuses its
 * shared animator to rotate toward the orientation in position. That animator is stripped of old
 * listeners, given a 300 ms duration and one listener per non-empty target list, while each
 * rotatable view gets start and end states before the animator starts. A task whose value no
 * longer matches the sequence does nothing.
 */
package com.prilaren.camcorder.exoplayer.preview;

import android.animation.ValueAnimator;
import android.view.View;

import com.prilaren.camcorder.helper.ui.HalfPhaseProgressListener;
import com.prilaren.camcorder.helper.ui.OrientationController;
import com.prilaren.camcorder.helper.ui.PhaseProgressListener;
import com.prilaren.camcorder.helper.ui.RotatableView;
import com.prilaren.camcorder.helper.ui.RotationUpdateListener;
import com.prilaren.camcorder.helper.ui.ViewRotationListener;
import com.prilaren.camcorder.helper.ui.ViewState;
import com.prilaren.camcorder.helper.ui.ViewTransitionAnimator;

import java.util.Iterator;
import java.util.List;

public class DeferredPreviewUpdate implements Runnable {

    /**
     * A PreviewPhotoView for kind 0, otherwise an OrientationController.
     */
    public final Object target;
    /**
     * Width for kind 0; otherwise a sequence number checked against controller.sequence.
     */
    public final int value;
    /**
     * Height for kind 0; otherwise the target orientation in degrees, where 0, 90 and 270 get end
     * states.
     */
    public final int position;
    public final int kind;

    public DeferredPreviewUpdate(int value, int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.position = position;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                PreviewPhotoView view = (PreviewPhotoView) this.target;
                view.setImageSize(this.value, this.position);
                return;
            }
            default: {
                OrientationController controller = (OrientationController) this.target;
                // Only a task whose value still equals the controller's current sequence runs; any
                // other returns without touching the animator.
                if (this.value == controller.sequence) {
                    controller.targetOrientation = -1;
                    controller.devicesOrientation = this.position;
                    ValueAnimator animator = controller.animator;
                    // Listeners from an earlier rotation must go before the animator is reused, or
                    // they would keep driving views from the new animation.
                    animator.removeAllListeners();
                    animator.removeAllUpdateListeners();
                    animator.cancel();
                    animator.setDuration(300);

                    int targetOrientation = this.position;
                    int from = OrientationController.shortestAngle(
                            targetOrientation, (int) controller.viewRotation);
                    animator.addUpdateListener(new RotationUpdateListener(
                            targetOrientation, from, controller));

                    List targets1 = controller.firstPhaseTargets;
                    if (!targets1.isEmpty()) {
                        float captured = controller.progress;
                        // Compares the settled orientation with the target to pick the phase-0
                        // listener; both listener kinds start from the captured progress so the
                        // animation continues from where it stands.
                        boolean underBase = controller.settledOrientation == targetOrientation;

                        // any element in this list is not handled and fails
                        Iterator iterator = targets1.iterator();
                        if (iterator.hasNext()) {
                            android.support.v4.media.e_2.z(iterator.next());
                            throw null;
                        }

                        if (underBase) {
                            animator.addUpdateListener(new PhaseProgressListener(captured, 0, controller));
                        } else {
                            animator.addUpdateListener(new HalfPhaseProgressListener(
                                    controller, captured, targetOrientation, 0));
                        }
                    }

                    List targets2 = controller.secondPhaseTargets;
                    if (!targets2.isEmpty()) {
                        int previous = controller.settledOrientation;
                        // The phase-1 listener type depends on whether exactly one of the previous
                        // and target orientations is 270: 90 to 0 keeps PhaseProgressListener, 0
                        // to 270 switches to HalfPhaseProgressListener.
                        boolean priorIsPortrait = previous == 270;
                        boolean nextIsPortrait = targetOrientation == 270;

                        float captured = controller.progress;

                        // any element in this list is not handled and fails
                        Iterator iterator = targets2.iterator();
                        if (iterator.hasNext()) {
                            android.support.v4.media.e_2.z(iterator.next());
                            throw null;
                        }

                        if (priorIsPortrait == nextIsPortrait) {
                            animator.addUpdateListener(new PhaseProgressListener(captured, 1, controller));
                        } else {
                            animator.addUpdateListener(new HalfPhaseProgressListener(
                                    controller, captured, targetOrientation, 1));
                        }
                    }

                    List<RotatableView> rotatableViews = controller.rotatableViews;
                    if (!rotatableViews.isEmpty()) {
                        for (RotatableView rotatableView : rotatableViews) {
                            View view = rotatableView.view;

                            if (view.isShown()) {
                                boolean configured = rotatableView.uprightState != null
                                        && rotatableView.rightState != null
                                        && rotatableView.leftState != null;
                                // End states are built once, from the parent and view sizes
                                // measured while the view is shown, and then cached on the
                                // RotatableView.
                                if (!configured) {
                                    View parent = (View) view.getParent();
                                    int width = parent.getMeasuredWidth();
                                    int height = parent.getMeasuredHeight();
                                    float translationX = view.getX();
                                    float translationY = view.getY();
                                    int viewWidth = view.getMeasuredWidth();
                                    int viewHeight = view.getMeasuredHeight();

                                    rotatableView.uprightState = new ViewState(0f, 0f, 1f, 0f);
                                    // Worked numbers: parent 1000x2000, view at x 100, y 200 and
                                    // size 200x100 has its centre at (200, 250); the left state is
                                    // then translation (50, 1350) at 270 degrees.
                                    rotatableView.leftState = new ViewState(
                                            translationY + viewHeight / 2f - (translationX + viewWidth / 2f),
                                            (1f - (translationX + viewWidth / 2f) / width) * height - (translationY + viewHeight / 2f), 1f, 270f);
                                    // Same example: width 1000 minus 200 minus 50 minus 200 gives
                                    // 550, and 200/1000 of 2000 minus 250 gives 150, so the right
                                    // state is (550, 150) at 90 degrees.
                                    rotatableView.rightState = new ViewState(
                                            width - translationY - viewHeight / 2f - (translationX + viewWidth / 2f),
                                            (translationX + viewWidth / 2f) / width * height - (translationY + viewHeight / 2f), 1f, 90f);
                                }
                            } else {
                                boolean configured = rotatableView.uprightState != null
                                        && rotatableView.rightState != null
                                        && rotatableView.leftState != null;
                                // A hidden view that never got end states is skipped; a hidden one
                                // that already has them is still animated.
                                if (!configured) {
                                    continue;
                                }
                            }

                            // The start state object is reused across rotations and only its
                            // fields are overwritten.
                            if (rotatableView.startState == null) {
                                rotatableView.startState = new ViewState();
                            }
                            rotatableView.startState.rotation = OrientationController.shortestAngle(
                                    targetOrientation, (int) view.getRotation());
                            rotatableView.startState.translationX = view.getTranslationX();
                            rotatableView.startState.translationY = view.getTranslationY();

                            // Any orientation other than 0, 90 or 270 leaves endState as it was
                            // from the previous rotation.
                            switch (targetOrientation) {
                                case 0:
                                    rotatableView.endState = rotatableView.uprightState;
                                    break;
                                case 270:
                                    rotatableView.endState = rotatableView.leftState;
                                    break;
                                case 90:
                                    rotatableView.endState = rotatableView.rightState;
                                    break;
                            }
                        }

                        animator.addUpdateListener(new ViewRotationListener(controller, 0));
                    }

                    List<ViewTransitionAnimator> animations = controller.animations;
                    if (!animations.isEmpty()) {
                        for (ViewTransitionAnimator animation : animations) {
                            // Each transition is told the target orientation before the animator
                            // starts driving it.
                            animation.applyOrientation(targetOrientation);
                        }

                        animator.addUpdateListener(new ViewRotationListener(controller, 1));
                    }

                    // Started only after every listener is attached, so no update frame misses a
                    // listener.
                    animator.start();
                }
                return;
            }
        }
    }
}
