package com.prilaren.camcorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.changpeng.oldreel.dv.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as a user makes it: the manifest's launcher activity with its Application, the main
 * looper and background work run until the screen settles, following the activities the app starts.
 * Prints the activity and fragments shown and saves the screen to target/start-*.png.
 * A first run shows the privacy consent; once agreed, the camera screen with its home controls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private Activity current;

    @Test
    public void firstRunAgreesToPrivacyAndReachesTheCameraScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user allows the camera and the microphone when the app asks.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        current = Robolectric.buildActivity(classOf(launch), launch).setup().get();
        settle(40);
        show("consent");
        Fragment consent = find(((FragmentActivity) current).getSupportFragmentManager(),
                "com.prilaren.camcorder.dialog.PrivacyPolicyAgreeDialog");
        assertNotNull("the first run shows the privacy consent", consent);
        consent.requireView().findViewById(R.id.agreeCheck).performClick();
        settle(5); // the app's click guard lets one click through per 300 ms
        consent.requireView().findViewById(R.id.tv_confirm).performClick();
        settle(60);
        show("camera");
        assertEquals("com.prilaren.camcorder.activity.camera.CameraActivity", current.getClass().getName());
        FragmentManager fm = ((FragmentActivity) current).getSupportFragmentManager();
        assertNotNull(find(fm, "com.prilaren.camcorder.camerakit.frag.CommonCameraFragment"));
        assertNotNull(find(fm, "com.prilaren.camcorder.camerakit.frag.EmptyFragment"));
        assertNotNull("the camera preview is up", findView(current.getWindow().getDecorView(),
                "com.prilaren.camcorder.camerakit.view.CustomPreview"));
    }

    /** Runs the looper and background work, moving on to each activity the app starts. */
    private void settle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(classOf(next), next).setup().get();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static Fragment find(FragmentManager fm, String className) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass().getName().equals(className)) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager(), className);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static View findView(View view, String className) {
        if (view.getClass().getName().equals(className)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), className);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the activity and its fragments, and saves the activity's and dialogs' windows. */
    private void show(String name) throws Exception {
        List<String> lines = new ArrayList<>();
        lines.add("activity " + current.getClass().getName());
        if (current instanceof FragmentActivity) {
            list(((FragmentActivity) current).getSupportFragmentManager(), "  ", lines);
        }
        System.out.println(String.join("\n", lines));
        save(current.getWindow().getDecorView(), "target/start-" + name + ".png");
        if (current instanceof FragmentActivity) {
            int i = 0;
            for (DialogFragment d : dialogs(((FragmentActivity) current).getSupportFragmentManager(), new ArrayList<>())) {
                if (d.getDialog() != null && d.getDialog().getWindow() != null) {
                    save(d.getDialog().getWindow().getDecorView(), "target/start-" + name + "-dialog" + (i++) + ".png");
                }
            }
        }
    }

    private static void list(FragmentManager fm, String indent, List<String> lines) {
        for (Fragment f : fm.getFragments()) {
            lines.add(indent + f.getClass().getName());
            list(f.getChildFragmentManager(), indent + "  ", lines);
        }
    }

    private static List<DialogFragment> dialogs(FragmentManager fm, List<DialogFragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment) {
                out.add((DialogFragment) f);
            }
            dialogs(f.getChildFragmentManager(), out);
        }
        return out;
    }

    private static void save(View view, String path) throws Exception {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
