/*
 * Loads one topic by id and order key and delivers it to a TopicView, showing the default loading
 * indicator around the request.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallTopicEntity;

public class TopicPresenter extends BasePresenter {
    public TopicPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * finishLoading is called on both success and failure, so the view gets an end signal
     * whichever way the request ends. On success it comes before showTopic.
     */
    public void loadTopic(String id, String orderkey) {
        addSubscription(
                ApiModel.getInstance().getEMallTopic(id, orderkey)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<EMallTopicEntity>() {
                            @Override
                            public void onNext(EMallTopicEntity topicEntity) {
                                super.onNext(topicEntity);
                                ((TopicView) view).finishLoading();
                                ((TopicView) view).showTopic(topicEntity);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The base handler runs first, then the view is told that loading
                                // is over. No topic is shown on error.
                                super.onError(t);
                                ((TopicView) view).finishLoading();
                            }
                        })
        );
    }
}
