/*
 * Handles navigation destination changes for twelve kinds of owner, and the type code stored with
 * the owner chooses the branch. Most branches act only when the new destination is the owner's own
 * page. They test a pending flag on the owner and, when it is set and VipStatusProvider reports
 * VIP, pass follow-up work together with the owner's view lifecycle scope to i0_2.u, then clear
 * the flag whether or not that work was passed. Several branches also require a "ppp" boolean from
 * the current back stack entry's saved state. Type 0 instead restarts or pauses the camera of a
 * CameraActivity.
 */
package com.prilaren.camcorder.activity.camera;

import android.os.Bundle;
import android.view.OrientationEventListener;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventLogger;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.album.vm.AlbumNavViewModel;
import com.prilaren.camcorder.camerakit.frag.CameraActionRunnable;
import com.prilaren.camcorder.camerakit.frag.CameraFragment;
import com.prilaren.camcorder.camerakit.frame.view.ApplyPendingFrameJob;
import com.prilaren.camcorder.camerakit.frame.view.FramePanel;
import com.prilaren.camcorder.camerakit.view.CameraView;
import com.prilaren.camcorder.camerakit.view.CustomPreview;
import com.prilaren.camcorder.databinding.ActivityCameraBinding;
import com.prilaren.camcorder.edit.fragment.EditEmptyOverlayFragment;
import com.prilaren.camcorder.edit.fragment.PendingCameraApplier;
import com.prilaren.camcorder.halloween.DialogConfig;
import com.prilaren.camcorder.halloween.HalloweenDialog;
import com.prilaren.camcorder.halloween.HalloweenPreviewLoader;
import com.prilaren.camcorder.model.halloween.HalloweenPreviewConfig;
import com.prilaren.camcorder.preview.BaseCameraDetailFragment;
import com.prilaren.camcorder.preview.BaseDetailInitializerKt;
import com.prilaren.camcorder.preview.BaseRecordToUnlockFragment;
import com.prilaren.camcorder.preview.CameraUnlockedFragment;
import com.prilaren.camcorder.preview.RecordToUnlockSuspendLambdaKt;
import com.prilaren.camcorder.preview.trialTimesLack.BaseTrialTimesLackFragment;
import com.prilaren.camcorder.preview.trialTimesLack.EmptyTrialFragment;
import com.prilaren.camcorder.preview.trialTimesLack.RefreshTrialCoroutine;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import com.prilaren.camcorder.update.CameraUpdateDialog;
import com.prilaren.camcorder.update.DismissDialogAction;
import com.prilaren.camcorder.update.frame.FrameUpdateDialog;
import com.prilaren.camcorder.update.frame.FrameUpdateDialogOld;
import com.prilaren.camcorder.update.frame.LaunchFrameDownloadOnStart;
import com.prilaren.camcorder.update.frame.LaunchFrameUpdateInfoContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.i0_2;

