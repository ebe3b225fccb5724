/*
 * Screen for asking to cancel a lease order. It reads the order number from the launching intent
 * and asks ApplyOrderCancelPresenter for the order's deposit, rent and list of cancel reasons. The
 * user picks a reason, adds a remark and submits. Reasons are held in two parallel lists: causes
 * holds the display text and causeIds holds the ids sent to the server, both at the same index.
 * The presenter reports back through showCancelInfo and onApplyCancelSuccess.
 */
package com.bribeto.emall.module.lease;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LeaseApplyCancelEntity;
import com.bribeto.emall.module.lease.presenter.ApplyOrderCancelPresenter;
import com.bribeto.emall.module.lease.presenter.ApplyOrderCancelView;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyOrderCancelActivity extends BaseActivity implements ApplyOrderCancelView {

	@BindView(R.id.tv_cause)
	TextView tvCause;
	@BindView(R.id.et_remark)
	EditTextView etRemark;
	@BindView(R.id.tv_depositMoney)
	TextView tvDepositMoney;
	@BindView(R.id.tv_rentMoney)
	TextView tvRentMoney;
	/**
	 * Display text of each reason; the entry at index i belongs to the id at causeIds index i.
	 */
	private List<String> causes = new ArrayList<>();
	private List<String> causeIds = new ArrayList<>();
	private OptionsPickerView pickerView;
	/**
	 * Id of the chosen reason; it stays empty until a pick is accepted and is sent as it is on
	 * submit.
	 */
	private String causeId = "";
	private String orderSn = "";
	private ApplyOrderCancelPresenter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_apply_order_cancel;
	}

	@Override
	protected void initData() {
		causes.add("测试原因q1");
		causes.add("测试原因q2");
		presenter = new ApplyOrderCancelPresenter(this, this);
		// Loads cancel info for orderSn as it stands at this moment. orderSn is filled from the
		// "order_sn" extra only in initViews, so if that has not run yet the request carries an
		// empty string.
		presenter.loadCancelInfo(orderSn);
	}

	@Override
	protected void initViews() {
		setStatusBarFitsSystemWindows();
		setToolbarTitle("申请退单");
		if (getIntent() != null) {
			// getStringExtra returns null when the extra is absent, which replaces the empty
			// default.
			orderSn = getIntent().getStringExtra("order_sn");
		}
	}

	/**
	 * 显示取消原因选择器
	 */
	private void showCausePicker() {
		// Stops a second tap on the reason row from stacking another picker over the one already
		// open.
		if (pickerView != null && pickerView.isShowing()) return;

		// options1 is the picked index in causes. The guard inside returns when causeIds is
		// shorter: for example, with the two seeded reasons and an empty causeIds, picking index 0
		// changes neither causeId nor the label.
		OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
			//返回的分别是三个级别的选中位置
			if (options1 >= causeIds.size()) return;
			causeId = causeIds.get(options1);
			tvCause.setText(causes.get(options1));
		});
		optionsPickerBuilder.setTitleText("取消原因");
		optionsPickerBuilder.setSubmitColor(Color.BLACK);
		optionsPickerBuilder.setTitleColor(Color.BLACK);
		optionsPickerBuilder.setContentTextSize(20);
		optionsPickerBuilder.setOutSideCancelable(false);
		// Attaches the picker to the activity's content view so it draws inside this window.
		optionsPickerBuilder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
		optionsPickerBuilder.setLineSpacingMultiplier(2.4f);
		pickerView = optionsPickerBuilder.build();
		// Each call builds a new picker from causes as it is now, so reasons loaded later appear
		// the next time the row is tapped.
		pickerView.setPicker(causes);
		pickerView.show();
	}

	@OnClick({R.id.btn_submit, R.id.ll_cause})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_cause:
				showCausePicker();
				break;
			case R.id.btn_submit:
				// Submits the current causeId, which may still be empty, together with the trimmed
				// remark and the fixed value "tijiao".
				presenter.applyOrderCancel(orderSn, "tijiao", causeId, etRemark.getText().toString().trim());
				break;
		}
	}

	@Override
	public void showCancelInfo(LeaseApplyCancelEntity entity) {
		// With no data, the labels and any earlier reasons stay unchanged.
		if (entity.getData() != null) {
			tvDepositMoney.setText(StringUtil.nullToEmpty(entity.getData().getYajin_money()));
			tvRentMoney.setText(StringUtil.nullToEmpty(entity.getData().getZujin_money()));

			// Both lists are cleared and refilled in one pass so their indexes stay aligned; a
			// response with N tips gives N entries in each list.
			causes.clear();
			causeIds.clear();
			for (LeaseApplyCancelEntity.DataBean.TuizuTipBean item : entity.getData().getTuizu_tip()) {
				causes.add(item.getMsg());
				causeIds.add(String.valueOf(item.getId()));
			}
		}
	}

	@Override
	public void onApplyCancelSuccess() {
		ToastUtils.show("提交成功，请等待商家审核");
		// finish only schedules the close, so the LeaseOrderRefresh post below still runs and lets
		// order lists reload.
		finish();
		EventBus.getDefault().post(new EventModel.LeaseOrderRefresh());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the presenter drop its hold on this view.
		presenter.onDestroy();
	}
}
