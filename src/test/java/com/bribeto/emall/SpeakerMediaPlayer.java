// Stand-in for the phone's speaker under Robolectric (the host): Robolectric's MediaPlayer refuses
// a sound it was not told about beforehand, so here every file or address plays, as one second
// of sound. Registered for every run in robolectric.properties.
package com.bribeto.emall;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@Implements(MediaPlayer.class)
public class SpeakerMediaPlayer extends ShadowMediaPlayer {

    @Override
    public void setDataSource(DataSource dataSource) throws IOException {
        if (getMediaInfo(dataSource) == null) {
            addMediaInfo(dataSource, new MediaInfo(1000, 0));
        }
        super.setDataSource(dataSource);
    }
}
