/*
 * Tests the live, video and recording watch screens under Robolectric, using the server, event
 * list and activity helpers that SdkTestBase supplies. Live tests start a broadcast with
 * liveOnAir, open WatchLiveActivity through YeepoLive.toWatchLive and wait for status strings to
 * appear in events. File tests write a zero-filled WAV with recording and open WatchVideoActivity
 * or WatchRecordingActivity on its path. sleep lets real playback time pass, while idleFor
 * advances the main looper so the screens' delayed UI refreshes run, and the checks pair the two
 * where both are needed.
 */
package com.seldenex.yeepolive;

import static com.peltera.live.Net.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seldenex.yeepolive.activity.WatchLiveActivity;
import com.seldenex.yeepolive.activity.WatchRecordingActivity;
import com.seldenex.yeepolive.activity.WatchVideoActivity;
import com.seldenex.yeepolive.utils.CommonUtil;
import com.seldenex.yeepolive.utils.YeepoLive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;

public class WatchTest extends SdkTestBase {

    /**
     * Starts a broadcast and waits until it reports connectSuccess, then empties events, so
     * assertions such as events.get(0) or the exact list in aNewIntentPlaysItsOwnLive see only
     * what the watch screen logs.
     */
    private String liveOnAir() {
        goLive("anchor", "我的直播");
        waitFor(() -> events.contains("connectSuccess"));
        events.clear();
        return createdLive.getUrl();
    }

