/*
 * Records microphone audio as AMR narrow-band into a file named by the current milliseconds.
 * prepare must run before start. stop releases the recorder and clears it, so a later recording
 * needs prepare again.
 */
package media.voice.audio.audio.audio;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

import app.common.AppConfig;

/**
 * Records the microphone into a new file under AppConfig.voiceDir; one file per prepare.
 */
public class AudioRecorder {

    public MediaRecorder recorder;
    public String filePath;

    public void prepare() {
        File file = new File(AppConfig.voiceDir, System.currentTimeMillis() + ".amr");
        // Creates the voice directory if it is missing, so the file can be created in it.
        file.getParentFile().mkdirs();
        filePath = file.getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        try {
            // The file is created at prepare time, before any recording. An IOException here is
            // only printed, and filePath stays set.
            file.createNewFile();
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        recorder.start();
    }

    public void stop() {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    /** Deletes the recorded file. */
    public void discard() {
        new File(filePath).delete();
    }

    public double getAmplitude() {
        // Reads 0 once stop has cleared the recorder.
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }

    public String getFilePath() {
        return filePath;
    }
}
