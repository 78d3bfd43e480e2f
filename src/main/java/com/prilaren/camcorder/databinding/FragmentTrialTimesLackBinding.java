/*
 * Wraps the views of one layout in a holder of typed, final fields so callers reach them directly.
 * inflate builds the tree and passes its root to bind. bind looks up eleven children in a fixed
 * order and constructs the holder only when every one is found; otherwise it throws, naming the
 * first missing id. The instance keeps no state besides these references.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.changpeng.oldreel.dv.R;

public final class FragmentTrialTimesLackBinding implements ViewBinding {
    /**
     * Comes from the root given to bind, cast to ConstraintLayout after the lookups. A root of
     * another class therefore fails only once every child has been found.
     */
    public final ConstraintLayout rootView;

    public final View bgView;

    public final ImageView cameraIcon;

    public final View cancel;

    public final ConstraintLayout clBottomArea;

    public final View f;

    public final TextView j;

    public final TextView k;

    public final View refresh;

    public final TextView tvLackTrialTime;

    public final TextView tvLine1;

    /**
     * Bound as a plain ViewPager2; no adapter is attached here.
     */
    public final ViewPager2 vpPreview;

    public FragmentTrialTimesLackBinding(ConstraintLayout rootView, View bgView,
            ImageView cameraIcon, View cancel, ConstraintLayout clBottomArea, View f, TextView j,
            TextView k, View refresh, TextView tvLackTrialTime, TextView tvLine1,
            ViewPager2 vpPreview) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.cameraIcon = cameraIcon;
        this.cancel = cancel;
        this.clBottomArea = clBottomArea;
        this.f = f;
        this.j = j;
        this.k = k;
        this.refresh = refresh;
        this.tvLackTrialTime = tvLackTrialTime;
        this.tvLine1 = tvLine1;
        this.vpPreview = vpPreview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTrialTimesLackBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout parameters from a container and no attachment, so the
        // caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    public static FragmentTrialTimesLackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // False keeps the inflater's return value as the new root; attaching, when asked, is done
        // by the next lines instead.
        View root = inflater.inflate(R.layout.fragment_trial_times_lack, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The root is attached even if
            // the following bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentTrialTimesLackBinding bind(View rootView) {
        // Assigned before each lookup, so its value at a break points at the missing view.
        int id;
        missingId: {
            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.cameraIcon;
            ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon == null) {
                break missingId;
            }

            id = R.id.cancel;
            View cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.clBottomArea;
            ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (clBottomArea == null) {
                break missingId;
            }

            id = R.id.f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.j;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = R.id.k;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }

            id = R.id.refresh;
            View refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.tvLackTrialTime;
            TextView tvLackTrialTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLackTrialTime == null) {
                break missingId;
            }

            id = R.id.tvLine1;
            TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine1 == null) {
                break missingId;
            }

            // Example: when every view but vp_preview is present, ten lookups succeed and the
            // eleventh breaks with id equal to R.id.vp_preview. That name then ends the exception
            // message.
            id = R.id.vp_preview;
            ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
            if (vpPreview == null) {
                break missingId;
            }

            // Reached only with all eleven children non-null.
            return new FragmentTrialTimesLackBinding((ConstraintLayout) rootView, bgView,
                    cameraIcon, cancel, clBottomArea, f, j, k, refresh, tvLackTrialTime, tvLine1,
                    vpPreview);
        }
        // The name comes from the root's Resources. An id unknown to them raises
        // Resources.NotFoundException in place of this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
