/*
 * A static-only factory; each call wraps the privacy URL and the title, in that argument order, in
 * a new action object.
 */
package com.prilaren.camcorder.setting;

/**
 * Actions from the login hint dialog.
 */
public class LoginHintDialogDirections {
    private LoginHintDialogDirections() {
    }

    public static LoginHintDialogDirections$ActionLoginHintDialogToNavPrivacy actionLoginHintDialogToNavPrivacy(String privacyUrl, String title) {
        return new LoginHintDialogDirections$ActionLoginHintDialogToNavPrivacy(privacyUrl, title);
    }
}
