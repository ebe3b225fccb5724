// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback events of a player (url, then title).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
