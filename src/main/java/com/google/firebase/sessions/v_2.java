/*
 * Adapts one FlowCollector to many screens: emit switches on the code in c, casts the stored
 * target d_3 and the emitted value to the types that code expects, then updates views, navigates
 * or forwards the value. Codes that share a value type go through helper methods: a for ints, c
 * for P, e for MediaMetadata, f for strings and g for booleans. Each helper switches on c again to
 * pick the target type. The code and target must be paired correctly at construction, since
 * nothing checks them until a cast fails during emit. Emit returns Unit unless a coroutine call
 * inside it suspends, in which case the suspension marker is passed up.
 */
package com.google.firebase.sessions;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.core.util.Supplier;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ads.AdController;
import ads.AdManager;

import analytics.EventLogger;

import app.colors.AppColors;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.activity.AlbumActivity;
import com.prilaren.camcorder.ad.BannerAdHandler;
import com.prilaren.camcorder.album.vm.AlbumNavViewModel;
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragment;
import com.prilaren.camcorder.camerakit.frag.CommonCameraUpdater;
import com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment;
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry;
import com.prilaren.camcorder.databinding.DialogFrameUpdateBinding;
import com.prilaren.camcorder.databinding.DialogNewFrameUpdateBinding;
import com.prilaren.camcorder.databinding.FragmentCameraDetailBinding;
import com.prilaren.camcorder.databinding.FragmentEditTabBinding;
import com.prilaren.camcorder.databinding.FragmentSettingBinding;
import com.prilaren.camcorder.dialog.restore.RestoreDialog;
import com.prilaren.camcorder.dialog.restore.RestoreDialogArgs;
import com.prilaren.camcorder.edit.controller.RenderController;
import com.prilaren.camcorder.edit.fragment.EditPreviewFragment;
import com.prilaren.camcorder.edit.fragment.EditTabPanel;
import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditVM;
import com.prilaren.camcorder.exoplayer.preview.PreviewPlayerView;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.p.PKt;
import com.prilaren.camcorder.model.update.frame.FrameUpdateConfig;
import com.prilaren.camcorder.model.update.frame.FrameUpdateInfo;
import com.prilaren.camcorder.preview.BaseCameraDetailFragment;
import com.prilaren.camcorder.preview.BaseRecordToUnlockFragment;
import com.prilaren.camcorder.preview.trialTimesLack.EmptyTrialFragment;
import com.prilaren.camcorder.preview.trialTimesLack.EmptyTrialFragmentDirections$ActionEmptyTrialFragmentToImportTrialTimeLackFragment;
import com.prilaren.camcorder.project.frag.ProjectAlbumFragment;
import com.prilaren.camcorder.project.view.ProjectAlbumAdapter;
import com.prilaren.camcorder.project.vm.ProjectVM;
import com.prilaren.camcorder.purchase.ChannelRepositoryProvider;
import com.prilaren.camcorder.purchase.DiscountCountdownVM;
import com.prilaren.camcorder.purchase.PurchaseService;
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import com.prilaren.camcorder.setting.SettingFragment;
import com.prilaren.camcorder.update.CameraUpdateDotAdapter;
import com.prilaren.camcorder.update.frame.DialogNavigateUp;
import com.prilaren.camcorder.update.frame.FrameUpdateDialog;
import com.prilaren.camcorder.update.frame.FrameUpdateDialogOld;
import com.prilaren.camcorder.update.frame.FrameUpdateDialogRefreshTask;
import com.prilaren.camcorder.update.frame.FrameUpdatePreviewAdapter;
import com.prilaren.camcorder.util.ktx.NavControllerKt;
import com.prilaren.camcorder.view.textview.FontTextView;
import com.prilaren.utils.ThreadUtil;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.z1_2;

import app.thumb.ExtractorSupplier;
import app.thumb.ThumbClient;
import app.thumb.ThumbManager;

