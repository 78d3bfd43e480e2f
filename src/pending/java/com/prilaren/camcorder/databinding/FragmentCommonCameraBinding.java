package com.prilaren.camcorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prilaren.camcorder.camerakit.view.scroll.CameraScrollView;
import com.prilaren.camcorder.camerakit.view.scroll.CameraWheelView;
import com.prilaren.camcorder.view.CornerConstraintLayout;
import com.prilaren.camcorder.view.CornerImageView;
import com.prilaren.camcorder.view.textview.FontTextView;

/**
 * Holds final references to the views of one common camera screen, with rootView as the view
 * getRoot returns. Fields are public and final, so callers read views directly and a field never
 * changes which view it points at.
 */
public final class FragmentCommonCameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ConstraintLayout constraintLayout1;

    public final ImageView imageView5;

    public final FrameLayout frameLayout1;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final ImageView imageView8;

    /**
     * A Guideline draws nothing; it only gives other views in the same ConstraintLayout a line to
     * constrain against.
     */
    public final Guideline guideline1;

    public final FrameLayout frameLayout2;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout3;

    public final ConstraintLayout constraintLayout4;

    public final View view1;

    /**
     * Changing visibility on a Group applies it to every view the group references, so views in a
     * group should be shown or hidden through the group rather than one by one.
     */
    public final Group group1;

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

    public final Group group2;

    public final ImageView imageView20;

    public final ImageView imageView21;

    public final CornerImageView cornerImageView;

    public final ImageView imageView22;

    public final ImageView imageView23;

    public final LinearLayout linearLayout;

    public final Group group3;

    public final Group group4;

    public final Group group5;

    public final FontTextView fontTextView1;

    public final FontTextView fontTextView2;

    public final CameraScrollView cameraScrollView;

    public final FontTextView fontTextView3;

    public final FontTextView fontTextView4;

    public final TextView textView;

    public final CameraWheelView cameraWheelView;

    /**
     * Stores every argument as given, with no null checks and no lookup by ID. Many neighbouring
     * parameters share a type, such as the long ImageView runs, so two of them passed in swapped
     * order still compile and silently bind the wrong views. Callers must keep the exact order of
     * the field list.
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
    }

    /**
     * Returns the outer ConstraintLayout passed first to the constructor; the other fields are
     * only for direct access to child views.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
