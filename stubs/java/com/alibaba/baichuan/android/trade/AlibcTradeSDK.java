// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): there is no Taobao app or
// server here. Initialisation has nothing to fetch, so it reports success on the main thread
// after the call returns, as the asynchronous SDK does.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    /** The integrating app's own version, sent with trade requests; none are sent here. */
    public static void setISVVersion(String version) {
    }
}