// Flow collector shared by several screens; the field c selects which one is served.
public final class v_2 implements FlowCollector {
    /**
     * Selector read by emit and again by each helper. In emit, any code outside 0 to 17 takes the
     * default branch, which treats the value as a price string for a FrameUpdateDialogOld.
     */
    public final int c;
    /**
     * Object the events act on. Its runtime type has to match the code in c, for example a
     * ProjectAlbumFragment for 13 or a DiscountCountdownVM for 15.
     */
    public final Object d_3;

    /**
     * Stores the pair without checking it, so a target of the wrong type only fails with a
     * ClassCastException on the first emission.
     */
    public v_2(Object obj, int i) {
        this.c = i;
        this.d_3 = obj;
    }

    /**
     * Handles int values for codes 4 and 12 and returns Unit on both paths. Any code other than 4
     * takes the EmptyTrialFragment path, which from emit means 12.
     */
    public final Object a(int trialTimes, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.c;
        Object target = this.d_3;
        switch (kind) {
            case 4:
                {
                    ImageVideoCameraFragment fragment = (ImageVideoCameraFragment) target;
                    // Calling getClass makes a null target throw a NullPointerException here,
                    // before anything is queued.
                    fragment.getClass();
                    // The fragment and the count are handed to ThreadUtil.runOnMainThread, and this method
                    // returns Unit without using any result from that work.
                    ThreadUtil.runOnMainThread(new androidx.core.content.res.a_2(fragment, trialTimes, 4));
                    return unit;
                }
            default:
                {
                    // Reached from emit only with code 12. The trial count decides nothing here
                    // and is only passed on as a navigation argument.
                    EmptyTrialFragment fragment = (EmptyTrialFragment) target;
                    NavController controller = FragmentKt.findNavController(fragment);
                    Object companion = EmptyTrialFragment.Companion;
                    // The navigation arguments are the camera id currently selected in the album
                    // view model and the count as decimal text, so a count of 3 becomes "3".
                    String selectedCameraId = fragment.getAlbumNavViewModel().getSelectedCameraId();
                    String times = String.valueOf(trialTimes);
                    NavControllerKt.navigateByDirections(controller,
                            new EmptyTrialFragmentDirections$ActionEmptyTrialFragmentToImportTrialTimeLackFragment(
                                    selectedCameraId, times));
                    return unit;
                }
        }
    }

