/*
 * Drives the app through two starts in one test method with an AppRun helper. The first start
 * answers the app's own permission request with a denial for each permission it asked for, and the
 * second start checks the explanation dialog and follows its settings button. Every check reads
 * Robolectric shadows: the activity's last permission request, the latest shown dialog and the
 * application's next started activity.
 */
package com.prilaren.camcorder.camerakit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.dialog.NoPermissionDialog;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The camera refused: the home page asks for it, the user refuses, and the camera screen shows its
 * no-permission view instead of stopping; on the next start the app explains the camera permission
 * (NoPermissionDialog), and its settings button opens the app's page in the system settings.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PermissionTest {
    @Test
    public void aRefusedCameraIsExplainedWithAWayToTheSettings() throws Exception {
        AppRun run = new AppRun();
        run.start();
        // getLastRequestedPermission reads what the current activity passed to requestPermissions;
        // it is null if the first start asked for nothing, which the next assertion turns into a
        // failure.
        ShadowActivity.PermissionsRequest asked = shadowOf(run.current).getLastRequestedPermission();
        assertNotNull("the camera is asked for", asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // The results array must match the requested array in length; for a request of two
        // permissions the app receives two PERMISSION_DENIED values.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Calls the activity's callback directly, as the system would after the user answers, with
        // the app's own request code so the app matches it to its request.
        run.current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // The privacy dialog is agreed only after the refusal, so the camera screen is reached
        // with the camera still denied.
        run.agree(run.find("com.prilaren.camcorder.dialog.PrivacyPolicyAgreeDialog"));
        assertEquals("the camera screen says it has no camera", View.VISIBLE, run.current.findViewById(R.id.iv_no_permission).getVisibility());

        // A second start in the same run, with the denial from the first start still in place.
        run.start();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue("the explanation shows", explain instanceof NoPermissionDialog && explain.isShowing());
        run.settle(5);
        ((NoPermissionDialog) explain).binding.tvSetting.performClick();
        // getNextStartedActivity returns the earliest started intent not yet read, here the one
        // the settings button started.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    }
}
