// Stand-in for MP3Recorder (com.czt.mp3recorder): there is no microphone here, so recording
// creates the output file and keeps it empty; start, pause and stop keep their state rules.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {

    private final File recordFile;
    private FileOutputStream output;
    private boolean pause;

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
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /** Closes the output file; stopping when not recording does nothing. */
    public void stop() {
        if (output == null) {
            return;
        }
        try {
            output.close();
        } catch (IOException ignored) {
            // Nothing was written, so there is nothing to lose.
        }
        output = null;
        pause = false;
    }
}
