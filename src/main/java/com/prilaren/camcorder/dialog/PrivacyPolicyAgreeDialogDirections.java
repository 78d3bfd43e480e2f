/*
 * Builds the navigation action from the privacy policy agree page toward the privacy destination,
 * passing privacyUrl and title to that action.
 */
package com.prilaren.camcorder.dialog;

/**
 * Actions from the privacy policy agree page.
 */
public class PrivacyPolicyAgreeDialogDirections {
    /**
     * Private, so the class serves only its static factory.
     */
    private PrivacyPolicyAgreeDialogDirections() {
    }

    public static PrivacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy actionPrivacyPolicyFragmentToNavPrivacy(String privacyUrl, String title) {
        return new PrivacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy(privacyUrl, title);
    }
}
