/*
 * Sets up a LocalServer with one refund reason in feedback.json, turns on the stored refund-entry
 * flag and grants storage permissions before the app starts. It then walks through the chat, the
 * progress page and the form, filling each field and answering the image picker with a 64×64 PNG
 * registered on the content resolver. After submit it checks the server's first non-empty refund
 * list, the upload folder and the new progress page.
 */
package com.prilaren.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * From the chat's refund entry (shown when the stored flag says so) to the progress page and the
 * form: a reason from the server, the details, an order screenshot; submitted, the request and its
 * image are on the server and the new progress page lists it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RefundTest {
    @Test
    public void aSubmittedRefundIsOnTheServerAndItsProgressShows() throws Exception {
        LocalServer server = AppRun.server();
        try {
            Files.writeString(new File(server.cdn, "feedback.json").toPath(), "{\"reasons\": [\"Charged twice\"]}");
            // commit writes synchronously, so the flag is stored before toCameraScreen starts the
            // app.
            RuntimeEnvironment.getApplication().getSharedPreferences("SP_NAME", 0).edit().putBoolean("SHOW_REFUND_ENTRY", true).commit();
            // Granted up front so the screenshot step's storage access is not refused during the
            // run.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            AppRun run = AppRun.toCameraScreen();
            FeedbackTest.openChat(run).refundEntry.performClick();
            run.settle(10);
            run.click(R.id.tv_apply_new);
            RefundFormActivity form = (RefundFormActivity) run.current;
            form.rlReasonBar.performClick();
            run.settle(5);
            // The first child of the reason menu is the one reason the server listed, Charged
            // twice, which the server-side check below expects.
            form.llRefundReasonMenuAdd.getChildAt(0).performClick();
            run.settle(5); // one tap per 300 ms
            form.etDetailsContent.setText("Paid twice for the same month");
            form.etOrderNum.setText("4200001234");
            form.etRefundNum.setText("6");
            form.etVxNum.setText("wx_user");
            form.cvDetailsEmpty.performClick();
            // Tapping the empty screenshot slot starts a picker for a result. Its intent is taken
            // from the shadow so that receiveResult below answers that exact request.
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            Uri shot = Uri.parse("content://media/external/images/media/7");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // The PNG bytes are registered under the content URI so the form can open the picked
            // image through its content resolver.
            shadowOf(form.getContentResolver()).registerInputStream(shot, new ByteArrayInputStream(png.toByteArray()));
            // Delivers RESULT_OK with the URI as the intent's data, the way a picker returns its
            // choice.
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot));
            run.settle(10);
            form.tvSubmit.performClick();
            run.settle(30);
            // The server groups refunds by key, and the first non-empty group is taken.
            // Optional.get throws if no refund arrived at all.
            List<Map<String, Object>> refunds = server.refunds.values().stream().filter(l -> !l.isEmpty()).findFirst().get();
            Map<String, Object> refund = (Map<String, Object>) refunds.get(0).get("refund");
            assertEquals("4200001234", refund.get("wxorderNum"));
            assertEquals("Charged twice", refund.get("refundReason"));
            // One dealPics entry and one file under upload both match the single screenshot
            // attached above.
            assertEquals(1, ((List<?>) refund.get("dealPics")).size());
            assertEquals(1, new File(server.cdn, "upload").list().length);
            assertTrue(run.current instanceof RefundProcessActivity);
            assertEquals(1, ((RefundProcessActivity) run.current).progressAdapter.items.size());
        } finally {
            server.stop();
        }
    }
}
