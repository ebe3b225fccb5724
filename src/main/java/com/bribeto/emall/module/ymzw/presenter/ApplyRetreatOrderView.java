/*
 * Callbacks the rent-return presenter uses for the reasons payload, the picked reason and a
 * completed submission.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RetreatReasonEntity;

public interface ApplyRetreatOrderView extends BaseView{
	void showSelectedReason(int selectedId, String selectedMsg);
	void showRetreatReasons(RetreatReasonEntity entity);
	void onRetreatSubmitted();
}
