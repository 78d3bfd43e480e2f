package com.prilaren.camcorder.preview.trialTimesLack;

/**
 * Actions from the album's empty-trial page.
 */
public class EmptyTrialFragmentDirections {
    private EmptyTrialFragmentDirections() {
    }
}
