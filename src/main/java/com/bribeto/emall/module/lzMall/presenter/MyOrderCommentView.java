/*
 * View for the review screen, told only when submission succeeds.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;

public interface MyOrderCommentView extends BaseView {

    //提交评论成功
    void onCommentSubmitted();

}
