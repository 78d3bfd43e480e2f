/*
 * Builds the navigation action from the privacy policy confirm dialog toward the privacy
 * destination, handing privacyUrl and title to the action.
 */
package com.prilaren.camcorder.dialog;

/**
 * Actions from the privacy policy confirm page.
 */
public class PrivacyPolicyConfirmDialogDirections {
    /**
     * No instances; only the static factory is used.
     */
    private PrivacyPolicyConfirmDialogDirections() {
    }

    public static PrivacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy actionPrivacyPolicyConfirmDialogToNavPrivacy(String privacyUrl, String title) {
        return new PrivacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy(privacyUrl, title);
    }
}