// Dispatches destination changes to the owner selected by type.
public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {
	/**
	 * Must be the owner type its type code expects; a mismatch throws ClassCastException on the
	 * first destination change, not at construction.
	 */
	public final Object target;
	/**
	 * Codes 0 to 10 select their own branches, and every other value falls to the default branch,
	 * which treats the target as a FrameUpdateDialogOld.
	 */
	public final int type;

	public DestinationChangeListener(Object obj, int type) {
		this.type = type;
		this.target = obj;
	}

	@Override // androidx.navigation.NavController.OnDestinationChangedListener
	public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
		Object obj = this.target;
		switch (this.type) {
			case 0: {
				CameraActivity activity = (CameraActivity) obj;
				int defaultFlags = CameraActivity.DEFAULT_FLAGS;
				h_2.g(activity, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				// Arriving at emptyFragment makes the container background transparent and
				// restarts the camera, while any other destination pauses preview work instead.
				if (navDestination.getId() == R.id.emptyFragment) {
					ActivityCameraBinding binding = activity.binding;
					// A missing binding or camera fragment ends in throw null, which raises
					// NullPointerException, so this listener must not fire before both are set.
					if (binding == null) {
						h_2.F("r");
						throw null;
					}
					binding.container.setBackgroundColor(0);
					EventLogger.logEvent("\u9996\u9875_\u8fdb\u5165\u9996\u9875");
					CameraFragment cameraFragment = activity.cameraFragment;
					if (cameraFragment == null) {
						h_2.F("cameraFragment");
						throw null;
					}
					// Start and resume run only while the fragment's view is alive, so a change
					// that arrives without a view leaves the camera alone.
					if (cameraFragment.getViewAlive()) {
						cameraFragment.startCamera();
						cameraFragment.resumeCamera();
						return;
					}
					return;
				}
				CameraFragment cameraFragment2 = activity.cameraFragment;
				if (cameraFragment2 == null) {
					h_2.F("cameraFragment");
					throw null;
				}
				if (cameraFragment2.getViewAlive()) {
					// Leaving the home page stops orientation tracking and cancels a running
					// countdown, so neither keeps acting while the camera is hidden.
					OrientationEventListener orientationEventListener = cameraFragment2.getOrientationListener();
					if (orientationEventListener != null) {
						orientationEventListener.disable();
					}
					if (cameraFragment2.isCountingDown()) {
						cameraFragment2.cancelCountDown();
					}
					CameraView cameraView = cameraFragment2.cameraView;
					if (cameraView != null) {
						CustomPreview previewView = cameraView.textureView;
						if (previewView != null) {
							previewView.needsLayout = false;
						}
						if (previewView != null) {
							previewView.initialized = false;
							previewView.frameReady = false;
						}
					}
					// The camera action with code 2 is posted to the view's message queue, so it
					// runs after this callback returns, and only when com.bumptech.glide.e_2.r()
					// is true.
					if (cameraView != null && com.bumptech.glide.e_2.r()) {
						cameraView.post(new CameraActionRunnable(cameraFragment2, cameraView, 2));
						return;
					}
					return;
				}
				return;
			}
			case 1: {
				FramePanel framePanel = (FramePanel) obj;
				int peekHeight = FramePanel.peekHeight;
				h_2.g(framePanel, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				// Only an arrival at cameraPanel matters. scrollPending is cleared even when the
				// VIP check fails, so a pending frame is tried once and then dropped.
				if (navDestination.getId() == R.id.cameraPanel) {
					if (framePanel.scrollPending && VipStatusProvider.instance.isVip()) {
						LifecycleOwner viewLifecycleOwner = framePanel.getViewLifecycleOwner();
						h_2.f(viewLifecycleOwner, "getViewLifecycleOwner(...)");
						// ApplyPendingFrameJob is passed Dispatchers.Main.immediate, unlike the
						// later branches, which pass null for the dispatcher.
						i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
								kotlinx.coroutines.Dispatchers.getMain().getImmediate(), null,
								new ApplyPendingFrameJob(framePanel), 2);
					}
					framePanel.scrollPending = false;
					return;
				}
				return;
			}
			case 2: {
				EditEmptyOverlayFragment editEmptyOverlayFragment = (EditEmptyOverlayFragment) obj;
				h_2.g(editEmptyOverlayFragment, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				// Same pattern as the frame panel: the pending camera is applied only for VIP
				// users, and the flag is cleared on every arrival at edit_empty_fragment.
				if (navDestination.getId() == R.id.edit_empty_fragment) {
					if (editEmptyOverlayFragment.getPendingUpdate() && VipStatusProvider.instance.isVip()) {
						LifecycleOwner viewLifecycleOwner2 = editEmptyOverlayFragment.getViewLifecycleOwner();
						h_2.f(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
						i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2),
								kotlinx.coroutines.Dispatchers.getMain().getImmediate(), null,
								new PendingCameraApplier(editEmptyOverlayFragment), 2);
					}
					editEmptyOverlayFragment.setPendingUpdate(false);
					return;
				}
				return;
			}
			case 3: {
				HalloweenDialog halloweenDialog = (HalloweenDialog) obj;
				int itemMargin = HalloweenDialog.Companion.getItemMargin();
				h_2.g(halloweenDialog, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				if (navDestination.getId() == R.id.halloweenDialog) {
					NavBackStackEntry currentBackStackEntry = FragmentKt.findNavController(halloweenDialog).getCurrentBackStackEntry();
					SavedStateHandle savedStateHandle;
					Boolean bool;
					// Reads "ppp" from the saved state of the current back stack entry, and a null
					// entry, a null handle or an absent key all give false.
					if (currentBackStackEntry == null || (savedStateHandle = currentBackStackEntry.getSavedStateHandle()) == null || (bool = (Boolean) savedStateHandle.get("ppp")) == null) {
						bool = false;
					}
					boolean booleanValue = bool.booleanValue();
					h_2.g("onBackToThisFragment: " + booleanValue, "content");
					// All three must hold: the view model's loaded flag, VIP, and "ppp" true.
					// loaded is cleared afterwards in every case, so the reload runs at most once
					// per load.
					if (halloweenDialog.getViewModel().getLoaded() && VipStatusProvider.instance.isVip() && booleanValue) {
						HalloweenPreviewConfig currentConfig = halloweenDialog.getCurrentConfig();
						// With no current config, string concatenation inserts the text null, so
						// the logged name keeps its prefix and suffix around it.
						EventLogger.logUnlockEvent("\u4e07\u5723\u8d44\u6e90_" + (currentConfig != null ? currentConfig.getId() : null) + "_\u6210\u529f\u89e3\u9501");
						LifecycleOwner viewLifecycleOwner3 = halloweenDialog.getViewLifecycleOwner();
						h_2.f(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
						i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner3), null, null,
								(scope, continuation) -> {
									new HalloweenPreviewLoader(halloweenDialog).invoke();
									return Unit.INSTANCE;
								}, 3);
					}
					halloweenDialog.getViewModel().setLoaded(false);
					return;
				}
				return;
			}
			case 4: {
				BaseCameraDetailFragment baseCameraDetailFragment = (BaseCameraDetailFragment) obj;
				h_2.g(baseCameraDetailFragment, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				// The detail page's id comes from getPreviewMode(), so this branch matches
				// whichever destination that returns.
				if (navDestination.getId() == baseCameraDetailFragment.getPreviewMode()) {
					NavBackStackEntry currentBackStackEntry2 = FragmentKt.findNavController(baseCameraDetailFragment).getCurrentBackStackEntry();
					SavedStateHandle savedStateHandle2;
					Boolean bool2;
					if (currentBackStackEntry2 == null || (savedStateHandle2 = currentBackStackEntry2.getSavedStateHandle()) == null || (bool2 = (Boolean) savedStateHandle2.get("ppp")) == null) {
						bool2 = false;
					}
					boolean booleanValue2 = bool2.booleanValue();
					h_2.g("onBackToThisFragment: " + booleanValue2, "content");
					if (baseCameraDetailFragment.isDemoMode() && VipStatusProvider.instance.isVip() && booleanValue2) {
						LifecycleOwner viewLifecycleOwner4 = baseCameraDetailFragment.getViewLifecycleOwner();
						h_2.f(viewLifecycleOwner4, "getViewLifecycleOwner(...)");
						i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner4), null, null,
								(scope, continuation) -> BaseDetailInitializerKt.initializeDetail(baseCameraDetailFragment, (Continuation) continuation), 3);
					}
					// Only completely visible items are refreshed, with payload 100; with items 2
					// to 4 fully shown, this calls notifyItemRangeChanged(2, 3, 100).
					RecyclerView.LayoutManager layoutManager = baseCameraDetailFragment.getBinding().previewList.getLayoutManager();
					LinearLayoutManager linearLayoutManager = null;
					if (layoutManager instanceof LinearLayoutManager) {
						linearLayoutManager = (LinearLayoutManager) layoutManager;
					}
					if (linearLayoutManager != null) {
						int firstVisibleIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
						int lastVisibleIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition();
						baseCameraDetailFragment.getPreviewAdapter().notifyItemRangeChanged(firstVisibleIndex, (lastVisibleIndex - firstVisibleIndex) + 1, 100);
						// Demo mode is cleared only when the list uses a LinearLayoutManager; with
						// any other layout manager it stays set.
						baseCameraDetailFragment.setDemoMode(false);
						return;
					}
					return;
				}
				return;
			}
			case 5: {
				BaseRecordToUnlockFragment baseRecordToUnlockFragment = (BaseRecordToUnlockFragment) obj;
				h_2.g(baseRecordToUnlockFragment, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				if (navDestination.getId() == baseRecordToUnlockFragment.getPageId()) {
					// A purchase in progress plus VIP reruns initialization through runInitAsync,
					// and isPurchasing is cleared on every arrival at the page.
					if (baseRecordToUnlockFragment.isPurchasing && VipStatusProvider.instance.isVip()) {
						LifecycleOwner viewLifecycleOwner5 = baseRecordToUnlockFragment.getViewLifecycleOwner();
						h_2.f(viewLifecycleOwner5, "getViewLifecycleOwner(...)");
						i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner5), null, null,
								(scope, continuation) -> RecordToUnlockSuspendLambdaKt.runInitAsync(baseRecordToUnlockFragment, (Continuation) continuation), 3);
					}
					baseRecordToUnlockFragment.isPurchasing = false;
					return;
				}
				return;
			}
			case 6: {
				CameraUnlockedFragment cameraUnlockedFragment = (CameraUnlockedFragment) obj;
				h_2.g(cameraUnlockedFragment, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				navDestination.getId();
				return;
			}
			case 7: {
				BaseTrialTimesLackFragment baseTrialTimesLackFragment = (BaseTrialTimesLackFragment) obj;
				h_2.g(baseTrialTimesLackFragment, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				// Matches on getLayoutResId(), so this branch acts only when the destination id
				// equals that value.
				if (navDestination.getId() == baseTrialTimesLackFragment.getLayoutResId()) {
					NavBackStackEntry currentBackStackEntry3 = FragmentKt.findNavController(baseTrialTimesLackFragment).getCurrentBackStackEntry();
					SavedStateHandle savedStateHandle3;
					Boolean bool3;
					boolean backFromPurchase = (currentBackStackEntry3 == null || (savedStateHandle3 = currentBackStackEntry3.getSavedStateHandle()) == null || (bool3 = (Boolean) savedStateHandle3.get("ppp")) == null) ? false : bool3.booleanValue();
					// During a purchase, VIP plus "ppp" pauses the page and refreshes the trial,
					// and any other outcome plays the exit animation. Outside a purchase, only the
					// flag is cleared.
					if (baseTrialTimesLackFragment.isPurchasing()) {
						if (VipStatusProvider.instance.isVip() && backFromPurchase) {
							baseTrialTimesLackFragment.setPaused(true);
							LifecycleOwner viewLifecycleOwner6 = baseTrialTimesLackFragment.getViewLifecycleOwner();
							h_2.f(viewLifecycleOwner6, "getViewLifecycleOwner(...)");
							i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner6), null, null,
									new RefreshTrialCoroutine(baseTrialTimesLackFragment), 3);
						} else {
							baseTrialTimesLackFragment.startExitAnimation();
						}
					}
					baseTrialTimesLackFragment.setPurchasing(false);
					return;
				}
				return;
			}
			case 8: {
				EmptyTrialFragment emptyTrialFragment = (EmptyTrialFragment) obj;
				h_2.g(emptyTrialFragment, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				if (navDestination.getId() == R.id.emptyTrialFragment) {
					// Each arrival at emptyTrialFragment emits g8.y_2.a to the page switch events,
					// and the tryEmit result is not checked.
					emptyTrialFragment.getAlbumNavViewModel().getPageSwitchEvents().tryEmit(g8.y_2.a);
					return;
				}
				return;
			}
			case 9: {
				CameraUpdateDialog cameraUpdateDialog = (CameraUpdateDialog) obj;
				int horizontalMargin = CameraUpdateDialog.Companion.getHorizontalMargin();
				h_2.g(cameraUpdateDialog, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				if (navDestination.getId() == R.id.cameraUpdateDialog) {
					// The preview player resumes only when the discount was loaded. VIP users then
					// also get the DismissDialogAction, and the flag is cleared either way.
					if (cameraUpdateDialog.isDiscountLoaded()) {
						cameraUpdateDialog.getPreviewAdapter().getPlayer().play();
						if (VipStatusProvider.instance.isVip()) {
							LifecycleOwner viewLifecycleOwner7 = cameraUpdateDialog.getViewLifecycleOwner();
							h_2.f(viewLifecycleOwner7, "getViewLifecycleOwner(...)");
							i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner7), null, null,
									(scope, continuation) -> new DismissDialogAction(cameraUpdateDialog).invoke((CoroutineScope) scope, (Continuation) continuation), 3);
						}
					}
					cameraUpdateDialog.setDiscountLoaded(false);
					return;
				}
				return;
			}
			case 10: {
				FrameUpdateDialog frameUpdateDialog = (FrameUpdateDialog) obj;
				DialogConfig dialogConfig = FrameUpdateDialog.Companion.getItemMargin();
				h_2.g(frameUpdateDialog, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				if (navDestination.getId() == R.id.frameUpdateDialog) {
					NavBackStackEntry currentBackStackEntry4 = FragmentKt.findNavController(frameUpdateDialog).getCurrentBackStackEntry();
					SavedStateHandle savedStateHandle4;
					Boolean bool4;
					if (currentBackStackEntry4 == null || (savedStateHandle4 = currentBackStackEntry4.getSavedStateHandle()) == null || (bool4 = (Boolean) savedStateHandle4.get("ppp")) == null) {
						bool4 = false;
					}
					boolean booleanValue3 = bool4.booleanValue();
					h_2.g("onBackToThisFragment: " + booleanValue3, "content");
					// Same gate as the Halloween dialog but without the unlock event, with the
					// loaded flag held by the view model.
					if (frameUpdateDialog.getViewModel().getLoaded() && VipStatusProvider.instance.isVip() && booleanValue3) {
						LifecycleOwner viewLifecycleOwner8 = frameUpdateDialog.getViewLifecycleOwner();
						h_2.f(viewLifecycleOwner8, "getViewLifecycleOwner(...)");
						i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner8), null, null,
								new LaunchFrameUpdateInfoContinuation(frameUpdateDialog), 3);
					}
					frameUpdateDialog.getViewModel().setLoaded(false);
					return;
				}
				return;
			}
			default: {
				FrameUpdateDialogOld frameUpdateDialogOld = (FrameUpdateDialogOld) obj;
				int itemSpacing = FrameUpdateDialogOld.Companion.getItemSpacing();
				h_2.g(frameUpdateDialogOld, "this$0");
				h_2.g(navController, "<anonymous parameter 0>");
				h_2.g(navDestination, "destination");
				// Matches the same frameUpdateDialog destination as type 10, but reads the loaded
				// flag from the dialog itself and runs LaunchFrameDownloadOnStart.
				if (navDestination.getId() == R.id.frameUpdateDialog) {
					NavBackStackEntry currentBackStackEntry5 = FragmentKt.findNavController(frameUpdateDialogOld).getCurrentBackStackEntry();
					SavedStateHandle savedStateHandle5;
					Boolean bool5;
					if (currentBackStackEntry5 == null || (savedStateHandle5 = currentBackStackEntry5.getSavedStateHandle()) == null || (bool5 = (Boolean) savedStateHandle5.get("ppp")) == null) {
						bool5 = false;
					}
					boolean booleanValue4 = bool5.booleanValue();
					h_2.g("onBackToThisFragment: " + booleanValue4, "content");
					if (frameUpdateDialogOld.getLoaded() && VipStatusProvider.instance.isVip() && booleanValue4) {
						LifecycleOwner viewLifecycleOwner9 = frameUpdateDialogOld.getViewLifecycleOwner();
						h_2.f(viewLifecycleOwner9, "getViewLifecycleOwner(...)");
						i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner9), null, null,
								(scope, continuation) -> {
									new LaunchFrameDownloadOnStart(frameUpdateDialogOld).invoke();
									return Unit.INSTANCE;
								}, 3);
					}
					frameUpdateDialogOld.setLoaded(false);
					return;
				}
				return;
			}
		}
	}
}
