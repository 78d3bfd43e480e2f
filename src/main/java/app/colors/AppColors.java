/*
 * Resolves the app's primary, secondary and tertiary colors once, when the class is first loaded,
 * into static int constants read through the application context.
 */
package app.colors;

import androidx.core.content.ContextCompat;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.CamApp;

public abstract class AppColors {
    public static final int colorPrimary;
    public static final int colorSecondary;
    public static final int colorTertiary;

    static {
        // The application context must already exist before any of these fields is first read.
        colorPrimary = ContextCompat.getColor(CamApp.getAppContext(), R.color.colorPrimary);
        colorSecondary = ContextCompat.getColor(CamApp.getAppContext(), R.color.colorSecondary);
        ContextCompat.getColor(CamApp.getAppContext(), R.color.secondaryColor);
        colorTertiary = ContextCompat.getColor(CamApp.getAppContext(), R.color.tertiaryColor);
    }

}
