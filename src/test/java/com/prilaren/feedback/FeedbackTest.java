/*
 * Runs the app against a LocalServer whose feedback.json maps the keywords dark and sound to reply
 * texts. It compares the server's stored messages for this device with the chat's adapter list.
 * openChat is shared with RefundTest and returns the activity in front once the contact row has
 * been tapped. The server is stopped in finally, whether or not an assertion fails.
 */
package com.prilaren.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.feedback.FeedbackHolder;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.feedback.message.Message;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Settings' contact row opens the feedback chat: an empty message is not sent, a typed one is kept by the server and
 * listed; the server's replies to the keywords in it follow it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackTest {
    /** Opens the chat from the camera screen's settings. */
    public static FeedbackActivity openChat(AppRun run) throws Exception {
        run.click(R.id.btn_setting);
        run.find("com.prilaren.camcorder.setting.SettingFragment").requireView().findViewById(R.id.itemContact).performClick();
        run.settle(20);
        // run.current is cast without a check, so any other activity in front fails here with a
        // ClassCastException.
        return (FeedbackActivity) run.current;
    }

    @Test
    public void aMessageSentFromTheChatIsKeptAndListed() throws Exception {
        LocalServer server = AppRun.server();
        try {
            Files.writeString(new File(server.cdn, "feedback.json").toPath(),
                    "{\"keywords\": {\"dark\": \"Raise the exposure.\", \"sound\": \"Allow the microphone.\"}}");
            AppRun run = AppRun.toCameraScreen();
            FeedbackActivity chat = openChat(run);
            // The server keys the messages it keeps by this device id, taken from FeedbackHolder's
            // config.
            String device = FeedbackHolder.config.getDeviceUuid();
            chat.sendButton.performClick();
            run.settle(10);
            // getOrDefault with an empty list also covers the case where the server holds no entry
            // at all for the device.
            assertTrue("an empty message is not sent", server.messages.getOrDefault(device, List.of()).isEmpty());
            chat.textInputView.setText("Hello");
            chat.sendButton.performClick();
            run.settle(20);
            List<Map<String, Object>> kept = server.messages.get(device);
            // Hello contains neither keyword, so the last message the server kept is the user's
            // own.
            assertEquals("no keyword, no reply", "Hello", kept.get(kept.size() - 1).get("msgContent"));
            List<Message> listed = chat.messageAdapter.messages;
            assertEquals("Hello", listed.get(listed.size() - 1).getContent());
            chat.textInputView.setText("The videos are dark and have no sound");
            chat.sendButton.performClick();
            run.settle(20);
            // The text holds both keywords, dark before sound, so three entries come last: the
            // message, then the two replies in that order.
            List<String> last = List.of("The videos are dark and have no sound", "Raise the exposure.", "Allow the microphone.");
            // kept was fetched before this send and is read again here, so the assertion relies on
            // it being the server's live list.
            assertEquals(last, kept.subList(kept.size() - 3, kept.size()).stream().map(m -> m.get("msgContent")).toList());
            listed = chat.messageAdapter.messages;
            assertEquals(last, listed.subList(listed.size() - 3, listed.size()).stream().map(Message::getContent).toList());
        } finally {
            server.stop();
        }
    }
}
