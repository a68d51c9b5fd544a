/*
 * Checks the viewers that open when a received attachment's bubble is tapped. An image is
 * downloaded to the path in the "localUrl" extra, shown at full size and closed by a tap on it. A
 * file is downloaded with its progress bar reaching 100, handed on by its file URI, and closed. A
 * download whose source has been deleted shows a failure toast, leaves no file behind and closes
 * the viewer. Each test logs in a fresh user, lets another fresh user send the attachment through
 * tapReceived, and builds the viewer from the intent that the tap started.
 */
package com.peltera.live.chat;

import static com.peltera.live.chat.Chat.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.ui.EaseShowNormalFileActivity;
import com.peltera.live.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /** The peer sends the file; the logged-in user opens the chat and taps the message. */
    private static Intent tapReceived(String peer, EMMessage message) {
        // The message is addressed to the logged-in user, so after sendAs it lands in that user's
        // conversation with the peer as the sender.
        message.setTo(EMClient.getInstance().getCurrentUser());
        EMChatCloud.sendAs(peer, message);
        ChatActivity chat = Chat.openChat(peer, "小红");
        ListView list = messages(chat);
        // Row 0 is inflated straight from the adapter and its bubble clicked, so the conversation
        // is expected to hold just this one message.
        list.getAdapter().getView(0, null, list).findViewById(R.id.bubble).performClick();
        return shadowOf(chat).getNextStartedActivity();
    }

    private static EMMessage file(File file) {
        // createSendMessage gives an empty FILE message; the body that wraps the local file is
        // added separately.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
        message.addBody(new EMNormalFileMessageBody(file));
        return message;
    }

    @Test
    public void aPictureIsDownloadedShownFullSizeAndClosedByATap() throws IOException {
        Chat.login(Chat.user(), "小明");
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 PNG gives a known width to compare after the picture has been downloaded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = tapReceived(Chat.user(), EMMessage.createImageSendMessage(picture.getPath(), false, "x"));
        assertEquals(EaseShowBigImageActivity.class.getName(), open.getComponent().getClassName());
        // No local copy exists before the viewer is built, so its existence after setup shows that
        // the viewer itself downloads the picture.
        assertFalse(new File(open.getStringExtra("localUrl")).exists());

        EaseShowBigImageActivity viewer = Robolectric.buildActivity(EaseShowBigImageActivity.class, open).setup().get();
        assertTrue(new File(open.getStringExtra("localUrl")).exists());
        ImageView image = (ImageView) viewer.findViewById(R.id.image);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Whatever dialog the viewer showed has been dismissed by the time setup returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        image.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aFileIsDownloadedWithItsProgressThenOpened() throws IOException {
        Chat.login(Chat.user(), "小明");
        File sent = File.createTempFile("notes", ".txt");
        // 20000 zero bytes; the downloaded copy must have exactly this length.
        Files.write(sent.toPath(), new byte[20000]);
        Intent open = tapReceived(Chat.user(), file(sent));
        assertEquals(EaseShowNormalFileActivity.class.getName(), open.getComponent().getClassName());

        EaseShowNormalFileActivity viewer = Robolectric.buildActivity(EaseShowNormalFileActivity.class, open).setup().get();
        File downloaded = new File(open.getStringExtra("localUrl"));
        assertEquals(20000, downloaded.length());
        assertEquals(100, ((ProgressBar) viewer.findViewById(R.id.progressBar)).getProgress());
        // Once the download finishes, the viewer starts an activity whose data is the downloaded
        // file's URI, then finishes itself.
        assertEquals(Uri.fromFile(downloaded), shadowOf(viewer).getNextStartedActivity().getData());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aFailedDownloadSaysSoAndLeavesNoPart() throws IOException {
        Chat.login(Chat.user(), "小明");
        File sent = File.createTempFile("gone", ".txt");
        Intent open = tapReceived(Chat.user(), file(sent));
        // The source is deleted after the message has been sent but before the viewer downloads
        // it, so the download must fail.
        assertTrue(sent.delete());

        EaseShowNormalFileActivity viewer = Robolectric.buildActivity(EaseShowNormalFileActivity.class, open).setup().get();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载文件失败："));
        // No partly written file may remain at the local path after the failure.
        assertFalse(new File(open.getStringExtra("localUrl")).exists());
        assertTrue(viewer.isFinishing());
    }
}
