/*
 * A StickyScrollView that reports scroll start and stop to a single listener. Each scroll change
 * calls onScrollStarted and restarts a 200 ms delayed message on the handler. When no further
 * change arrives within 200 ms, the message fires onScrollStopped. Pending messages are dropped
 * when the view leaves the window.
 */
package com.bribeto.emall.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

public class ObservableScrollView extends StickyScrollView {
    /**
     * While this is null, scroll changes neither call back nor schedule the stop message.
     */
    private OnScrollStatusListener listener;

    private Handler handler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one sent. The listener is checked again because it may have
            // been replaced by null after the message was queued.
            if (msg.what == 1 && listener != null) {
                listener.onScrollStopped();
            }
        }
    };


    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any queued stop message so onScrollStopped cannot fire after the view has been
        // detached.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            // Called on every scroll change, not only the first one of a gesture.
            listener.onScrollStarted();
            // Cancelling first makes the delay restart; for example, changes at 0, 100 and 150 ms
            // lead to one stop callback at about 350 ms.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    public interface OnScrollStatusListener {
        void onScrollStarted();

        void onScrollStopped();
    }
}
