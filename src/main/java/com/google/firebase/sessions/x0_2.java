/*
 * Implements w0_2 by keeping the SettingsProvider given to its constructor in field a.
 */
package com.google.firebase.sessions;

import com.google.firebase.sessions.settings.SettingsProvider;

public final class x0_2 implements w0_2 {
    public final SettingsProvider a;

    public x0_2(SettingsProvider settingsProvider) {
        this.a = settingsProvider;
    }
}
