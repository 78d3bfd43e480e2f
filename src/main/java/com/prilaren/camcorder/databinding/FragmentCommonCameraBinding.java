/*
 * Wraps the inflated fragment_common_camera layout so callers reach each child view through a
 * final field instead of repeated id lookups. inflate builds the view tree from that layout and
 * passes it to bind. bind resolves every required id in a fixed order and either returns a fully
 * filled binding or throws a NullPointerException naming the id it could not find. The constructor
 * stores each child view twice: once under a positional name such as imageView1, and once under a
 * name that follows its id, such as btnAlbum. Both fields of each pair hold the same object.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.camerakit.view.scroll.CameraScrollView;
import com.prilaren.camcorder.camerakit.view.scroll.CameraWheelView;
import com.prilaren.camcorder.view.CornerConstraintLayout;
import com.prilaren.camcorder.view.CornerImageView;
import com.prilaren.camcorder.view.textview.FontTextView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * it was built with for its whole life.
 */
public final class FragmentCommonCameraBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns. bind casts the passed view to
     * ConstraintLayout, so a layout whose root is another class fails at that cast with a
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * The positional fields from here down to cameraWheelView follow bind's lookup order, one
     * field per lookup. Each one has a named twin further down that is assigned from the same
     * constructor argument.
     */
    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    /**
     * Same object as btnGallery. It is a ConstraintLayout rather than an ImageView, so code that
     * handles the btn fields alike cannot assume they share one view class.
     */
    public final ConstraintLayout constraintLayout1;

    public final ImageView imageView5;

    /**
     * Same object as btnPicture, typed FrameLayout.
     */
    public final FrameLayout frameLayout1;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final ImageView imageView8;

    /**
     * Same object as camFrameMidHLine. A ConstraintLayout Guideline only positions other views and
     * draws nothing itself.
     */
    public final Guideline guideline1;

    public final FrameLayout frameLayout2;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout3;

    public final ConstraintLayout constraintLayout4;

    /**
     * Same object as delayClickView. It is typed plain View, so bind accepts any view class under
     * its id.
     */
    public final View view1;

    /**
     * Same object as delayGroup.
     */
    public final Group group1;

    /**
     * Same object as finderFrame, typed CornerConstraintLayout.
     */
    public final CornerConstraintLayout cornerConstraintLayout;

    public final FrameLayout frameLayout3;

    public final FrameLayout frameLayout4;

    public final ConstraintLayout constraintLayout5;

    public final View view2;

    public final Guideline guideline2;

    public final ImageView imageView9;

    public final ImageView imageView10;

    public final ImageView imageView11;

    public final ImageView imageView12;

    public final ImageView imageView13;

    public final ImageView imageView14;

    public final ImageView imageView15;

    public final ImageView imageView16;

    public final ImageView imageView17;

    public final ImageView imageView18;

    public final ImageView imageView19;

    /**
     * Same object as ivNoPermission, which is typed Group even though its name starts like the
     * ImageView fields.
     */
    public final Group group2;

    public final ImageView imageView20;

    public final ImageView imageView21;

    /**
     * Same object as ivRatioCover.
     */
    public final CornerImageView cornerImageView;

    public final ImageView imageView22;

    public final ImageView imageView23;

    /**
     * Same object as llRecordCountingSet.
     */
    public final LinearLayout linearLayout;

    public final Group group3;

    public final Group group4;

    public final Group group5;

    public final FontTextView fontTextView1;

    public final FontTextView fontTextView2;

    /**
     * Same object as scrollView.
     */
    public final CameraScrollView cameraScrollView;

    public final FontTextView fontTextView3;

    public final FontTextView fontTextView4;

    /**
     * Same object as tvTrial. Unlike the other text fields it is typed TextView rather than
     * FontTextView.
     */
    public final TextView textView;

    /**
     * Last positional field. Its named twin wheelView is likewise the last named field.
     */
    public final CameraWheelView cameraWheelView;








    /**
     * Named aliases start here. btnAlbum holds the same reference as imageView1, and each
     * following name pairs with the positional field in the same order, ending with wheelView and
     * cameraWheelView.
     */
    public final ImageView btnAlbum;

    public final ImageView btnCameraFacing;

    public final ImageView btnDelay;

    public final ImageView btnFlashMode;

    /**
     * Typed ConstraintLayout, matching the class that bind looks up under btn_gallery.
     */
    public final ConstraintLayout btnGallery;

    public final ImageView btnHalloween;

    /**
     * Typed FrameLayout, matching the class that bind looks up under btn_picture.
     */
    public final FrameLayout btnPicture;

    public final ImageView btnRatio;

    public final ImageView btnSetting;

    public final ImageView btnVip;

    /**
     * A Guideline taken from the cam_frame_mid_h_line id.
     */
    public final Guideline camFrameMidHLine;

    /**
     * FrameLayout taken from the camera_view_container id.
     */
    public final FrameLayout cameraViewContainer;

    public final ConstraintLayout clCameraPanel;

    public final ConstraintLayout clScaleScrollContainer;

    public final ConstraintLayout clSwitchMode;

    /**
     * Plain View taken from the delayClickView id.
     */
    public final View delayClickView;

    public final Group delayGroup;

    /**
     * CornerConstraintLayout taken from the finder_frame id. The field name differs from the id.
     */
    public final CornerConstraintLayout finderFrame;

    public final FrameLayout flPAGContainer;

    public final FrameLayout flPicturePAGContainer;

    public final ConstraintLayout frame;

    /**
     * Plain View taken from the front_flashlight id.
     */
    public final View frontFlashlight;

    /**
     * A Guideline taken from the gl_shoot_y id.
     */
    public final Guideline glShootY;

    public final ImageView ivCam;

    public final ImageView ivCaptureState;

    public final ImageView ivDelay10;

    public final ImageView ivDelay3;

    public final ImageView ivDelay5;

    public final ImageView ivDelayOff;

    public final ImageView ivFrameOn;

    public final ImageView ivHideDelay;

    public final ImageView ivLogo;

    public final ImageView ivModeCam;

    public final ImageView ivModeVideo;

    /**
     * Typed Group, not ImageView. It comes from the iv_no_permission id and pairs with group2.
     */
    public final Group ivNoPermission;

    public final ImageView ivNoPermissionTag;

    public final ImageView ivProgressBar;

    /**
     * CornerImageView taken from the iv_ratio_cover id.
     */
    public final CornerImageView ivRatioCover;

    public final ImageView ivRecordFlash;

    public final ImageView ivSwitchCover;

    /**
     * LinearLayout taken from the ll_record_counting_set id.
     */
    public final LinearLayout llRecordCountingSet;

    /**
     * menuGroup, normalGroup and recordGroup pair with group3, group4 and group5 in that order.
     */
    public final Group menuGroup;

    public final Group normalGroup;

    public final Group recordGroup;

    /**
     * scaleMax10x and scaleMin1x come from the scale_max_10x and scale_min_1x ids and pair with
     * fontTextView1 and fontTextView2.
     */
    public final FontTextView scaleMax10x;

    public final FontTextView scaleMin1x;

    public final CameraScrollView scrollView;

    public final FontTextView tvProgress;

    public final FontTextView tvSwitchMode;

    public final TextView tvTrial;

    public final CameraWheelView wheelView;

    /**
     * The constructor takes its views in bind's lookup order and checks none of them. A binding
     * built directly, without bind, holds exactly what the caller passes.
     */
    public FragmentCommonCameraBinding(ConstraintLayout rootView, ImageView imageView1, ImageView imageView2,
                                       ImageView imageView3, ImageView imageView4,
                                       ConstraintLayout constraintLayout1, ImageView imageView5,
                                       FrameLayout frameLayout1, ImageView imageView6, ImageView imageView7,
                                       ImageView imageView8, Guideline guideline1, FrameLayout frameLayout2,
                                       ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
                                       ConstraintLayout constraintLayout4, View view1, Group group1,
                                       CornerConstraintLayout cornerConstraintLayout, FrameLayout frameLayout3,
                                       FrameLayout frameLayout4, ConstraintLayout constraintLayout5, View view2,
                                       Guideline guideline2, ImageView imageView9, ImageView imageView10,
                                       ImageView imageView11, ImageView imageView12, ImageView imageView13,
                                       ImageView imageView14, ImageView imageView15, ImageView imageView16,
                                       ImageView imageView17, ImageView imageView18, ImageView imageView19,
                                       Group group2, ImageView imageView20, ImageView imageView21,
                                       CornerImageView cornerImageView, ImageView imageView22,
                                       ImageView imageView23, LinearLayout linearLayout, Group group3,
                                       Group group4, Group group5, FontTextView fontTextView1,
                                       FontTextView fontTextView2, CameraScrollView cameraScrollView,
                                       FontTextView fontTextView3, FontTextView fontTextView4,
                                       TextView textView, CameraWheelView cameraWheelView) {
        // First pass: the positional fields, in parameter order.
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.constraintLayout1 = constraintLayout1;
        this.imageView5 = imageView5;
        this.frameLayout1 = frameLayout1;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.guideline1 = guideline1;
        this.frameLayout2 = frameLayout2;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.view1 = view1;
        this.group1 = group1;
        this.cornerConstraintLayout = cornerConstraintLayout;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.view2 = view2;
        this.guideline2 = guideline2;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.group2 = group2;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.cornerImageView = cornerImageView;
        this.imageView22 = imageView22;
        this.imageView23 = imageView23;
        this.linearLayout = linearLayout;
        this.group3 = group3;
        this.group4 = group4;
        this.group5 = group5;
        this.fontTextView1 = fontTextView1;
        this.fontTextView2 = fontTextView2;
        this.cameraScrollView = cameraScrollView;
        this.fontTextView3 = fontTextView3;
        this.fontTextView4 = fontTextView4;
        this.textView = textView;
        this.cameraWheelView = cameraWheelView;
        // Second pass: the named aliases, assigned from the same parameters. If a parameter moves,
        // both its positional assignment and its named assignment must be updated, or the two
        // fields of a pair will point at different views.
        this.btnAlbum = imageView1;
        this.btnCameraFacing = imageView2;
        this.btnDelay = imageView3;
        this.btnFlashMode = imageView4;
        this.btnGallery = constraintLayout1;
        this.btnHalloween = imageView5;
        this.btnPicture = frameLayout1;
        this.btnRatio = imageView6;
        this.btnSetting = imageView7;
        this.btnVip = imageView8;
        this.camFrameMidHLine = guideline1;
        this.cameraViewContainer = frameLayout2;
        this.clCameraPanel = constraintLayout2;
        this.clScaleScrollContainer = constraintLayout3;
        this.clSwitchMode = constraintLayout4;
        this.delayClickView = view1;
        this.delayGroup = group1;
        this.finderFrame = cornerConstraintLayout;
        this.flPAGContainer = frameLayout3;
        this.flPicturePAGContainer = frameLayout4;
        this.frame = constraintLayout5;
        this.frontFlashlight = view2;
        this.glShootY = guideline2;
        this.ivCam = imageView9;
        this.ivCaptureState = imageView10;
        this.ivDelay10 = imageView11;
        this.ivDelay3 = imageView12;
        this.ivDelay5 = imageView13;
        this.ivDelayOff = imageView14;
        this.ivFrameOn = imageView15;
        this.ivHideDelay = imageView16;
        this.ivLogo = imageView17;
        this.ivModeCam = imageView18;
        this.ivModeVideo = imageView19;
        this.ivNoPermission = group2;
        this.ivNoPermissionTag = imageView20;
        this.ivProgressBar = imageView21;
        this.ivRatioCover = cornerImageView;
        this.ivRecordFlash = imageView22;
        this.ivSwitchCover = imageView23;
        this.llRecordCountingSet = linearLayout;
        this.menuGroup = group3;
        this.normalGroup = group4;
        this.recordGroup = group5;
        this.scaleMax10x = fontTextView1;
        this.scaleMin1x = fontTextView2;
        this.scrollView = cameraScrollView;
        this.tvProgress = fontTextView3;
        this.tvSwitchMode = fontTextView4;
        this.tvTrial = textView;
        this.wheelView = cameraWheelView;
    }

    /**
     * ViewBinding declares getRoot with return type View, so the ConstraintLayout is returned as
     * View. Callers that need the layout type can read rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so LayoutInflater does not turn the layout_ attributes of the layout's
     * root element into LayoutParams, and nothing is attached. The caller must add getRoot() to a
     * container itself.
     */
    public static FragmentCommonCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommonCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach. A non-null parent still lets it build LayoutParams
        // for the root, and the attach is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_common_camera, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing id throws while the root is already a child of
        // parent.
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentCommonCameraBinding bind(View rootView) {
        // id is written before each lookup and left unchanged by break. After control leaves the
        // block, id therefore still holds the id whose lookup returned null.
        int id;
        // Every break in this labeled block jumps to the code just after it, skipping the
        // remaining lookups and the return. The block ends in a return, so control can only reach
        // the throw through a break.
        missingId: {
            id = R.id.btnAlbum;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view that has this id but a different class throws a
            // ClassCastException here instead of taking the missing-id path.
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            // The btn_camera_facing id feeds imageView2 and its alias btnCameraFacing. Ids in this
            // layout mix snake_case and camelCase, and the named fields turn both forms into
            // camelCase.
            id = R.id.btn_camera_facing;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.btnDelay;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.btn_flash_mode;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // The btn_gallery id must resolve to a ConstraintLayout. It becomes the fifth view
            // argument and the btnGallery field.
            id = R.id.btn_gallery;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout1 == null) {
                break missingId;
            }

            id = R.id.btn_halloween;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            // The btn_picture id must resolve to a FrameLayout, which becomes btnPicture.
            id = R.id.btn_picture;
            FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout1 == null) {
                break missingId;
            }

            id = R.id.btnRatio;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.btn_vip;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            // The cam_frame_mid_h_line id must be a Guideline, which becomes camFrameMidHLine.
            id = R.id.cam_frame_mid_h_line;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.camera_view_container;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.clCameraPanel;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.clScaleScrollContainer;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.cl_switch_mode;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            // Because the declared type is View, any view class under delayClickView passes. Only
            // an absent id can fail this step.
            id = R.id.delayClickView;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.delayGroup;
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            // The finder_frame id must be a CornerConstraintLayout, which becomes finderFrame.
            id = R.id.finder_frame;
            CornerConstraintLayout cornerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (cornerConstraintLayout == null) {
                break missingId;
            }

            id = R.id.flPAGContainer;
            FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout3 == null) {
                break missingId;
            }

            id = R.id.flPicturePAGContainer;
            FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout4 == null) {
                break missingId;
            }

            id = R.id.frame;
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout5 == null) {
                break missingId;
            }

            // The front_flashlight id is also taken as plain View, so only its absence can fail
            // this step.
            id = R.id.front_flashlight;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.gl_shoot_y;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.iv_cam;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.ivCaptureState;
            ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            // The four delay images are checked in the order ivDelay10, ivDelay3, ivDelay5,
            // ivDelayOff. If ivDelay10 and ivDelayOff are both missing, the message names only
            // ivDelay10, because the first break ends the search.
            id = R.id.ivDelay10;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.ivDelay3;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.ivDelay5;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.ivDelayOff;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.iv_frame_on;
            ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }

            id = R.id.ivHideDelay;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.iv_mode_cam;
            ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = R.id.iv_mode_video;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            // The iv_no_permission id must resolve to a ConstraintLayout Group. An ImageView under
            // this id would fail the cast at this assignment.
            id = R.id.iv_no_permission;
            Group group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.iv_no_permission_tag;
            ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
            if (imageView20 == null) {
                break missingId;
            }

            id = R.id.ivProgressBar;
            ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
            if (imageView21 == null) {
                break missingId;
            }

            // The iv_ratio_cover id must be a CornerImageView. It becomes the 38th view argument,
            // cornerImageView, and the ivRatioCover field.
            id = R.id.iv_ratio_cover;
            CornerImageView cornerImageView = ViewBindings.findChildViewById(rootView, id);
            if (cornerImageView == null) {
                break missingId;
            }

            id = R.id.ivRecordFlash;
            ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
            if (imageView22 == null) {
                break missingId;
            }

            id = R.id.ivSwitchCover;
            ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
            if (imageView23 == null) {
                break missingId;
            }

            // The ll_record_counting_set id must be a LinearLayout.
            id = R.id.ll_record_counting_set;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The menuGroup, normalGroup and recordGroup ids fill group3, group4 and group5 in
            // that order.
            id = R.id.menuGroup;
            Group group3 = ViewBindings.findChildViewById(rootView, id);
            if (group3 == null) {
                break missingId;
            }

            id = R.id.normalGroup;
            Group group4 = ViewBindings.findChildViewById(rootView, id);
            if (group4 == null) {
                break missingId;
            }

            id = R.id.recordGroup;
            Group group5 = ViewBindings.findChildViewById(rootView, id);
            if (group5 == null) {
                break missingId;
            }

            // scale_max_10x is checked before scale_min_1x, so it is reported first when both are
            // missing.
            id = R.id.scale_max_10x;
            FontTextView fontTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView1 == null) {
                break missingId;
            }

            id = R.id.scale_min_1x;
            FontTextView fontTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView2 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            CameraScrollView cameraScrollView = ViewBindings.findChildViewById(rootView, id);
            if (cameraScrollView == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            FontTextView fontTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView3 == null) {
                break missingId;
            }

            id = R.id.tv_switch_mode;
            FontTextView fontTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView4 == null) {
                break missingId;
            }

            // The tv_trial id is taken as TextView rather than FontTextView.
            id = R.id.tv_trial;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Last lookup. Its id can appear in the message only when every earlier lookup
            // succeeded.
            id = R.id.wheelView;
            CameraWheelView cameraWheelView = ViewBindings.findChildViewById(rootView, id);
            if (cameraWheelView == null) {
                break missingId;
            }

            // This line is reached only when every lookup found a view. rootView is cast only
            // here, so a root of another class passes all the child lookups and then throws a
            // ClassCastException. The argument order must match the constructor exactly. Swapping
            // two views of the same type, for example imageView1 and imageView2, still compiles
            // but crosses their fields.
            return new FragmentCommonCameraBinding((ConstraintLayout) rootView, imageView1, imageView2, imageView3, imageView4, constraintLayout1, imageView5, frameLayout1, imageView6, imageView7, imageView8, guideline1, frameLayout2, constraintLayout2, constraintLayout3, constraintLayout4, view1, group1, cornerConstraintLayout, frameLayout3, frameLayout4, constraintLayout5, view2, guideline2, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, group2, imageView20, imageView21, cornerImageView, imageView22, imageView23, linearLayout, group3, group4, group5, fontTextView1, fontTextView2, cameraScrollView, fontTextView3, fontTextView4, textView, cameraWheelView);
        }
        // getResourceName returns the package:type/entry form. If the first lookup failed, the
        // name ends in id/btnAlbum. If the id is unknown to these resources, getResourceName
        // itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so callers that catch by type
        // must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
