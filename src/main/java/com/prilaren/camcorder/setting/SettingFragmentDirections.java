/*
 * Static factories for the navigation actions that leave the settings page: one to the purchase
 * page, created with the argument 0, and one to the restore dialog.
 */
package com.prilaren.camcorder.setting;

/**
 * Actions from the settings page.
 */
public class SettingFragmentDirections {
    /**
     * Private, so the class is reached only through its static factories.
     */
    private SettingFragmentDirections() {
    }

    public static SettingFragmentDirections$ActionSettingFragmentToNavPurchase actionSettingFragmentToNavPurchase() {
        return new SettingFragmentDirections$ActionSettingFragmentToNavPurchase(0);
    }

    public static SettingFragmentDirections$ActionSettingFragmentToRestoreDialog actionSettingFragmentToRestoreDialog() {
        return new SettingFragmentDirections$ActionSettingFragmentToRestoreDialog();
    }
}