    /**
     * Handles P values for codes 2, 5 and 16, where PKt.isPro and PKt.getProExpiredTime read the
     * state that decides what is shown. Code 16 reaches the default SettingFragment branch.
     */
    public final Object c(P p) {
        Unit unit = Unit.INSTANCE;
        Object target = this.d_3;
        switch (this.c) {
            case 2:
                {
                    BannerAdHandler handler = (BannerAdHandler) target;
                    // Ads stay on only while isPro is false, so a change to pro switches the
                    // banner off on the next emission.
                    boolean needShowAd = !PKt.isPro(p);
                    handler.getClass();
                    h_2.g(": needShowAd " + needShowAd, "content");
                    handler.setAdEnabled(needShowAd);
                    // 0 and 8 are View.VISIBLE and View.GONE, so the banner gives up its layout
                    // space when hidden.
                    handler.setAdVisibility(needShowAd ? 0 : 8);
                    return unit;
                }
            case 5:
                {
                    RestoreDialog dialog = (RestoreDialog) target;
                    if (RestoreDialogArgs.fromBundle(dialog.requireArguments()).getIsAuto()) {
                        dialog.dismiss();
                        if (p != null) {
                            PKt.isPro(p);
                        }
                        ChannelRepositoryProvider.instance.channel.getClass();
                        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
                    }
                    if (p != null) {
                        PKt.isPro(p);
                    }
                    ChannelRepositoryProvider.instance.channel.getClass();
                    throw new NotImplementedError("An operation is not implemented: Not yet implemented");
                }
            default:
                {
                    SettingFragment fragment = (SettingFragment) target;
                    Object companion = SettingFragment.Companion;
                    fragment.getClass();
                    // An expiry time of 0 marks a lifetime membership.
                    boolean lifetime = PKt.getProExpiredTime(p) == 0L;
                    // Every read of fragment.binding is checked on its own. A null binding ends
                    // the branch in an exception, so this path expects the view binding to exist
                    // for its whole run.
                    FragmentSettingBinding binding = fragment.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    Group lifetimeVipGroup = binding.lifetimeVipGroup;
                    h_2.f(lifetimeVipGroup, "lifetimeVipGroup");
                    // The lifetime group and the purchase item are exclusive: a lifetime member
                    // sees lifetimeVipGroup and no purchase item, and any other user sees the
                    // purchase item instead.
                    lifetimeVipGroup.setVisibility(lifetime ? 0 : 8);
                    FragmentSettingBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    View itemToPurchase = binding1.itemToPurchase;
                    h_2.f(itemToPurchase, "itemToPurchase");
                    itemToPurchase.setVisibility(!lifetime ? 0 : 8);
                    FragmentSettingBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    View tvValidTime = binding2.tvValidTime;
                    h_2.f(tvValidTime, "tvValidTime");
                    // The expiry text shows only for a pro user whose expiry is nonzero. For
                    // example, isPro true with expiry 0 keeps it gone.
                    tvValidTime.setVisibility(PKt.isPro(p) && !lifetime ? 0 : 8);
                    // The label text changes in only two cases: timed pro gets the valid-until
                    // label plus a date, and non-pro gets the purchase label. A lifetime pro keeps
                    // its previous text, and that view is hidden by the rule above.
                    if (PKt.isPro(p) && !lifetime) {
                        FragmentSettingBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            h_2.F("r");
                            throw null;
                        }
                        binding3.itemToPurchase.setText(R.string.setting_vip_valid_until);
                        // Date takes the expiry value as epoch milliseconds, and the result is
                        // formatted with the pattern from resources. Locale.US keeps digits and
                        // month names the same whatever the device locale is.
                        String validUntil = new SimpleDateFormat(
                                fragment.getString(R.string.setting_user_time_limit_to_format2), Locale.US)
                                .format(new Date(PKt.getProExpiredTime(p)));
                        FragmentSettingBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            h_2.F("r");
                            throw null;
                        }
                        binding4.tvValidTime.setText(validUntil);
                    } else if (!PKt.isPro(p)) {
                        FragmentSettingBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            h_2.F("r");
                            throw null;
                        }
                        binding3.itemToPurchase.setText(R.string.setting_item_to_purchase);
                    }
                    // Runs on every path of this branch, after the membership views are set.
                    SettingFragment.updateGdprVisibility(fragment);
                    return unit;
                }
        }
    }

    /**
     * Handles MediaMetadata for codes 6 and 8. Code 8 falls to the EditVM branch.
     */
    public final Object e(MediaMetadata metadata) {
        Unit unit = Unit.INSTANCE;
        Object target = this.d_3;
        switch (this.c) {
            case 6:
                {
                    EditPreviewFragment fragment = (EditPreviewFragment) target;
                    Object companion = EditPreviewFragment.Companion;
                    // Code 6 forwards the value as it is, null included, to the preview
                    // controller.
                    fragment.getController().setMetadata(metadata);
                    return unit;
                }
            default:
                // A null value, or a view model with thumbEnabled false, leaves everything
                // unchanged.
                if (metadata != null) {
                    EditVM vm = (EditVM) target;
                    if (vm.thumbEnabled) {
                        ThumbManager manager = vm.getThumbManager();
                        manager.getClass();
                        // Two extractor suppliers, built with 0 and 1 on the same metadata, are
                        // handed to the client in that order.
                        Supplier[] suppliers = {new ExtractorSupplier(metadata, 0), new ExtractorSupplier(metadata, 1)};
                        Looper.myLooper();
                        String filePath = metadata.filePath;
                        // getClass makes a null file path fail here, before the client is built.
                        filePath.getClass();
                        // The client takes the manager's current threshold at the time it is
                        // built.
                        ThumbClient client = new ThumbClient(manager, filePath, Arrays.asList(suppliers), manager.threshold);
                        // The client joins manager.clients before anything else. Its listener is
                        // attached only after checkNotAbandoned runs, and only then is the client
                        // stored on the view model.
                        manager.clients.add(client);
                        com.google.android.material.bottomsheet.a_2 callback =
                                new com.google.android.material.bottomsheet.a_2(vm, 7);
                        client.checkNotAbandoned();
                        client.listener = callback;
                        vm.setThumbClient(client);
                    }
                }
                return unit;
        }
    }

    /**
     * Entry point of the collector. Simple cases are handled inline, and codes whose value type is
     * shared with other codes are forwarded to a helper.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result = Unit.INSTANCE;
        Object target = this.d_3;
        // Codes 2, 5 and 16 share c; codes 3, 9 and 10 share g; codes 4 and 12 share a; codes 6
        // and 8 share e; code 14 and the default share f.
        switch (this.c) {
            case 0:
                ((g0_2) target).c.set((p_2) obj);
                return result;
            case 1:
                {
                    BannerAdHandler handler = ((AlbumActivity) target).getBannerAdHandler();
                    // All three conditions must hold or nothing happens. When they hold, a VIP
                    // user gets the banner hidden with 8 (View.GONE), and anyone else gets it
                    // shown with 0 plus a load request when an ad controller exists.
                    if (handler != null && AdManager.instance.enabled && handler.getBannerContainer() != null) {
                        if (VipStatusProvider.instance.isVip()) {
                            handler.setAdVisibility(8);
                        } else {
                            handler.setAdVisibility(0);
                            AdController adController = handler.getAdController();
                            if (adController != null) {
                                adController.load();
                            }
                        }
                    }
                    return result;
                }
            case 2:
                c((P) obj);
                return result;
            case 3:
                g(((Boolean) obj).booleanValue(), continuation);
                return result;
            case 4:
                a(((Number) obj).intValue(), continuation);
                return result;
            case 5:
                c((P) obj);
                return result;
            case 6:
                e((MediaMetadata) obj);
                return result;
            case 7:
                {
                    EditMode editMode = (EditMode) obj;
                    EditTabPanel panel = (EditTabPanel) target;
                    FragmentEditTabBinding binding = panel.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    // Exactly one tab is marked selected when the mode is SIZE, CAMERA or CUT. Any
                    // other mode leaves all three unselected.
                    binding.tabSize.setSelected(editMode == EditMode.SIZE);
                    FragmentEditTabBinding binding1 = panel.binding;
                    if (binding1 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding1.tabCamera.setSelected(editMode == EditMode.CAMERA);
                    FragmentEditTabBinding binding2 = panel.binding;
                    if (binding2 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding2.tabCut.setSelected(editMode == EditMode.CUT);
                    return result;
                }
            case 8:
                e((MediaMetadata) obj);
                return result;
            case 9:
                g(((Boolean) obj).booleanValue(), continuation);
                return result;
            case 10:
                g(((Boolean) obj).booleanValue(), continuation);
                return result;
            case 11:
                {
                    AnalogCamera camera = (AnalogCamera) obj;
                    ((BaseRecordToUnlockFragment) target).onCameraRecord(camera);
                    return result;
                }
            case 12:
                a(((Number) obj).intValue(), continuation);
                return result;
            case 13:
                {
                    List list = (List) obj;
                    ProjectAlbumFragment fragment = (ProjectAlbumFragment) target;
                    Object companion = ProjectAlbumFragment.Companion;
                    // The adapter gets the whole list, and notifyDataSetChanged then redraws every
                    // row, since no item-level change is computed.
                    ProjectAlbumAdapter adapter = (ProjectAlbumAdapter) fragment.adapter.getValue();
                    adapter.getClass();
                    h_2.g(list, "value");
                    adapter.setItems(list);
                    adapter.notifyDataSetChanged();
                    return result;
                }
            case 14:
                // Code 14 returns f's result, so a suspension during the load is passed back to
                // the flow.
                return f((String) obj, continuation);
            case 15:
                ((Number) obj).longValue();
                ((DiscountCountdownVM) target).restartCountdown();
                return result;
            case 16:
                c((P) obj);
                return result;
            case 17:
                {
                    FrameUpdateConfig frameUpdateConfig = (FrameUpdateConfig) obj;
                    // A null config is ignored and Unit is returned.
                    if (frameUpdateConfig != null) {
                        // With no frames, the dialog's navigate-up step is run through
                        // kotlinx.coroutines.i0_2.D on the immediate dispatcher from p_2.a.
                        if (frameUpdateConfig.getFrames().isEmpty()) {
                            CoroutineDispatcher dispatcher = kotlinx.coroutines.q0_2.a;
                            Object suspended = kotlinx.coroutines.i0_2.D(
                                    kotlinx.coroutines.internal.p_2.a.getImmediate(),
                                    (kotlin.jvm.functions.Function2) (scope, cont) -> new DialogNavigateUp((FrameUpdateDialog) target).invoke((Continuation) cont),
                                    continuation);
                            // If that call suspends, the marker replaces Unit as the result so the
                            // collector is resumed later.
                            if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                result = suspended;
                            }
                        } else {
                            FrameUpdateDialog frameUpdateDialog = (FrameUpdateDialog) target;
                            DialogNewFrameUpdateBinding binding = frameUpdateDialog.binding;
                            if (binding == null) {
                                h_2.F("r");
                                throw null;
                            }
                            // The header text takes the frame count as a string; for example, 3
                            // frames fill the placeholder with "3".
                            String string = frameUpdateDialog.requireContext().getString(R.string.pop_new_frame_num,
                                    String.valueOf(frameUpdateConfig.getFrames().size()));
                            binding.newText.setText(string);
                            CameraUpdateDotAdapter dotAdapter = frameUpdateDialog.getDotAdapter();
                            // The dot adapter's count is set to the number of frames and then
                            // redrawn.
                            dotAdapter.itemCount = frameUpdateConfig.getFrames().size();
                            dotAdapter.notifyDataSetChanged();
                            DialogNewFrameUpdateBinding binding1 = frameUpdateDialog.binding;
                            if (binding1 == null) {
                                h_2.F("r");
                                throw null;
                            }
                            View view = binding1.dotIndicator;
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            int size = frameUpdateConfig.getFrames().size();
                            // The indicator width grows linearly with the frame count; for
                            // example, 3 frames give 3 times a_2.r(9).
                            layoutParams.width = com.google.common.primitives.a_2.r(9) * size;
                            view.setLayoutParams(layoutParams);
                            FrameUpdatePreviewAdapter frameUpdatePreviewAdapter = frameUpdateDialog.getPreviewAdapter();
                            List<FrameUpdateInfo> frames = frameUpdateConfig.getFrames();
                            frameUpdatePreviewAdapter.getClass();
                            h_2.g(frames, "value");
                            // The preview adapter gets the full list and is redrawn before the
                            // refresh tasks are posted.
                            frameUpdatePreviewAdapter.setFrames(frames);
                            frameUpdatePreviewAdapter.notifyDataSetChanged();
                            DialogNewFrameUpdateBinding binding2 = frameUpdateDialog.binding;
                            if (binding2 == null) {
                                h_2.F("r");
                                throw null;
                            }
                            FrameUpdateDialogRefreshTask firstTask = new FrameUpdateDialogRefreshTask(frameUpdateDialog, 0);
                            // Both refresh tasks, 0 then 1, are posted to the pager instead of run
                            // at once. They run on the UI thread after the current message and
                            // after the adapter change above, in posting order.
                            binding2.previewPager.post(firstTask);
                            DialogNewFrameUpdateBinding binding3 = frameUpdateDialog.binding;
                            if (binding3 == null) {
                                h_2.F("r");
                                throw null;
                            }
                            FrameUpdateDialogRefreshTask secondTask = new FrameUpdateDialogRefreshTask(frameUpdateDialog, 1);
                            binding3.previewPager.post(secondTask);
                        }
                    }
                    return result;
                }
            default:
                // Any other code, including unlisted ones, treats the value as a String for f,
                // whose default branch is the FrameUpdateDialogOld price display.
                return f((String) obj, continuation);
        }
    }

    /**
     * Handles strings for code 14 and for every code that emit sends to its default branch. Here,
     * every code but 14 means a FrameUpdateDialogOld target.
     */
    public final Object f(String str, Continuation continuation) {
        Object result = Unit.INSTANCE;
        Object target = this.d_3;
        switch (this.c) {
            case 14:
                {
                    Object preloadBgPhoto = ((ProjectVM) target).loadItems(str, continuation);
                    // The load result is returned when it is the suspension marker, so the caller
                    // suspends too. Any other result is replaced by Unit.
                    return preloadBgPhoto == CoroutineSingletons.COROUTINE_SUSPENDED ? preloadBgPhoto : result;
                }
            default:
                {
                    FrameUpdateDialogOld dialog = (FrameUpdateDialogOld) target;
                    DialogFrameUpdateBinding binding = dialog.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    // The emitted string fills the original-price text before the branch below is
                    // chosen.
                    String originalPrice = dialog.getString(R.string.original_price, str);
                    binding.originPrice.setText(originalPrice);
                    PurchaseService purchaseManager2 = PurchaseRepositoryProvider.instance;
                    // The price from the purchase service's flow is used only if h_2.a does not
                    // match it to the text "null", it is non-empty and the user is not premium.
                    // Otherwise the emitted string is used instead, and both the benefit tag and
                    // the original price are hidden.
                    if (!h_2.a(purchaseManager2.getPriceFlow().getValue(), "null")
                            && purchaseManager2.getPriceFlow().getValue().length() > 0
                            && purchaseManager2.isNotPremium()) {
                        DialogFrameUpdateBinding binding1 = dialog.binding;
                        if (binding1 == null) {
                            h_2.F("r");
                            throw null;
                        }
                        String unlockPrice = dialog.getString(R.string.pop_new_unlock_frames_placeholder,
                                purchaseManager2.getPriceFlow().getValue());
                        binding1.unlockNowPrice.setText(unlockPrice);
                    } else {
                        DialogFrameUpdateBinding binding1 = dialog.binding;
                        if (binding1 == null) {
                            h_2.F("r");
                            throw null;
                        }
                        String unlockPrice = dialog.getString(R.string.pop_new_unlock_frames_placeholder, str);
                        binding1.unlockNowPrice.setText(unlockPrice);
                        DialogFrameUpdateBinding binding2 = dialog.binding;
                        if (binding2 == null) {
                            h_2.F("r");
                            throw null;
                        }
                        View tagBenefit = binding2.tagBenefit;
                        h_2.f(tagBenefit, "tagBenefit");
                        // 4 is View.INVISIBLE, so the hidden views still keep their layout space.
                        tagBenefit.setVisibility(4);
                        DialogFrameUpdateBinding binding3 = dialog.binding;
                        if (binding3 == null) {
                            h_2.F("r");
                            throw null;
                        }
                        View originPrice = binding3.originPrice;
                        h_2.f(originPrice, "originPrice");
                        originPrice.setVisibility(4);
                    }
                    DialogFrameUpdateBinding binding4 = dialog.binding;
                    if (binding4 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    FontTextView unlockNowPrice = binding4.unlockNowPrice;
                    h_2.f(unlockNowPrice, "unlockNowPrice");
                    // The unlockNowPrice view goes through t0_2.c with 16 on both paths.
                    com.google.android.gms.internal.play_billing.t0_2.c(unlockNowPrice, 16);
                    return result;
                }
        }
    }

    /**
     * Handles booleans for codes 3, 9 and 10. Code 10 reaches the default BaseCameraDetailFragment
     * branch.
     */
    public final Object g(boolean enabled, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object target = this.d_3;
        switch (this.c) {
            case 3:
                if (enabled) {
                    CommonCameraFragment fragment = (CommonCameraFragment) target;
                    Object companion = CommonCameraFragment.Companion;
                    // True fades with the current front media list and updater code 3; false uses
                    // the back media list and code 5. Each list value is cast to ArrayList and
                    // wrapped in a one-element array.
                    CommonCameraFragment.Companion.startFadeAnimation(fragment,
                            new ArrayList[]{(ArrayList) fragment.getFrontMediaList().getValue()},
                            new CommonCameraUpdater(fragment, 3));
                } else {
                    CommonCameraFragment fragment = (CommonCameraFragment) target;
                    Object companion = CommonCameraFragment.Companion;
                    CommonCameraFragment.Companion.startFadeAnimation(fragment,
                            new ArrayList[]{(ArrayList) fragment.getBackMediaList().getValue()},
                            new CommonCameraUpdater(fragment, 5));
                }
                return unit;
            case 9:
                {
                    Group controllerGroup = ((PreviewPlayerView) target).getR().controllerGroup;
                    h_2.f(controllerGroup, "controllerGroup");
                    // The controls are made invisible (4) while the flag is true and visible (0)
                    // when it is false, keeping their layout space either way.
                    controllerGroup.setVisibility(enabled ? 4 : 0);
                    return unit;
                }
            default:
                if (enabled) {
                    BaseCameraDetailFragment baseCameraDetailFragment = (BaseCameraDetailFragment) target;
                    // The trail-active flag makes the event log fire once per fragment: the first
                    // true sets it, and later trues skip logging.
                    if (!baseCameraDetailFragment.isTrailActive()) {
                        baseCameraDetailFragment.setTrailActive(true);
                        List cameraList = TrialCameraRegistry.cameraList;
                        String cameraId = baseCameraDetailFragment.getViewModel().getCameraIdFlow().getValue();
                        h_2.f(cameraId, "getCameraId(...)");
                        // Trial cameras and other cameras log to different events, each tagged
                        // with the camera id read from the view model's flow.
                        if (TrialCameraRegistry.isTrialCamera(cameraId)) {
                            EventLogger.logTrialEvent("\u6837\u56fe\u9875_\u8bd5\u7528" + baseCameraDetailFragment.getViewModel().getCameraIdFlow().getValue());
                        } else {
                            EventLogger.logVipEvent("\u6837\u56fe\u9875_\u4f1a\u5458" + baseCameraDetailFragment.getViewModel().getCameraIdFlow().getValue());
                        }
                    }
                }
                // The button look follows the flag on every emission. True gives the get-camera
                // text, the secondary color and the pro icon; false gives the use text, white and
                // the plain icon.
                if (enabled) {
                    BaseCameraDetailFragment baseCameraDetailFragment = (BaseCameraDetailFragment) target;
                    baseCameraDetailFragment.getBinding().useText.setText(R.string.to_get_camera);
                    FragmentCameraDetailBinding binding = baseCameraDetailFragment.getBinding();
                    int color = AppColors.colorSecondary;
                    binding.useText.setTextColor(color);
                    baseCameraDetailFragment.getBinding().btnUseIcon.setImageResource(R.drawable.icon_ues_pro);
                } else {
                    BaseCameraDetailFragment baseCameraDetailFragment = (BaseCameraDetailFragment) target;
                    baseCameraDetailFragment.getBinding().useText.setText(R.string.to_use);
                    // -1 is opaque white as an ARGB color int.
                    baseCameraDetailFragment.getBinding().useText.setTextColor(-1);
                    baseCameraDetailFragment.getBinding().btnUseIcon.setImageResource(R.drawable.icon_ues);
                }
                return unit;
        }
    }
}
