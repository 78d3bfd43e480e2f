/*
 * Static helpers that navigate a NavController, either by resource id or by NavDirections. Any
 * Exception thrown by the navigation is caught and dropped, so a failed navigation never reaches
 * the caller.
 */
package com.prilaren.camcorder.util.ktx;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

import com.google.common.primitives.h_2;

public abstract class NavControllerKt {
    public static final void navigateById(NavController navController, int resId) {
        // The receiver check sits outside the try, so the catch below does not cover it.
        h_2.g(navController, "<this>");
        try {
            navController.navigate(resId);
        } catch (Exception ignored) {
            // Navigation failures are ignored
        }
    }

    public static void navigateByDirections(NavController navController, NavDirections navDirections) {
        h_2.g(navController, "<this>");
        try {
            navController.navigate(navDirections, (NavOptions) null);
        } catch (Exception ignored) {
            // Navigation failures are ignored
        }
    }
}