    @Test
    public void aLiveOnAirPlaysAndTheProgressHides() {
        YeepoLive.toWatchLive(caller, liveOnAir(), "我的直播", null, false, this);
        WatchLiveActivity activity = started(WatchLiveActivity.class).get();
        waitFor(() -> events.contains("status:54"));

        // prePlay is first only because liveOnAir cleared the broadcaster's events.
        assertEquals("prePlay", events.get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_layout).getVisibility());
        // Advances the main looper past the 5 s after which an ended live shows its stop layer, so
        // the layer staying hidden here shows it is not shown for a live still on air.
        idleFor(6);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_live_stop).getVisibility());
    }

    @Test
    public void aLiveThatEndedShowsTheStopAndIsReportedAs100() {
        String url = liveOnAir();
        // The live is ended before the screen opens, so the screen's own check finds it ended.
        server.endLive(createdLive.getLive_id());
        YeepoLive.toWatchLive(caller, url, "我的直播", null, false, this);
        WatchLiveActivity activity = started(WatchLiveActivity.class).get();
        waitFor(() -> events.contains("status:24"));
        // Just after status:24 the stop layer is still hidden; it appears only once 5 s of
        // main-looper time have passed.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_live_stop).getVisibility());

        idleFor(5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_live_stop).getVisibility());
        waitFor(() -> events.contains("status:100"));
    }

    @Test
    public void aNewIntentPlaysItsOwnLive() {
        YeepoLive.toWatchLive(caller, liveOnAir(), "我的直播", null, false, this);
        ActivityController<WatchLiveActivity> controller = started(WatchLiveActivity.class);
        waitFor(() -> events.contains("status:54"));
        // The first id must be read now, because the next liveOnAir replaces createdLive.
        String first = createdLive.getLive_id();
        String next = liveOnAir();
        // Ending the first live means that a screen still playing it would report status:24 rather
        // than status:54.
        server.endLive(first);

        controller.pause().stop();
        // live_url and live_name are the extras the screen is expected to read from the new
        // intent.
        controller.newIntent(new Intent().putExtra("live_url", next).putExtra("live_name", "下一个直播"));
        controller.restart().resume();
        // Accepting either status lets a wrong live fail on the exact-list assertion below instead
        // of timing out.
        waitFor(() -> events.contains("status:54") || events.contains("status:24"));
        // events was cleared by the second liveOnAir, so this list holds only what the new intent
        // caused.
        assertEquals(Arrays.asList("status:52", "status:54"), events);
    }

    @Test
    public void aLiveAddressWithASlashInItsQueryIsCheckedByItsId() {
        String url = liveOnAir();
        server.endLive(createdLive.getLive_id());
        // The query holds a slash, yet the ended live must still be found and reported as
        // status:100.
        YeepoLive.toWatchLive(caller, url + "?from=/home", "我的直播", null, false, this);
        started(WatchLiveActivity.class);
        idleFor(5);
        waitFor(() -> events.contains("status:100"));
    }

    @Test
    public void aFragmentGoesIntoTheContainerItIsGiven() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // A generated id gives addFragment a container it can find by id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        Fragment fragment = new ListFragment();
        CommonUtil.addFragment(activity, container.getId(), fragment);
        // Fragment transactions run on the main looper, so it must be idled before the fragment
        // has a view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(container, fragment.getView().getParent());
    }

    @Test
    public void aVideoPlaysPausesSeeksAndEnds() throws IOException {
        // recording(30) is 30 s long, which is why the totals below read 00:30 and 30000.
        YeepoLive.toWatchVideo(caller, recording(30), "录像", null, false, this);
        WatchVideoActivity activity = started(WatchVideoActivity.class).get();
        waitFor(() -> events.contains("status:54"));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_layout).getVisibility());
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.sb_video_play_seek);
        // One real second of playback, then 200 ms of looper time so the labels and bar are
        // refreshed.
        sleep(1000);
        idleFor(0.2);
        assertEquals("00:30", text(activity, R.id.tv_total_video_length));
        assertEquals(30000, seekBar.getMax());
        assertTrue(text(activity, R.id.tv_watched_video_length).matches("00:0[1-9]"));
        assertTrue(seekBar.getProgress() >= 1000);

        View play = activity.findViewById(R.id.iv_play);
        play.performClick();
        // The played length read right after the pause must not grow during the 200 ms sleep.
        int paused = activity.getPlayedLength();
        sleep(200);
        assertEquals(paused, activity.getPlayedLength());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.watch_recording_iv_play).getVisibility());
        play.performClick();
        sleep(100);
        assertTrue(activity.getPlayedLength() > paused);

        // 28500 ms is 1.5 s before the end, so the shown time is 00:28 to 00:30 and playback soon
        // ends.
        seekBar.setProgress(28500);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertTrue(activity.getPlayedLength() >= 28500);
        assertTrue(text(activity, R.id.tv_watched_video_length).matches("00:(2[89]|30)"));
        // When playback ends, the screen shows this toast and resets the label and the bar to
        // zero.
        waitFor(() -> "播放结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("00:00", text(activity, R.id.tv_watched_video_length));
        assertEquals(0, seekBar.getProgress());
    }

    @Test
    public void aRecordingPlaysPausesAndSeeks() throws IOException {
        WatchRecordingActivity activity = recordingScreen(recording(20));
        assertEquals("00:20", text(activity, R.id.watch_recording_Total_hours));
        sleep(1000);
        idleFor(0.5);
        assertTrue(text(activity, R.id.watch_recording_look_hours).matches("00:0[1-9]"));
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBar);
        // 35 is the bottom of the bar's range, so a progress above it means time has been played.
        assertTrue(seekBar.getProgress() > 35);

        activity.findViewById(R.id.watch_recording_start).performClick();
        int paused = activity.getPlayedLength();
        sleep(200);
        assertEquals(paused, activity.getPlayedLength());
        View bigPlay = activity.findViewById(R.id.watch_recording_iv_play);
        assertEquals(View.VISIBLE, bigPlay.getVisibility());
        bigPlay.performClick();
        assertEquals(View.GONE, bigPlay.getVisibility());

        // bar 500 of 35..965 is 21 ms a step from 35, less 3 s: 21 * 465 - 3000
        seekBar.setProgress(500);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertTrue(activity.getPlayedLength() >= 6765);
        idleFor(0.5);
        // From about 6.8 s, half a second of refresh gives a label between 00:07 and 00:19.
        assertTrue(text(activity, R.id.watch_recording_look_hours).matches("00:(0[7-9]|1[0-9])"));

        // Tapping the player view hides the bottom controls.
        activity.findViewById(R.id.rl_mobile_playview).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.watch_recording_bottom_view).getVisibility());
        activity.findViewById(R.id.watch_recording_iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecordingSeekedWhilePausedPlaysOnAndTheStartButtonPlaysItAgain() throws IOException {
        WatchRecordingActivity activity = recordingScreen(recording(10));
        activity.findViewById(R.id.watch_recording_start).performClick();
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBar);
        // 965 is the top of the 35..965 range, which on a 10 s recording seeks close to its end.
        seekBar.setProgress(965);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idleFor(0.5);
        assertTrue(text(activity, R.id.watch_recording_look_hours).matches("00:0[6-9]"));
        View bigPlay = activity.findViewById(R.id.watch_recording_iv_play);
        // Playback goes on from the seek although it was paused, reaches the end, and then the big
        // play button shows.
        waitFor(() -> bigPlay.getVisibility() == View.VISIBLE);

        // After the end, the start button plays again from the beginning, so the played length
        // lies inside 0..10000 ms.
        activity.findViewById(R.id.watch_recording_start).performClick();
        sleep(300);
        assertTrue(activity.getPlayedLength() > 0 && activity.getPlayedLength() < 10000);
        assertEquals(View.GONE, bigPlay.getVisibility());
    }

    @Test
    public void aLongRecordingKeepsTheBarWhereItPlays() throws IOException {
        WatchRecordingActivity activity = recordingScreen(recording(2400));
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBar);
        // 2580 ms a step: bar 942 is 39 minutes in
        seekBar.setProgress(942);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idleFor(0.5);
        // Half a second later the bar must still be near 942; 940 allows two steps of rounding.
        assertTrue(seekBar.getProgress() >= 940);
    }

    /** Opens the recording screen on that file, as started with the extra video_url, once it plays. */
    private WatchRecordingActivity recordingScreen(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchRecordingActivity.class)
                .putExtra("video_url", path);
        ActivityController<WatchRecordingActivity> controller = Robolectric.buildActivity(WatchRecordingActivity.class, intent).setup();
        controllers.add(controller);
        WatchRecordingActivity activity = controller.get();
        // A hidden progress layout is what these tests take as the recording having started.
        waitFor(() -> activity.findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE);
        return activity;
    }

    private static void idleFor(double seconds) {
        // Seconds become whole milliseconds, truncated: 0.2 gives 200 ms and 6 gives 6000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A WAV file of the given length (8 kHz, 8 bit, mono), what the player is given as a recording. */
    private static String recording(int seconds) throws IOException {
        // At 8000 samples a second and one byte per sample, each second is 8000 bytes; 30 s gives
        // 240000.
        int size = 8000 * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length less 8: the rest of the 44-byte header (36) plus the
        // data. The fmt chunk is 16 bytes: PCM format 1, 1 channel, 8000 Hz, byte rate 8000, block
        // align 1, 8 bits.
        header.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(size);
        File file = File.createTempFile("recording", ".wav");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // Only the length of the zero-filled data matters, since it sets the duration the
            // player reports.
            out.write(new byte[size]);
        }
        return file.getPath();
    }
}
