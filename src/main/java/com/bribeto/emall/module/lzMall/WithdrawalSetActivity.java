/*
 * Lets the user view and edit the withdrawal account. initData builds the account-type picker,
 * attaches text watchers, then creates WithdrawalSetPresenter and asks it to load the saved
 * settings, which come back through showWithdrawalSettings and fill the fields and the type.
 * Picking a type from payTypes sets selectedType, clears the fields when the type changes and
 * shows or hides the bank-name row. Submit passes the trimmed fields and selectedType to the
 * presenter, and onSaveSuccess shows a toast and closes the screen; the presenter is released in
 * onDestroy.
 */
package com.bribeto.emall.module.lzMall;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallWithdrawalEntity;
import com.bribeto.emall.module.lzMall.presenter.WithdrawalSetPresenter;
import com.bribeto.emall.module.lzMall.presenter.WithdrawalSetView;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

/**
 * 描述：收款账户设置
 */
public class WithdrawalSetActivity extends BaseActivity implements WithdrawalSetView {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    EditTextView etName;
    @BindView(R.id.et_no)
    EditTextView etNo;
    @BindView(R.id.et_open_name)
    EditTextView etOpenName;
    @BindView(R.id.ll_open_name)
    LinearLayout llOpenName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private WithdrawalSetPresenter presenter;

    //0:银行卡，1:支付宝
    private int selectedType = 0;
    /**
     * Built once in initData. The custom header's buttons read this field, so it must be assigned
     * before the picker can be shown.
     */
    private OptionsPickerView pickerView;
    /**
     * Labels the picker offers. The selection callback maps a label to a type by comparing it with
     * "支付宝", so that label gives 1 and any other label gives 0.
     */
    private String[] payTypes = new String[]{"支付宝"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wd_set;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("账号设置");
    }

    @Override
    protected void initData() {
        //初始化账号类型选择器
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(WithdrawalSetActivity.this,
                (options1, option2, options3, v) -> {
                    // Example: with the single entry, options1 is 0, payTypes[0] is "支付宝", and
                    // type becomes 1.
                    int type = "支付宝".equals(payTypes[options1]) ? 1 : 0;
                    tvType.setText(payTypes[options1]);
                    // Fields are cleared only on a real type change, so re-picking the current
                    // type keeps what was typed.
                    if (selectedType != type) {
                        etName.setText("");
                        etNo.setText("");
                        etOpenName.setText("");
                    }
                    selectedType = type;
                    // Here the bank name row is shown only when bank card (type 0) is picked.
                    llOpenName.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                });
        // The header layout replaces the picker's own buttons. Sure calls returnData, which runs
        // the selection callback above, then dismisses; cancel only dismisses.
        pickerBuilder.setLayoutRes(R.layout.view_common_picker_header, view -> {
            TextView sure = view.findViewById(R.id.sure);
            TextView cancel = view.findViewById(R.id.cancel);
            sure.setOnClickListener(v -> {
                pickerView.returnData();
                pickerView.dismiss();
            });
            cancel.setOnClickListener(v -> pickerView.dismiss());
        });
        pickerBuilder.isDialog(false);
        // Touches outside the picker do not close it, so only the header buttons end a pick.
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setContentTextSize(18);
        pickerBuilder.setLineSpacingMultiplier(2.4f);
        pickerView = pickerBuilder.build();
        // A single-level list, so only options1 carries meaning in the callback.
        pickerView.setPicker(Arrays.asList(payTypes));

        // Only the name and number fields are watched; the bank-name field never changes the
        // submit button's state.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        });
        etNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        });

        // Created after the watchers are attached, so when loaded settings are written into the
        // fields the watchers run and the submit state follows.
        presenter = new WithdrawalSetPresenter(this, this);
        presenter.loadWithdrawalSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards the destroy to the presenter created in initData.
        presenter.onDestroy();
    }

    // 姓名和账号都填写后才允许提交
    private void updateSubmitEnabled() {
        // The name is trimmed first, so a name of only spaces counts as empty and keeps the button
        // disabled.
        btnSubmit.setEnabled(!StringUtil.isEmpty(etName.getText().toString().trim()) && !StringUtil.isEmpty(etNo.getText().toString()));
    }

    @OnClick({R.id.ll_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_type) {
            pickerView.show();
        } else if (view.getId() == R.id.btn_submit) {
            // The bank-name value is sent even when its row is hidden, along with the button
            // itself and the current selectedType.
            presenter.saveWithdrawalAccount(btnSubmit, etName.getText().toString().trim(), etNo.getText().toString().trim(), etOpenName.getText().toString().trim(), selectedType);
        }
    }


    @Override
    public void showWithdrawalSettings(EMallWithdrawalEntity entity) {
        // When data or cash_bank is null nothing changes: selectedType stays 0 and the fields keep
        // their contents.
        if (entity.getData() != null && entity.getData().getCash_bank() != null) {
            etName.setText(StringUtil.nullToEmpty(entity.getData().getCash_bank().getUser_name()));
            etNo.setText(StringUtil.nullToEmpty(entity.getData().getCash_bank().getCard_num()));
            etOpenName.setText(StringUtil.nullToEmpty(entity.getData().getCash_bank().getBack_name()));
            // selectedType is set directly, not through the picker callback, so the loaded fields
            // are not cleared. The setText calls above run the watchers, so submit enabling
            // matches the loaded values.
            selectedType = entity.getData().getCash_bank().getType();
            llOpenName.setVisibility(entity.getData().getCash_bank().getType() == 0 ? View.VISIBLE : View.GONE);
            // Label by type: 0 gives "银行卡", 1 gives "支付宝", any other value gives "请选择", while
            // selectedType keeps the raw value.
            tvType.setText(entity.getData().getCash_bank().getType() == 0 ? "银行卡" : entity.getData().getCash_bank().getType() == 1 ? "支付宝" : "请选择");
        }
    }

    @Override
    public void onSaveSuccess() {
        ToastUtils.show("设置成功");
        finish();
    }
}
