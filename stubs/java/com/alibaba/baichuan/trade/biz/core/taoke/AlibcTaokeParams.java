// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): the affiliate (taoke)
// identifiers of a trade page. With no server here they go nowhere.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
