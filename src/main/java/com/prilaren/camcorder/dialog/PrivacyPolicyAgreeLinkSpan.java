/*
 * Makes a span of text in PrivacyPolicyAgreeDialog clickable. A click navigates from that dialog's
 * nav controller to the ad recommendation destination, unless p0_2.h.z(300L) returns true.
 */
package com.prilaren.camcorder.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

public final class PrivacyPolicyAgreeLinkSpan extends ClickableSpan
{
    public final PrivacyPolicyAgreeDialog dialog;

    public PrivacyPolicyAgreeLinkSpan(final PrivacyPolicyAgreeDialog dialog) {
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        final PrivacyPolicyAgreeDialog dialog = this.dialog;
        if (p0_2.h.z(300L)) {
            return;
        }
        // findNavController throws if the dialog is not inside a navigation host;
        // PrivacyPolicyConfirmLinkSpan uses the same destination.
        NavControllerKt.navigateById(FragmentKt.findNavController(dialog), R.id.action_to_adRecommendationFragment);
    }
}
