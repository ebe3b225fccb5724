// Stand-in for MP3Recorder (com.czt.mp3recorder): there is no microphone here, so a recording is
// the silence a quiet microphone gives: on stop, silent MPEG-1 Layer III frames (128 kbit/s,
// 44.1 kHz, 26 ms each) for the time it recorded, pauses left out. Start, pause and stop keep
// their state rules.
package com.czt.mp3recorder;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {

    /** One frame: its header, then all-zero side information and data, which decode to silence. */
    private static final int FRAME_BYTES = 417;

    private final File recordFile;
    private FileOutputStream output;
    private boolean pause;
    private long recordedMs;
    private long since;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    /** Opens the output file; a second start while recording does nothing. */
    public void start() throws IOException {
        if (output != null) {
            return;
        }
        output = new FileOutputStream(recordFile);
        pause = false;
        recordedMs = 0;
        since = SystemClock.uptimeMillis();
    }

    public void setPause(boolean pause) {
        if (output != null && pause != this.pause) {
            if (pause) {
                recordedMs += SystemClock.uptimeMillis() - since;
            } else {
                since = SystemClock.uptimeMillis();
            }
        }
        this.pause = pause;
    }

    /** Writes the recorded silence and closes the file; stopping when not recording does nothing. */
    public void stop() {
        if (output == null) {
            return;
        }
        setPause(true);
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC0;
        try {
            for (long i = Math.max(1, recordedMs / 26); i > 0; i--) {
                output.write(frame);
            }
            output.close();
        } catch (IOException ignored) {
            // A recording that cannot be written is as short as what was written.
        }
        output = null;
        pause = false;
    }
}
