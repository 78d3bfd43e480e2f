/*
 * Builds the overlay that sits over the camera preview, with three children: a focus indicator
 * image, a full-size countdown text view and an exposure view. The constructor adds them in that
 * order, all hidden, and sets a touch listener that is given this view. It also creates a
 * GestureState from this view. The public fields for zoom scale, offsets and rotation are shared
 * state that helpers read and write directly. computeExposureViewPosition turns offsetX, offsetY
 * and rotation into a spot beside the focus indicator with enough room for the exposure view.
 */
package com.prilaren.camcorder.camerakit.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.ExposureState;

import app.animation.AlphaFadeController;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.view.exposure.ExposureView;
import com.prilaren.camcorder.view.textview.FontStrokeTextView;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.ScreenUtils;

import gesture.TapGestureDetector;

public final class CameraFocusView extends FrameLayout {

    public final float minZoomScale = 1.0f;
    /**
     * Starts at 0.0f, the default float, until setCurZoomScale is called; nothing in this class
     * changes it.
     */
    public float curZoomScale;
    
    public final TapGestureDetector gestureHelper = new TapGestureDetector();

    public final AlphaFadeController focusAnimatorX = new AlphaFadeController();
    public final AlphaFadeController focusAnimatorY = new AlphaFadeController();
    public boolean counting;

    public ImageView focusIndicator;
    public ExposureView exposureView;
    public FontStrokeTextView countDownTimerView;

    /**
     * computeExposureViewPosition adds these to this view's own getX()/getY() and treats the sum
     * as the indicator's centre, so the position it returns is in the parent's coordinates.
     */
    public float offsetX, offsetY;
    /**
     * computeExposureViewPosition matches this exactly against 0, 90, 180 and 270; any other
     * value, such as 45, gives the position {0, 0}.
     */
    public float rotation;

    public final GestureState touchHandler;
    public boolean canZoom = true;

    public CameraHelpCallback cameraHelpCallback;

    public CountDownTimer zoomListener;

    public CameraFocusView(Context context) {
        super(context);
        OnTouchListener touchListener = new ViewTouchListener(this, 0);
        // touchHandler is final, so it must be assigned here in the constructor.
        touchHandler = new GestureState(this);
        setupViews();
        setOnTouchListener(touchListener);
    }

    private void setupViews() {
        ImageView iv = new ImageView(getContext());
        iv.setLayoutParams(new LayoutParams(-2, -2));
        // Alpha 0 keeps the indicator invisible while still laid out, so it can be faded in later
        // without a visibility change.
        iv.setAlpha(0.0f);
        iv.setImageResource(R.drawable.icon_record_focus);
        focusIndicator = iv;
        addView(iv);

        Context context1 = getContext();
        h_2.f(context1, "getContext(...)");
        FontStrokeTextView tv = new FontStrokeTextView(context1, null);
        tv.setLayoutParams(new LayoutParams(-1, -1));
        tv.setId(R.id.count_down_timer_view);
        tv.setGravity(17);
        float f5 = a_2.r(96);
        // The text size scales with ScreenUtils.getWidthScale(), so the countdown digits keep the
        // same share of the screen width across devices.
        tv.setTextSize(0, ScreenUtils.getWidthScale() * f5);
        tv.setShadowLayer(a_2.r(3), 0.0f, 0.0f, Color.parseColor("#7A000000"));
        tv.setStrokeWidth(a_2.r(1.5f));
        tv.setStrokeColor(-16777216);
        tv.setVertical(true);
        int[] gradients = {Color.parseColor("#BCD5ED"), Color.parseColor("#FFFFFF")};
        // The gradient colours are written straight to the fields, then gradient is cleared and
        // applyStrokePaint and invalidate are called on the same view.
        tv.gradientColors = gradients;
        tv.gradient = null;
        tv.applyStrokePaint();
        tv.invalidate();
        tv.setVisibility(4);
        countDownTimerView = tv;
        addView(tv);

        Context context2 = getContext();
        h_2.f(context2, "getContext(...)");
        ExposureView exVew = new ExposureView(context2);
        // The exposure view has a fixed height but wraps its width; computeExposureViewPosition
        // reads both sizes after layout.
        exVew.setLayoutParams(new LayoutParams(-2, a_2.r(132)));
        exVew.setCallback(new ExposureCallbackAdapter(this));
        exVew.setAlpha(0.0f);
        // FrameLayout draws children in the order they are added, so the exposure view, added
        // last, draws above the countdown text and the indicator.
        addView(exVew);
        exposureView = exVew;
    }

