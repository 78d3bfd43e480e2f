/*
 * A static-only class whose one factory returns a new action object on each call, carrying the
 * cause string the caller passes in.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

/**
 * Actions from the editor's no-trial-left page.
 */
public class EditTrialTimeLackFragmentDirections {
    private EditTrialTimeLackFragmentDirections() {
    }

    public static EditTrialTimeLackFragmentDirections$ActionEditTrialTimeLackFragmentToNavPurchase actionEditTrialTimeLackFragmentToNavPurchase(String cause) {
        return new EditTrialTimeLackFragmentDirections$ActionEditTrialTimeLackFragmentToNavPurchase(cause);
    }
}
