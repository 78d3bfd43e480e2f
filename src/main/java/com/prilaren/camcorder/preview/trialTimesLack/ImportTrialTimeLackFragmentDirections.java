/*
 * A static-only class whose one factory builds a fresh action object on every call, holding the
 * caller's cause string unchanged for the next destination.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

/**
 * Actions from the import's no-trial-left page.
 */
public class ImportTrialTimeLackFragmentDirections {
    private ImportTrialTimeLackFragmentDirections() {
    }

    public static ImportTrialTimeLackFragmentDirections$ActionImportTrialTimeLackFragmentToNavPurchase actionImportTrialTimeLackFragmentToNavPurchase(String cause) {
        return new ImportTrialTimeLackFragmentDirections$ActionImportTrialTimeLackFragmentToNavPurchase(cause);
    }
}
