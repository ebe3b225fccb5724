/*
 * Screen callbacks that TopicPresenter uses to end loading and to show a loaded topic.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallTopicEntity;

public interface TopicView extends BaseView {
    void finishLoading();

    void showTopic(EMallTopicEntity topicEntity);
}
