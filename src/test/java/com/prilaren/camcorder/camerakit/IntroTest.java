/*
 * Launches the app twice in one test and records the simple class name of each fragment whose view
 * is created. It checks that the intro appears only in the first launch. Recording is hooked in
 * before the first launch so the intro's view creation is caught, and the list is cleared between
 * launches. After each launch, the back-stack entry under the current one must be the home
 * overlay.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.activity.camera.CameraActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A first run with the default camera shows the intro once; it ends on the home overlay. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroTest {
    @Test
    public void theIntroShowsOnTheFirstRunOnly() throws Exception {
        // Registered before any activity exists, so the first activity's fragments are recorded
        // too.
        List<String> shown = recordPagesShown();
        AppRun first = new AppRun();
        first.launch();
        assertTrue("the first run shows the intro", shown.contains("IntroFragment"));
        assertEquals("its animation ends on the home overlay, under the first-run consent", R.id.emptyFragment, underConsent(first));

        // Clearing stops the second launch's check from seeing the first launch's intro.
        shown.clear();
        AppRun later = new AppRun();
        later.launch();
        assertFalse("a later run goes straight home", shown.contains("IntroFragment"));
        assertEquals(R.id.emptyFragment, underConsent(later));
    }

    /**
     * Returns the destination id of the back-stack entry just below the current one, which here is
     * the page under the consent dialog.
     */
    private static int underConsent(AppRun run) {
        return ((CameraActivity) run.current).getNavController().getPreviousBackStackEntry().getDestination().getId();
    }

    /** The pages whose views are created from now on, in every activity. */
    private static List<String> recordPagesShown() {
        List<String> shown = new ArrayList<>();
        FragmentManager.FragmentLifecycleCallbacks pages = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // Simple names are stored, so the check matches IntroFragment without its package.
                shown.add(f.getClass().getSimpleName());
            }
        };
        // Registered on the application, so every activity created afterwards gets the fragment
        // hook in onActivityCreated. Nothing shown unregisters it.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                // Only a FragmentActivity has a support fragment manager. Passing true also
                // reports fragments nested inside other fragments.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(pages, true);
                }
            }

            // The interface requires these callbacks, but the recording needs none of them.
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return shown;
    }
}
