// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): switches the activity between portrait and landscape
// (full screen) when the player's fullscreen button is clicked, and tells which one is on.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final NormalGSYVideoPlayer videoPlayer;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, NormalGSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        videoPlayer.getFullscreenButton().setOnClickListener(v -> resolveByClick());
    }

    /** Turns to landscape from portrait and back. */
    public void resolveByClick() {
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(screenType);
    }

    /** ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) while full screen, else SCREEN_ORIENTATION_PORTRAIT (1). */
    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
        videoPlayer.getFullscreenButton().setOnClickListener(null);
    }
}
