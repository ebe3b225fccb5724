package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.IndexRentMyEntity;
import com.bribeto.emall.entity.YmzcOcrBankEntity;
import com.bribeto.emall.module.ymzc.presenter.AddBankPresenter;
import com.bribeto.emall.module.ymzc.presenter.AddBankView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

import java.io.File;

/**
 * 添加银行卡（租金代扣）
 * The card holder is the user's real name from the rent account. The user enters the card number
 * and the card's phone, gets an SMS code, accepts the withholding agreement and submits. On
 * success the presenter posts RentCarAddBank and closes this screen.
 */
public class AddBankActivity extends BaseActivity implements AddBankView {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.etCardNo)
    EditTextView etCardNo;
    @BindView(R.id.etCardPhone)
    EditTextView etCardPhone;
    @BindView(R.id.etCardPhoneCode)
    EditTextView etCardPhoneCode;
    @BindView(R.id.add_bank_agree_checkbox)
    CheckBox addBankAgreeCheckbox;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;

    private AddBankPresenter presenter;
    /** Where the card camera saves its photo. */
    private File cardPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.ymzc_add_bank_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("添加银行卡");
        setStatusBarFitsSystemWindows();
        // The card photo is taken with the OCR camera; its number is read from it (onActivityResult).
        findViewById(R.id.choose_image).setOnClickListener(v -> {
            cardPhoto = new File(getCacheDir(), "bank_card.jpg");
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath", cardPhoto.getAbsolutePath());
            intent.putExtra("contentType", "bankCard");
            startActivityForResult(intent, 16);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera leaves the number as typed.
        if (requestCode == 16 && resultCode == RESULT_OK && cardPhoto != null && cardPhoto.exists()) {
            try {
                presenter.recognizeBankCard(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(),
                        CommUtil.getInstance().fileToBase64(cardPhoto.getAbsolutePath()));
            } catch (Exception e) {
                ToastUtils.show("读取银行卡照片失败");
            }
        }
    }

    @Override
    protected void initData() {
        // The presenter casts its context back to this activity when the card is added.
        presenter = new AddBankPresenter(this, this);
        // The holder name comes from the rent account; showRentInfo fills it.
        presenter.loadRentInfo(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.btnGetCode, R.id.tvMyBankList, R.id.btnConfirm, R.id.add_bank_agree_text, R.id.add_bank_agree_text1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                String cardNo = etCardNo.getText().toString().trim();
                String mobile = etCardPhone.getText().toString().trim();
                if (StringUtil.isEmpty(cardNo)) {
                    ToastUtils.show("请填写银行卡号");
                    return;
                }
                if (StringUtil.isEmpty(mobile)) {
                    ToastUtils.show("请填写手机号");
                    return;
                }
                presenter.sendSmsCode(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), cardNo, mobile);
                break;
            case R.id.tvMyBankList:
                startActivity(new Intent(this, BankListActivity.class));
                break;
            case R.id.btnConfirm:
                // The agreement must be accepted first; the presenter checks the fields.
                if (!addBankAgreeCheckbox.isChecked()) {
                    ToastUtils.show("请先阅读并同意《代扣协议》");
                    return;
                }
                presenter.addBankCard(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(),
                        etCardNo.getText().toString().trim(),
                        etCardPhone.getText().toString().trim(),
                        etCardPhoneCode.getText().toString().trim());
                break;
            case R.id.add_bank_agree_text:
                // The label beside the box toggles it.
                addBankAgreeCheckbox.setChecked(!addBankAgreeCheckbox.isChecked());
                break;
            case R.id.add_bank_agree_text1:
                // Opens the withholding agreement page.
                presenter.openSignPage(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId());
                break;
            default:
                break;
        }
    }

    @Override
    public void showRentInfo(IndexRentMyEntity data) {
        if (data.getData() != null) {
            tvUserName.setText(StringUtil.nullToEmpty(data.getData().getName()));
        }
    }

    @Override
    public void showOcrResult(YmzcOcrBankEntity data) {
        if (data.getData() != null) {
            etCardNo.setText(StringUtil.nullToEmpty(data.getData().getBank_card_number()));
        }
    }

    @Override
    public void setSendCodeEnabled(boolean enabled) {
        btnGetCode.setEnabled(enabled);
        btnGetCode.setTextColor(ContextCompat.getColor(this, enabled ? R.color.main_color : R.color.text_important));
    }

    @Override
    public void updateCountdown(int seconds) {
        btnGetCode.setText(String.valueOf(seconds).concat("s"));
    }

    @Override
    public void onCountdownFinished() {
        setSendCodeEnabled(true);
        btnGetCode.setText("获取验证码");
    }
}
