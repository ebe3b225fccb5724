/*
 * Declares the start, stop and destroy callbacks that AudioLayout and RecordingButton implement to
 * pause or release playback and recording along with a LifecycleOwner.
 */
package com.bribeto.emall.widget.recording;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface RecordingLifecycleObserver extends LifecycleObserver {
    /**
     * 启动
     */
    void onStart(LifecycleOwner owner);

    /**
     * 停止时，如果还在录制则暂停
     */
    void onStop(LifecycleOwner owner);

    /**
     * 销毁，清除资源
     */
    void onDestroy(LifecycleOwner owner);


}
