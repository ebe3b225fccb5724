// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): where a page opens.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    /** In the Taobao app when installed, else in the given WebView. */
    Native
}
