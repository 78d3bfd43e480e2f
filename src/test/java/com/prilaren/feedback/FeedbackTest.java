package com.prilaren.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.feedback.FeedbackHolder;
import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.AppRun;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.feedback.message.Message;
import java.util.List;
import java.util.Map;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** Settings' contact row opens the feedback chat: an empty message is not sent, a typed one is kept by the server and listed. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackTest {
    /** Opens the chat from the camera screen's settings. */
    public static FeedbackActivity openChat(AppRun run) throws Exception {
        run.click(R.id.btn_setting);
        run.find("com.prilaren.camcorder.setting.SettingFragment").requireView().findViewById(R.id.itemContact).performClick();
        run.settle(20);
        return (FeedbackActivity) run.current;
    }

    @Test
    public void aMessageSentFromTheChatIsKeptAndListed() throws Exception {
        LocalServer server = AppRun.server();
        try {
            AppRun run = AppRun.toCameraScreen();
            FeedbackActivity chat = openChat(run);
            String device = FeedbackHolder.config.getDeviceUuid();
            chat.sendButton.performClick();
            run.settle(10);
            assertTrue("an empty message is not sent", server.messages.getOrDefault(device, List.of()).isEmpty());
            chat.textInputView.setText("The video has no sound");
            chat.sendButton.performClick();
            run.settle(20);
            List<Map<String, Object>> kept = server.messages.get(device);
            assertEquals("The video has no sound", kept.get(kept.size() - 1).get("msgContent"));
            List<?> listed = chat.messageAdapter.messages;
            assertEquals("The video has no sound", ((Message) listed.get(listed.size() - 1)).getContent());
        } finally {
            server.stop();
        }
    }
}
