package com.prilaren.camcorder;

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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as a user does, under Robolectric: the manifest's launcher activity with its
 * Application, the main looper and background work run until the screen settles, following the
 * activities the app starts. Used by the tests that go through the app's screens.
 */
public final class AppRun {
    public Activity current;

    /** Starts the app from the launcher, the camera and microphone allowed as the user would. */
    public void launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        start();
    }

    /** Starts the app from the launcher with the permissions it has. */
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        current = Robolectric.buildActivity(classOf(launch), launch).setup().get();
        settle(40);
    }

    /** Ticks the first-run privacy consent and agrees; the camera screen follows. */
    public void agree(Fragment consent) throws Exception {
        consent.requireView().findViewById(R.id.agreeCheck).performClick();
        settle(5); // the app's click guard lets one click through per 300 ms
        consent.requireView().findViewById(R.id.tv_confirm).performClick();
        settle(60);
    }

    /** Starts the app and agrees to the first-run consent: the camera screen is shown. */
    public static AppRun toCameraScreen() throws Exception {
        AppRun run = new AppRun();
        run.launch();
        run.agree(run.find("com.prilaren.camcorder.dialog.PrivacyPolicyAgreeDialog"));
        return run;
    }

    /**
     * Starts the local server stand-in on a free port over a new CDN folder; the app's settings point
     * at it. Tests that use it load the application lazily (@LazyApplication), so the app's start
     * reads these settings.
     */
    public static localserver.LocalServer server() throws Exception {
        localserver.LocalServer server = new localserver.LocalServer(0, java.nio.file.Files.createTempDirectory("cdn").toFile());
        String base = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("camcorder.time_server", base + "time");
        System.setProperty("camcorder.cdn", base);
        System.setProperty("camcorder.feedback", base);
        System.setProperty("camcorder.device_info", base + "deviceInfo/insertDeviceInfo");
        return server;
    }

    /** Taps the view with this id on the current screen, then lets the app respond. */
    public void click(int id) throws Exception {
        View view = current.findViewById(id);
        assertNotNull("no view " + current.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle(10);
    }

    /**
     * Leaves a config file where the app's remote-config download puts it, and tells its owner, as the
     * download does. The file lands whole (moved into place), as a download's does: the app may read it meanwhile.
     */
    public static void download(app.config.remote.RemoteConfigUpdater owner, String json) throws Exception {
        owner.getLocalFile().getParentFile().mkdirs();
        java.nio.file.Path part = java.nio.file.Files.createTempFile(owner.getLocalFile().getParentFile().toPath(), "download", ".part");
        java.nio.file.Files.write(part, json.getBytes("UTF-8"));
        java.nio.file.Files.move(part, owner.getLocalFile().toPath(), java.nio.file.StandardCopyOption.ATOMIC_MOVE, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        owner.onConfigUpdated(1);
    }

    /** Taps the item at this position of a list on screen (its view with this id, or the whole item for 0). */
    public void tapItem(androidx.recyclerview.widget.RecyclerView list, int position, int viewId) throws Exception {
        list.scrollToPosition(position);
        for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            settle(1);
        }
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        settle(10);
    }

    /** Opens the camera panel from the camera screen and taps the camera with this id. */
    public com.prilaren.camcorder.camerakit.view.CameraPanel pickCamera(String cameraId) throws Exception {
        click(R.id.btn_camera);
        com.prilaren.camcorder.camerakit.view.CameraPanel panel =
                (com.prilaren.camcorder.camerakit.view.CameraPanel) find("com.prilaren.camcorder.camerakit.view.CameraPanel");
        for (int i = 0; i < 100 && panel.getAdapter().getCameras().stream().noneMatch(c -> c.getId().equals(cameraId)); i++) {
            settle(1); // the panel fills its list in the background
        }
        int position = 0;
        while (!panel.getAdapter().getCameras().get(position).getId().equals(cameraId)) {
            position++;
        }
        tapItem(panel.binding.cameraList, position, R.id.cl_item);
        return panel;
    }

    /** Records one video with the camera screen's shutter: starts, waits for it to run, stops and lets it save. */
    public void recordVideo(com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment camera) throws Exception {
        click(R.id.btn_picture);
        for (int i = 0; i < 200 && camera.getRecordStateVM().getRecordingState().getValue() < 1; i++) {
            settle(1);
        }
        click(R.id.btn_picture);
        for (int i = 0; i < 60 && camera.isPausedNow(); i++) {
            settle(1);
        }
        settle(10);
    }

    /** One touch event of a finger at (x, y) on the view, as the screen delivers it. */
    public static void touch(View view, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
    }

    public Fragment find(String className) {
        return find(fragments(), className);
    }

    public FragmentManager fragments() {
        return ((FragmentActivity) current).getSupportFragmentManager();
    }

    /** The activities that started the ones after them, with the request code each started for (-1 without). */
    private final java.util.ArrayDeque<Object[]> callers = new java.util.ArrayDeque<>();

    /**
     * Runs the looper and background work, moving on to each activity the app starts, and back to
     * its caller, with its result, when it finishes.
     */
    public void settle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(current).getNextStartedActivityForResult();
                callers.push(new Object[]{current, forResult == null ? -1 : forResult.requestCode});
                current = Robolectric.buildActivity(classOf(next), next).setup().get();
            } else if (current.isFinishing() && !callers.isEmpty() && !((Activity) callers.peek()[0]).isFinishing()) {
                Activity done = current;
                Object[] caller = callers.pop();
                current = (Activity) caller[0];
                if ((int) caller[1] >= 0) {
                    shadowOf(current).callOnActivityResult((int) caller[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Recreates the current activity from its saved state, as a change of the device's configuration does. */
    public void recreate() throws Exception {
        org.robolectric.android.controller.ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(shadowOf(current), "controller");
        current.recreate();
        settle(20);
        current = (Activity) controller.get();
    }

    public static Fragment find(FragmentManager fm, String className) {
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

    public static View findView(View view, String className) {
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
    public void show(String name) throws Exception {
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
