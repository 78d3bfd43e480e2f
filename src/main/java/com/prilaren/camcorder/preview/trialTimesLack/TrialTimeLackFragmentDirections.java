package com.prilaren.camcorder.preview.trialTimesLack;

/**
 * Actions from the camera's no-trial-left page.
 */
public class TrialTimeLackFragmentDirections {
    private TrialTimeLackFragmentDirections() {
    }
}
