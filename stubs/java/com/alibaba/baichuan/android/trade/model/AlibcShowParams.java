// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): how a trade page opens.
// With no Taobao app here every page opens in the caller's WebView, so the settings change
// nothing.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public void setOpenType(OpenType openType) {
    }

    public void setBackUrl(String backUrl) {
    }
}
