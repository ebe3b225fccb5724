// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): told each time the player's state changes.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
