/*
 * Runs the requests for adding a bank card. recognizeBankCard uploads a card image and then
 * requests OCR using the returned image id. sendSmsCode asks for a verification code and runs a
 * 60-second countdown on the send button. addBankCard checks the form and submits the card. Two
 * pieces of state link the calls: uploadedImageId carries the upload result into the OCR request,
 * and smsId carries the SMS response into addBankCard, so a code must have been sent successfully
 * first. Each request is registered with addSubscription and shows the default loading indicator
 * from subscribe until it terminates.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.bribeto.emall.R;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.YmzcBankCodeEntity;
import com.bribeto.emall.entity.YmzcOcrBankEntity;
import com.bribeto.emall.utils.CheckUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class AddBankPresenter extends BasePresenter {

  /**
   * Stays "" if the upload returns no data or a null first entry, and the OCR request is then sent
   * with "".
   */
  private String uploadedImageId = "";
  private String smsId = "";
  /**
   * Field initializers run after the super constructor returns, so this reads contextRef as
   * BasePresenter left it.
   */
  private Context mContext = contextRef.get();

  public AddBankPresenter(Context context, BaseView view) {
    super(context, view);
  }

  // 识别银行卡信息
  public void recognizeBankCard(String token, int bankId, String path) {
    addSubscription(ApiModel.getInstance().uploadAvatar(token, path)
        .doOnNext(entity -> {
          List<UploadImgEntity.DataBean> data = entity.getData();
          if (data != null && !data.isEmpty()) {
            UploadImgEntity.DataBean bean = data.get(0);
            if (bean != null) {
              uploadedImageId = bean.getId();
            }
          }
        })
        .flatMap((Func1<UploadImgEntity, Observable<YmzcOcrBankEntity>>) entity -> ApiModel.getInstance().getOcrBankInfo(token, bankId, uploadedImageId, "bdocr"))
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<YmzcOcrBankEntity>() {
          @Override
          public void onNext(YmzcOcrBankEntity entity) {
            super.onNext(entity);
            ((AddBankView) view).showOcrResult(entity);
          }
        }));
  }

  // 发送验证码
  public void sendSmsCode(final Button button, String token, int bankId, String bankcardno, String banksms) {
    // Disabled before the request starts, so repeated taps cannot send again; it comes back on
    // error or when the countdown completes.
    button.setEnabled(false);
    button.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_70));
    addSubscription(ApiModel.getInstance().sendBankSms(token, bankId, "sendsms", bankcardno, banksms, "1")
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<YmzcBankCodeEntity>() {
          @Override
          public void onNext(YmzcBankCodeEntity entity) {
            ToastUtils.show(entity.getMsg());
            // Passes 59 so the countdown shows 59s down to 0s, 60 ticks in all.
            startCountdown(button, 60 - 1);
            smsId = entity.getData().getSms_id();
          }

          @Override
          public void onError(Throwable e) {
            // Restores the button so the user can retry; no countdown is started on failure.
            super.onError(e);
            button.setEnabled(true);
            button.setText("发送验证码");
            button.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
          }
        }));
  }

  // 开始计时
  private void startCountdown(final Button blockgetcode, int remain) {
    // interval(0, 1s) emits 0, 1, 2 and so on with no first delay; map turns tick n into remain -
    // n, and take(remain + 1) stops after 0. With remain 59 the button shows "59s" at once, "0s"
    // after 59 seconds, then onCompleted re-enables it.
    addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .map(aLong -> remain - aLong.intValue())
        .take(remain + 1)
        .subscribe(new Observer<Integer>() {
          @Override
          public void onCompleted() {
            blockgetcode.setEnabled(true);
            blockgetcode.setText("发送验证码");
            blockgetcode.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
          }

          @Override
          public void onError(Throwable e) {
            // Resets the button the same way as onCompleted, so it is not left disabled.
            blockgetcode.setEnabled(true);
            blockgetcode.setText("发送验证码");
            blockgetcode.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
          }

          @Override
          public void onNext(Integer integer) {
            // keep the button disabled until the countdown completes
            blockgetcode.setEnabled(false);
            blockgetcode.setText(integer + "s");
          }
        }));
  }

  // 添加银行卡
  public void addBankCard(String token, int bankId, String bankCardNo, String bankSms, String smsCode) {
    // Checks run in order and stop at the first failure with a toast, so no request is sent unless
    // all pass.
    if (TextUtils.isEmpty(bankCardNo)) {
      ToastUtils.show("请填写银行卡号");
      return;
    }

    if (TextUtils.isEmpty(bankSms)) {
      ToastUtils.show("请填写手机号");
      return;
    }

    // Length is checked before CheckUtil.isMobileNo, so a short number gets its own message.
    if (bankSms.length() < 11) {
      ToastUtils.show("手机号位数有误");
      return;
    }

    if (!CheckUtil.isMobileNo(bankSms)) {
      ToastUtils.show("该手机号不存在");
      return;
    }

    if (TextUtils.isEmpty(smsCode)) {
      ToastUtils.show("请填写验证码");
      return;
    }

    // smsId is the value from the last successful sendSmsCode, or "" if none succeeded.
    addSubscription(ApiModel.getInstance().addBank(token, bankId, "add", bankCardNo, bankSms, smsId, smsCode, "1")
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<NomalEntity>() {
          @Override
          public void onNext(NomalEntity entity) {
            ToastUtils.show("添加成功");
            ((AddBankView) view).onAddBankSuccess();
          }
        }));
  }
}