    public static final float getPinchDistance(CameraFocusView focusView, MotionEvent event) {
        // Any pointer count other than exactly two, including one finger or three, gives 0, so
        // callers can treat 0 as no pinch.
        if (event.getPointerCount() == 2) {
            return AppMathUtils.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0.0f;
    }

    /**
     * Places the exposure view beside the focus indicator, on the side that has room for it
     * in the current rotation.
     */
    public static float[] computeExposureViewPosition(CameraFocusView focusView) {
        float rotation = focusView.rotation;
        // The anchor is the indicator's centre in parent coordinates: offset within this view plus
        // this view's own position.
        float exOffsetX = focusView.offsetX + focusView.getX();
        float exOffsetY = focusView.offsetY + focusView.getY();
        ImageView focusIndicator = focusView.focusIndicator;
        if (focusIndicator == null) {
            h_2.F("focusIndicator");
            throw null;
        }
        float iconWidthHalf = focusIndicator.getWidth() * 0.5f;
        ImageView focusIndicator2 = focusView.focusIndicator;
        if (focusIndicator2 == null) {
            h_2.F("focusIndicator");
            throw null;
        }
        float iconHeightHalf = focusIndicator2.getHeight() * 0.5f;
        ExposureView exposureView = focusView.exposureView;
        if (exposureView == null) {
            h_2.F("exposureView");
            throw null;
        }
        // The room needed is the exposure view's width plus a gap of a_2.r(10); each branch
        // compares the free space against this.
        int exViewWidth = exposureView.getWidth() + a_2.r(10);

        float topSpace;
        boolean nearTop;
        float xPos;
        // At 0 or 180 degrees the view goes to the right of the icon if there is room, or else to
        // its left. Example: width 1080, anchor x 1000, half icon 40, needed 100; the free space
        // is 1080 - 1000 - 40 = 40, which is less than 100, so x = 1000 - 40 - 100 = 860.
        if (0.0f == rotation || rotation == 180.0f) {
            float screenWidth = focusView.getWidth();
            float rightEdge = screenWidth - exOffsetX - iconWidthHalf;
            if (rightEdge < exViewWidth) {
                exOffsetX = exOffsetX - iconWidthHalf - exViewWidth;
            } else {
                exOffsetX = exOffsetX + iconWidthHalf + a_2.r(Integer.valueOf(10));
            }
            ExposureView exposureView2 = focusView.exposureView;
            if (exposureView2 != null) {
                float heightHalf = exposureView2.getHeight() * 0.5f;
                // Subtracting half the exposure view's height centres it vertically on the anchor.
                float yPos = exOffsetY - heightHalf;
                return new float[]{exOffsetX, yPos};
            }
            h_2.F("exposureView");
            throw null;
        }

        // Three cases follow: 270 takes the outer else branch, 90 takes the inner if branch, and
        // any other value returns {0, 0}.
        boolean isVerticalOrientation270 = rotation == 270.0f;
        if (!isVerticalOrientation270) {
            boolean isVerticalOrientation90 = rotation == 90.0f;
            if (isVerticalOrientation90) {
                // At 90 degrees the exposure view's width is used as its vertical extent, and the
                // space checked is the space above the icon. Example: anchor y 100, half icon 40,
                // needed 300; the space is 60, which is less than 300, so the view goes below.
                topSpace = exOffsetY - iconHeightHalf;
                nearTop = topSpace < exViewWidth;
                ExposureView exposureView3 = focusView.exposureView;
                if (exposureView3 == null) {
                    h_2.F("exposureView");
                    throw null;
                }
                // Starting half the width left of the anchor centres the unrotated bounds on the
                // anchor's x.
                xPos = exOffsetX - exposureView3.getWidth() * 0.5f;

                float yPos;
                if (nearTop) {
                    // The wanted centre is past the icon plus the gap plus half the width.
                    // Subtracting half the height then converts that centre into the top of the
                    // unrotated bounds.
                    yPos = exOffsetY + iconHeightHalf + a_2.r(10) + exposureView.getWidth() * 0.5f;
                    ExposureView exView3 = focusView.exposureView;
                    if (exView3 != null) {
                        yPos -= exView3.getHeight() * 0.5f;
                    } else {
                        h_2.F("exposureView");
                        throw null;
                    }
                } else {
                    // There is room above, so the wanted centre lies a gap and half a width above
                    // the icon's top edge. The same height correction follows.
                    yPos = topSpace - a_2.r(10);
                    ExposureView exView3 = focusView.exposureView;
                    if (exView3 != null) {
                        yPos = yPos - exView3.getWidth() * 0.5f - exView3.getHeight() * 0.5f;
                    } else {
                        h_2.F("exposureView");
                        throw null;
                    }
                }
                return new float[]{xPos, yPos};
            } else {
                return new float[]{0.0f, 0.0f};
            }
        } else {
            float bottomEdge = focusView.getHeight();
            // 270 mirrors the 90 case. Here the space checked is the space below the icon, so the
            // view prefers to sit below and moves above only when the bottom is too tight.
            boolean nearBottom = bottomEdge - exOffsetY - iconHeightHalf < exViewWidth;
            ExposureView exView3 = focusView.exposureView;
            if (exView3 != null) {
                float centerOffset = exOffsetX - exView3.getWidth() * 0.5f;

                float yOffset;
                if (nearBottom) {
                    // Too little room below, so the centre goes a gap plus half a width above the
                    // icon's top edge, then half the height is subtracted to get the top.
                    yOffset = exOffsetY - iconHeightHalf - a_2.r(10);
                    ExposureView exViewBottom = focusView.exposureView;
                    if (exViewBottom != null) {
                        yOffset -= exViewBottom.getWidth() * 0.5f;
                        ExposureView exViewBottom2 = focusView.exposureView;
                        if (exViewBottom2 != null) {
                            yOffset -= exViewBottom2.getHeight() * 0.5f;
                        } else {
                            h_2.F("exposureView");
                            throw null;
                        }
                    } else {
                        h_2.F("exposureView");
                        throw null;
                    }
                } else {
                    // Enough room below, so the centre goes a gap plus half a width below the
                    // icon's bottom edge.
                    yOffset = iconHeightHalf + exOffsetY + a_2.r(10);
                    ExposureView ex2 = focusView.exposureView;
                    if (ex2 != null) {
                        yOffset += ex2.getWidth() * 0.5f;
                        ExposureView exViewBottom = focusView.exposureView;
                        if (exViewBottom != null) {
                            yOffset -= exViewBottom.getHeight() * 0.5f;
                        } else {
                            h_2.F("exposureView");
                            throw null;
                        }
                    } else {
                        h_2.F("exposureView");
                        throw null;
                    }
                }
                return new float[]{centerOffset, yOffset};
            } else {
                h_2.F("exposureView");
                throw null;
            }
        }
    }

    public final CameraHelpCallback getCameraHelpCallback() {
        return cameraHelpCallback;
    }

    public final boolean getCanZoom() {
        return canZoom;
    }

    public final boolean getCounting() {
        return counting;
    }

    public final float getCurZoomScale() {
        return curZoomScale;
    }

    public final void setCameraHelpCallback(CameraHelpCallback callback) {
        this.cameraHelpCallback = callback;
    }

    public final void setCanZoom(boolean canZoom) {
        this.canZoom = canZoom;
    }

    public final void setCounting(boolean counting) {
        this.counting = counting;
    }

    public final void setCurZoomScale(float scale) {
        this.curZoomScale = scale;
    }

    public final void setExposureState(ExposureState state) {
        // A null state is ignored. exposureView is always set by setupViews in the constructor, so
        // the call cannot hit a null view.
        if (state != null) {
            exposureView.setExposureState(state);
        }
    }
}
