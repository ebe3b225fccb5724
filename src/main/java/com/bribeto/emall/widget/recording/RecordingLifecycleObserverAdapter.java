/*
 * Forwards lifecycle events from a LifecycleOwner to a RecordingLifecycleObserver. The adapter is
 * registered as a LifecycleObserver. Each annotated method logs the event name, then calls the
 * matching observer method with the stored owner. Owner and observer are fixed at construction, so
 * one adapter serves exactly one owner and observer pair.
 */
package com.bribeto.emall.widget.recording;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bribeto.emall.utils.LogUtil;

public class RecordingLifecycleObserverAdapter implements LifecycleObserver {
    private final LifecycleOwner owner;
    /**
     * Receives every forwarded event; the owner is passed along so the observer knows which
     * lifecycle raised it.
     */
    private final RecordingLifecycleObserver observer;

    public RecordingLifecycleObserverAdapter(LifecycleOwner owner, RecordingLifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }


    /**
     * The lifecycle library picks this method by its annotation, not by its name.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtil.logError("","onDestroy");
        observer.onDestroy(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        LogUtil.logError("","onPause");
        observer.onStop(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        LogUtil.logError("","onStart");
        observer.onStart(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        LogUtil.logError("","onStop");
        observer.onStop(owner);
    }
}
