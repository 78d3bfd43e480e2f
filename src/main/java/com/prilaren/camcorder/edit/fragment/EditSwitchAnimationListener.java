/*
 * Listens to a PAG animation for EditSwitchCameraFragment and, once the animation ends, hands a
 * NavigateUpCoroutine for that fragment to i0_2.u; the other callbacks do nothing.
 */
package com.prilaren.camcorder.edit.fragment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.common.primitives.h_2;

import kotlinx.coroutines.i0_2;

import org.libpag.PAGView;

public final class EditSwitchAnimationListener implements PAGView.PAGViewListener {
    public final EditSwitchCameraFragment fragment;

    /**
     * A cancelled animation leads to no navigation, since only onAnimationEnd acts.
     */
    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationCancel(PAGView pAGView) {
    }

    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationRepeat(PAGView pAGView) {
    }

    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationStart(PAGView pAGView) {
    }

    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationUpdate(PAGView pAGView) {
    }

    public EditSwitchAnimationListener(EditSwitchCameraFragment editSwitchCameraFragment) {
        this.fragment = editSwitchCameraFragment;
    }

    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationEnd(PAGView pAGView) {
        EditSwitchCameraFragment editSwitchCameraFragment = this.fragment;
        // The view lifecycle owner is used, and its lifecycleScope is cancelled when the
        // fragment's view is destroyed; getViewLifecycleOwner throws if the fragment has no view
        // at that moment.
        LifecycleOwner viewLifecycleOwner = editSwitchCameraFragment.getViewLifecycleOwner();
        h_2.f(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new NavigateUpCoroutine(editSwitchCameraFragment), 3);
    }
}
