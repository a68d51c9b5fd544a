/*
 * A text view that also serves as the recording hint. A press on the button starts a
 * MediaRecorder, a move updates the hint, and a release stops it and then either reports the file
 * and its length or deletes it. The recorder, the output file and the start time are shared
 * between startRecording and stopRecording, so each stop must follow a start. A null recorder
 * marks a failed or missing start. A negative Y, measured from the top of the button, means the
 * finger has moved up out of it and cancels the recording.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message while the press-to-speak button is held, showing a hint over the chat.
 * Releasing sends it through the callback; releasing above the button (finger moved up) drops it.
 */
public class EaseVoiceRecorderView extends TextView {
    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    /**
     * Non-null only between a successful start and the next stop.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true for down, move and up so the button keeps receiving the gesture; any other
     * action, such as a cancel, drops the recording and returns false.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                setText(event.getY() < 0 ? R.string.release_to_cancel : R.string.move_up_to_cancel);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // Worked cases: a release above the button gives -1 and the file is deleted; a
                // release after 2.7 s gives 2 and is reported; a release after 0.8 s gives 0, so
                // the file is deleted and the too-short toast is shown.
                int length = stopRecording(event.getY() < 0);
                if (length > 0) {
                    if (recorderCallback != null) {
                        recorderCallback.onVoiceRecordComplete(voiceFile.getPath(), length);
                    }
                } else if (length == 0) {
                    voiceFile.delete();
                    Toast.makeText(getContext(), R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                v.setPressed(false);
                stopRecording(true);
                return false;
        }
    }

    private void startRecording() {
        // A new file for each recording in the app's files directory, named with the current time
        // in milliseconds.
        voiceFile = new File(getContext().getFilesDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), R.string.recording_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Timing starts only after recording has started successfully.
        startTime = SystemClock.elapsedRealtime();
        setText(R.string.move_up_to_cancel);
        setVisibility(View.VISIBLE);
    }

    /** The length in whole seconds, or -1 when nothing was recorded or the recording is dropped. */
    private int stopRecording(boolean discard) {
        // The hint is hidden first, on every path.
        setVisibility(View.GONE);
        if (recorder == null) {
            return -1;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            discard = true;
        }
        recorder.release();
        recorder = null;
        if (discard) {
            voiceFile.delete();
            return -1;
        }
        // Integer division truncates: 1999 ms gives 1, and anything under 1000 ms gives 0.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }
}
