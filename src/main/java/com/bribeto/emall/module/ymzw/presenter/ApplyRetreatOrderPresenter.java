/*
 * Drives the rent-return request screen: it fetches the return reasons, shows them in a bottom
 * wheel picker, and posts the request with the chosen reason. Each network call shows the default
 * loading indicator while subscribed and hides it on termination. A successful result goes to the
 * view cast as ApplyRetreatOrderView. The picker keeps the chosen reason id and text in presenter
 * fields before passing them to the view, so the latest selection is also held here.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bribeto.emall.R;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.RetreatReasonEntity;

import java.util.ArrayList;
import java.util.List;

public class ApplyRetreatOrderPresenter extends BasePresenter {	
	private OptionsPickerView picker;
	
	/**
	 * Read once from contextRef in the constructor and used as the picker's host context.
	 */
	private final Context activityContext;
	private String selectedMsg;//选中退租原因
	private int selectedId;//选中退租原因id
	
	public ApplyRetreatOrderPresenter(Context context, BaseView v){
		super(context, v);
		
		activityContext = contextRef.get();
	}

	/**
	 * 申请退租订单获取退租原因
	 */
	public void loadRetreatReasons(String uid, int shopId, String orderSn, String act) {
		addSubscription(ApiModel.getInstance().getRetreatReasons(uid, shopId, orderSn, act)
			.doOnSubscribe(this::showDefaultLoading)
			.doOnTerminate(this::dismissLoading)
		.subscribe(new HttpFunc<RetreatReasonEntity>() {
			@Override
			public void onNext(RetreatReasonEntity entity) {
				super.onNext(entity);
				
				((ApplyRetreatOrderView) view).showRetreatReasons(entity);
			}
		}));
	}	
	
	/**
	 * 申请退租订单
	 */
	public void submitRetreat(String uid, int shopId, String orderSn, String step, int reasonId, String content, String act) {
		addSubscription(ApiModel.getInstance().applyRetreatOrder(uid, shopId, orderSn, step, reasonId, content, act)
			.doOnSubscribe(this::showDefaultLoading)
			.doOnTerminate(this::dismissLoading)
		.subscribe(new HttpFunc<NomalEntity>() {
			@Override
			public void onNext(NomalEntity entity) {
				super.onNext(entity);
				
				((ApplyRetreatOrderView) view).onRetreatSubmitted();
			}
		}));
	}

	/**
	 * 弹窗选择退祖原因
	 */
	public void showReasonPicker(final List<RetreatReasonEntity.DataBean.TuizuTipBean> list) {
		// Labels are added in list order, so the wheel index the picker reports is also the index
		// into list; for example, choosing the second label gives options1 = 1 and reads
		// list.get(1).
		final ArrayList<String> pickerList = new ArrayList<>();
		for (RetreatReasonEntity.DataBean.TuizuTipBean bean : list) {
			pickerList.add(bean.getMsg());
		}

		OptionsPickerBuilder builder = new OptionsPickerBuilder(activityContext, (options1, option2, options3, v) -> {
			selectedId=list.get(options1).getId();
			selectedMsg =list.get(options1).getMsg();

			((ApplyRetreatOrderView)view).showSelectedReason(selectedId, selectedMsg);
		}).setLayoutRes(R.layout.pickerview_progress_6_custom_layout, v -> {
			//实例化下面两个组件
			TextView btnCancel = v.findViewById(R.id.btn_cancel);
			TextView btnConfirm = v.findViewById(R.id.btn_done);
			btnCancel.setOnClickListener(v1 -> {
				picker.returnData();
				picker.dismiss();
			});
			btnConfirm.setOnClickListener(v12 -> picker.dismiss());
		});
		builder.isDialog(false);
		builder.setOutSideCancelable(false);
		builder.setContentTextSize(18);
		
		builder.setLineSpacingMultiplier(2.4f);
		
		// The field is replaced on each call, and the button lambdas read the field when tapped,
		// so they act on the most recently built picker.
		picker = builder.build();
		
		picker.setPicker(pickerList);
		picker.show();
	}

}
