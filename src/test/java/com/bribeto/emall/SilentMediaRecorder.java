// Stand-in for the phone's microphone under Robolectric (the host): Robolectric's MediaRecorder
// keeps its states but writes nothing, so a recording here is what a recorder that hears silence
// writes: an AMR-NB file of "no data" frames, one per 20 ms recorded, at the output path the app
// named. Registered for every run in robolectric.properties.
package com.bribeto.emall;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@Implements(MediaRecorder.class)
public class SilentMediaRecorder extends ShadowMediaRecorder {
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        byte[] frames = new byte[(int) Math.max(1, (SystemClock.uptimeMillis() - startedAt) / 20)];
        Arrays.fill(frames, (byte) 0x7C);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
            out.write(frames);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
