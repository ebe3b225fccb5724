// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the shared playback manager.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class GSYVideoManager {
    /** Stops and frees whatever video is playing. */
    public static void releaseAllVideos() {
        NormalGSYVideoPlayer.releaseAllVideos();
    }
}
