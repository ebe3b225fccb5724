// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): the result of a Taobao
// sign-in or sign-out.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
