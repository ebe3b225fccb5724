/*
 * Runs an Alipay payment on a worker thread and reports the outcome to a caller-supplied callback
 * through a Handler. pay stores the callback in a static field, then a new thread calls
 * PayTask.payV2 and posts the result map as message 1000. The handler turns the map's result
 * status into onSuccess, onCancel or onError and then clears the callback. Because the callback is
 * static, a second pay call made before the first result is handled replaces the first caller's
 * callback.
 */
package com.bribeto.emall.module.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayHelper {

    public interface AliPayCallBack {
        void onError(String msg);

        void onSuccess();

        void onCancel();
    }


    /**
     * Static, so it is shared by all helper instances; set by pay and set back to null after each
     * handled message.
     */
    private static AliPayCallBack callBack;
    /**
     * Created with the default Handler constructor, so messages are handled on the looper of the
     * thread that constructs the helper.
     */
    private AliPayHandler handler = new AliPayHandler(this);

    /**
     * Holds the helper only through a weak reference, so a queued result message does not keep the
     * helper reachable.
     */
    private static class AliPayHandler extends Handler {
        private final WeakReference<AliPayHelper> helperRef;

        private AliPayHandler(AliPayHelper helper) {
            helperRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            AliPayHelper helper = helperRef.get();
            // If the helper has been collected, the message is dropped before the callback is
            // cleared.
            if (null == helper) return;
            if (null == callBack) return;
            switch (msg.what) {
                case 1000:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Maps each status to one callback, e.g. "9000" gives onSuccess and "8000"
                    // gives onError("8000"); a status not listed reaches no callback, but the
                    // callback is still cleared below.
                    switch (payResult.getResultStatus()) {
                        case "6001":
                            callBack.onCancel();
                            break;
                        case "4000":
                            callBack.onError("4000");
                            break;
                        case "9000":
                            callBack.onSuccess();
                            break;
                        case "8000":
                            callBack.onError("8000");
                            break;
                        case "5000":
                            callBack.onError("5000");
                            break;
                        case "6002":
                            callBack.onError("6002");
                            break;
                        case "6004":
                            callBack.onError("6004");
                            break;
                        case "6005":
                            callBack.onError("6005");
                            break;
                    }
            }
            removeMessages(1000);
            callBack = null;
        }
    }

    /**
     * context is cast to Activity inside the worker thread, so passing a non-Activity context
     * fails there rather than in the caller.
     */
    public void pay(Context context, String orderInfo, AliPayCallBack aliPayCallBack) {
        callBack = aliPayCallBack;
        Runnable payRunnable = () -> {
            PayTask task = new PayTask((Activity) context);
            // payV2 blocks until the payment flow ends, which is why it runs on its own thread and
            // not on the handler's thread.
            Map<String, String> pay = task.payV2(orderInfo, true);
            Message message = new Message();
            message.what = 1000;
            message.obj = pay;
            handler.sendMessage(message);
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

}
