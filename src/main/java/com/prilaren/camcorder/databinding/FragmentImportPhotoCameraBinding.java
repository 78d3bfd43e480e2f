/*
 * Binds the fragment_import_photo_camera layout, which has thirty-nine required child views. These
 * include camera and export buttons, two photo RecyclerViews with their count labels, overlays,
 * masks, two FrameLayouts and a RoundMaskView. inflate creates the tree and passes its root to
 * bind. bind resolves each child in the order written and calls the forty-argument constructor
 * only after every one has been found; otherwise it throws with the name of the first missing id.
 * Callers then reach each view through its final field and use getRoot as the fragment's content.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.RoundMaskView;

public final class FragmentImportPhotoCameraBinding implements ViewBinding {
    /**
     * bind supplies this by casting the view it is given, so the layout's root must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final ImageView btnCameraFacing;

    public final ImageView btnExport;

    public final ImageView btnFlashMode;

    public final ImageView btnGallery;

    public final ImageView btnPicture;

    public final ImageView btnRatio;

    public final ImageView btnSetting;

    public final ImageView btnVip;

    public final View cameraOverlay;

    public final ConstraintLayout clCameraImportedImages;

    public final ConstraintLayout clCameraPanel;

    public final ConstraintLayout clImportImportedImages;

    /**
     * flPAGContainer and pagContainer are two separate FrameLayout fields looked up under
     * different ids; both must be present or bind fails.
     */
    public final FrameLayout flPAGContainer;

    public final View frame;

    public final View importOverlay;

    public final ImageView ivCameraCancel;

    public final ImageView ivCameraImport;

    /**
     * Typed as RoundMaskView despite the iv prefix, so the layout must declare that class, or a
     * subclass of it, for the ivCaptureMask id.
     */
    public final RoundMaskView ivCaptureMask;

    public final ImageView ivMask;

    public final ImageView ivNoPermission;

    public final ImageView ivRatioCover;

    public final ImageView ivSwitchCover;

    public final ImageView ivToAlbum;

    public final ImageView ivToCamera;

    public final FrameLayout pagContainer;

    public final View pagPlaceholder;

    public final ImageView ratioIcon;

    public final RecyclerView rvCameraImportedPhoto;

    public final RecyclerView rvImportImportedPhoto;

    public final TextView tvCameraImportedCount;

    public final TextView tvDeleteAll;

    public final TextView tvExport;

    public final ImageView zoomIcon;

    /**
     * From tvImportEmptyHint on, fields break the alphabetical run above. Field order has no
     * effect; only the constructor's parameter order and the argument order in bind's call must
     * agree.
     */
    public final TextView tvImportEmptyHint;

    public final TextView tvImportImportedCount;

    public final View poseQuicklySelect;

    public final View cbHelplineSwitch;

    public final View gridLine;

    public final ImageView ivMarker;

    /**
     * Forty positional parameters, nineteen of them ImageView and seven plain View; a
     * transposition between same-typed ones still compiles but crosses the fields. Any new view
     * has to take the same slot here and in bind's call.
     */
    public FragmentImportPhotoCameraBinding(ConstraintLayout rootView, ImageView btnCameraFacing,
            ImageView btnExport, ImageView btnFlashMode, ImageView btnGallery, ImageView btnPicture,
            ImageView btnRatio, ImageView btnSetting, ImageView btnVip, View cameraOverlay,
            ConstraintLayout clCameraImportedImages, ConstraintLayout clCameraPanel,
            ConstraintLayout clImportImportedImages, FrameLayout flPAGContainer, View frame,
            View importOverlay, ImageView ivCameraCancel, ImageView ivCameraImport,
            RoundMaskView ivCaptureMask, ImageView ivMask, ImageView ivNoPermission,
            ImageView ivRatioCover, ImageView ivSwitchCover, ImageView ivToAlbum,
            ImageView ivToCamera, FrameLayout pagContainer, View pagPlaceholder, ImageView ratioIcon,
            RecyclerView rvCameraImportedPhoto, RecyclerView rvImportImportedPhoto,
            TextView tvCameraImportedCount, TextView tvDeleteAll, TextView tvExport,
            ImageView zoomIcon, TextView tvImportEmptyHint, TextView tvImportImportedCount, View poseQuicklySelect, View cbHelplineSwitch, View gridLine, ImageView ivMarker) {
        this.rootView = rootView;
        this.btnCameraFacing = btnCameraFacing;
        this.btnExport = btnExport;
        this.btnFlashMode = btnFlashMode;
        this.btnGallery = btnGallery;
        this.btnPicture = btnPicture;
        this.btnRatio = btnRatio;
        this.btnSetting = btnSetting;
        this.btnVip = btnVip;
        this.cameraOverlay = cameraOverlay;
        this.clCameraImportedImages = clCameraImportedImages;
        this.clCameraPanel = clCameraPanel;
        this.clImportImportedImages = clImportImportedImages;
        this.flPAGContainer = flPAGContainer;
        this.frame = frame;
        this.importOverlay = importOverlay;
        this.ivCameraCancel = ivCameraCancel;
        this.ivCameraImport = ivCameraImport;
        this.ivCaptureMask = ivCaptureMask;
        this.ivMask = ivMask;
        this.ivNoPermission = ivNoPermission;
        this.ivRatioCover = ivRatioCover;
        this.ivSwitchCover = ivSwitchCover;
        this.ivToAlbum = ivToAlbum;
        this.ivToCamera = ivToCamera;
        this.pagContainer = pagContainer;
        this.pagPlaceholder = pagPlaceholder;
        this.ratioIcon = ratioIcon;
        this.rvCameraImportedPhoto = rvCameraImportedPhoto;
        this.rvImportImportedPhoto = rvImportImportedPhoto;
        this.tvCameraImportedCount = tvCameraImportedCount;
        this.tvDeleteAll = tvDeleteAll;
        this.tvExport = tvExport;
        this.zoomIcon = zoomIcon;
        this.tvImportEmptyHint = tvImportEmptyHint;
        this.tvImportImportedCount = tvImportImportedCount;
        this.poseQuicklySelect = poseQuicklySelect;
        this.cbHelplineSwitch = cbHelplineSwitch;
        this.gridLine = gridLine;
        this.ivMarker = ivMarker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentImportPhotoCameraBinding inflate(LayoutInflater inflater) {
        // Passing null and false attaches nothing, so the root's layout_ attributes are not
        // applied until a parent adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentImportPhotoCameraBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so this call returns the inflated root, which bind needs; a
        // true value would make LayoutInflater return parent instead.
        View root = inflater.inflate(R.layout.fragment_import_photo_camera, parent, false);
        // A true attachToParent with a null parent makes the next line throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentImportPhotoCameraBinding bind(View rootView) {
        // Updated before every lookup and declared outside the block, so after a break it names
        // the view that was not found.
        int id;
        // Each break jumps past the return to the exception code; the block itself ends in a
        // return, so the code after it runs only on a break.
        missingId: {
            // The btn ids alternate between snake case (btn_camera_facing, btn_flash_mode) and
            // camel case (btnExport, btnRatio), so each id must be read from the layout rather
            // than derived from its field name.
            id = R.id.btn_camera_facing;
            ImageView btnCameraFacing = ViewBindings.findChildViewById(rootView, id);
            if (btnCameraFacing == null) {
                break missingId;
            }

            id = R.id.btnExport;
            ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = R.id.btn_flash_mode;
            ImageView btnFlashMode = ViewBindings.findChildViewById(rootView, id);
            if (btnFlashMode == null) {
                break missingId;
            }

            id = R.id.btn_gallery;
            ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }

            id = R.id.btn_picture;
            ImageView btnPicture = ViewBindings.findChildViewById(rootView, id);
            if (btnPicture == null) {
                break missingId;
            }

            id = R.id.btnRatio;
            ImageView btnRatio = ViewBindings.findChildViewById(rootView, id);
            if (btnRatio == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.btn_vip;
            ImageView btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.cameraOverlay;
            // Lookups typed as plain View accept any view class, so cameraOverlay, frame,
            // importOverlay and pagPlaceholder can only fail by being absent.
            View cameraOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cameraOverlay == null) {
                break missingId;
            }

            id = R.id.clCameraImportedImages;
            // Typed lookups such as this ConstraintLayout throw ClassCastException at the
            // assignment when the view with this id is of another class.
            ConstraintLayout clCameraImportedImages = ViewBindings.findChildViewById(rootView, id);
            if (clCameraImportedImages == null) {
                break missingId;
            }

            id = R.id.clCameraPanel;
            ConstraintLayout clCameraPanel = ViewBindings.findChildViewById(rootView, id);
            if (clCameraPanel == null) {
                break missingId;
            }

            id = R.id.clImportImportedImages;
            ConstraintLayout clImportImportedImages = ViewBindings.findChildViewById(rootView, id);
            if (clImportImportedImages == null) {
                break missingId;
            }

            id = R.id.flPAGContainer;
            FrameLayout flPAGContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPAGContainer == null) {
                break missingId;
            }

            id = R.id.frame;
            View frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.importOverlay;
            View importOverlay = ViewBindings.findChildViewById(rootView, id);
            if (importOverlay == null) {
                break missingId;
            }

            id = R.id.ivCameraCancel;
            ImageView ivCameraCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraCancel == null) {
                break missingId;
            }

            id = R.id.ivCameraImport;
            ImageView ivCameraImport = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraImport == null) {
                break missingId;
            }

            id = R.id.ivCaptureMask;
            // Needs the id ivCaptureMask to resolve to a RoundMaskView; an ImageView there would
            // throw ClassCastException despite the field's iv prefix.
            RoundMaskView ivCaptureMask = ViewBindings.findChildViewById(rootView, id);
            if (ivCaptureMask == null) {
                break missingId;
            }

            id = R.id.iv_mask;
            ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.iv_no_permission;
            ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (ivNoPermission == null) {
                break missingId;
            }

            id = R.id.iv_ratio_cover;
            ImageView ivRatioCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRatioCover == null) {
                break missingId;
            }

            id = R.id.ivSwitchCover;
            ImageView ivSwitchCover = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCover == null) {
                break missingId;
            }

            id = R.id.ivToAlbum;
            ImageView ivToAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivToAlbum == null) {
                break missingId;
            }

            id = R.id.ivToCamera;
            ImageView ivToCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivToCamera == null) {
                break missingId;
            }

            id = R.id.pagContainer;
            FrameLayout pagContainer = ViewBindings.findChildViewById(rootView, id);
            if (pagContainer == null) {
                break missingId;
            }

            id = R.id.pagPlaceholder;
            View pagPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (pagPlaceholder == null) {
                break missingId;
            }

            id = R.id.ratioIcon;
            ImageView ratioIcon = ViewBindings.findChildViewById(rootView, id);
            if (ratioIcon == null) {
                break missingId;
            }

            id = R.id.rvCameraImportedPhoto;
            // The two RecyclerViews use separate ids, rvCameraImportedPhoto and
            // rvImportImportedPhoto, and each is required on its own.
            RecyclerView rvCameraImportedPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvCameraImportedPhoto == null) {
                break missingId;
            }

            id = R.id.rvImportImportedPhoto;
            RecyclerView rvImportImportedPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvImportImportedPhoto == null) {
                break missingId;
            }

            id = R.id.tvCameraImportedCount;
            TextView tvCameraImportedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraImportedCount == null) {
                break missingId;
            }

            id = R.id.tvDeleteAll;
            TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAll == null) {
                break missingId;
            }

            id = R.id.tvExport;
            TextView tvExport = ViewBindings.findChildViewById(rootView, id);
            if (tvExport == null) {
                break missingId;
            }

            id = R.id.zoomIcon;
            ImageView zoomIcon = ViewBindings.findChildViewById(rootView, id);
            if (zoomIcon == null) {
                break missingId;
            }

            // tv_import_empty_hint and tv_import_imported_count are snake case, unlike
            // tvCameraImportedCount and tvDeleteAll above.
            id = R.id.tv_import_empty_hint;
            TextView tvImportEmptyHint = ViewBindings.findChildViewById(rootView, id);
            if (tvImportEmptyHint == null) {
                break missingId;
            }

            id = R.id.tv_import_imported_count;
            TextView tvImportImportedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvImportImportedCount == null) {
                break missingId;
            }

            // pose_quickly_select, cb_helpline_switch and grid_line are looked up as plain View,
            // so their class in the layout can change without touching this code.
            id = R.id.pose_quickly_select;
            View poseQuicklySelect = ViewBindings.findChildViewById(rootView, id);
            if (poseQuicklySelect == null) {
                break missingId;
            }

            id = R.id.cb_helpline_switch;
            View cbHelplineSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cbHelplineSwitch == null) {
                break missingId;
            }

            id = R.id.grid_line;
            View gridLine = ViewBindings.findChildViewById(rootView, id);
            if (gridLine == null) {
                break missingId;
            }

            // Last check; ivMarker must be an ImageView, and after it every required view has been
            // found.
            id = R.id.iv_marker;
            ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
            if (ivMarker == null) {
                break missingId;
            }

            // Only reached when all thirty-nine lookups succeeded; the arguments must stay in the
            // constructor's parameter order.
            return new FragmentImportPhotoCameraBinding((ConstraintLayout) rootView, btnCameraFacing,
                    btnExport, btnFlashMode, btnGallery, btnPicture, btnRatio, btnSetting, btnVip,
                    cameraOverlay, clCameraImportedImages, clCameraPanel, clImportImportedImages,
                    flPAGContainer, frame, importOverlay, ivCameraCancel, ivCameraImport,
                    ivCaptureMask, ivMask, ivNoPermission, ivRatioCover, ivSwitchCover, ivToAlbum,
                    ivToCamera, pagContainer, pagPlaceholder, ratioIcon, rvCameraImportedPhoto,
                    rvImportImportedPhoto, tvCameraImportedCount, tvDeleteAll, tvExport, zoomIcon,
                    tvImportEmptyHint, tvImportImportedCount, poseQuicklySelect, cbHelplineSwitch, gridLine, ivMarker);
        }
        // Lookup order decides the reported id. For example, if btnVip and ivMarker were both
        // missing, btn_vip is named because its check runs earlier. The name comes in
        // "package:id/entry" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
