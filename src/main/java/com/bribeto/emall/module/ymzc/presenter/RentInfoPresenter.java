/*
 * Drives the rental information screen: it fetches rent details and the user's credit-audit status
 * through ApiModel, and shows the audit result in a bottom dialog whose text, image and button
 * actions depend on a status code from 0 to 8. showBottomDialog inflates the dialog and binds its
 * views into fields, then showAuditState fills them. loadAuditStatus refills an open dialog and
 * starts a 30-second countdown that locks the submit button until resetSubmitButton re-enables it.
 * submitRentVerify reports to the view and shows a real-name prompt on RealNameException. The view
 * is cast to RentInfoView throughout.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribeto.emall.R;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.RealNameException;
import com.bribeto.emall.entity.RentInfoEntity;
import com.bribeto.emall.entity.RentInfoVeriEntity;
import com.bribeto.emall.module.ymzc.RentInfoActivity;
import com.bribeto.emall.module.ymzw.CreditCertificationActivity;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RentInfoPresenter extends BasePresenter implements PopupWindow.OnDismissListener {

    /**
     * Taken from the base class's contextRef at construction; used to start activities and build
     * dialogs, and cast to RentInfoActivity in handleStatusResult and to BaseActivity in
     * setWindowAlpha, so those calls need an activity of those types.
     */
    private final Context context;

    /**
     * Real-name prompt dialog; kept so a second showRealNameDialog call while it is showing does
     * nothing.
     */
    private Dialog dialog;
    /**
     * The audit-status bottom dialog; most dismiss paths set it back to null so showBottomDialog
     * can build a fresh one, and showAuditState does nothing while it is null.
     */
    private BottomDialogUtil bottomDialog;
    /**
     * Countdown started by loadAuditStatus; held so the close button can remove it from the
     * presenter's subscriptions.
     */
    private Subscription countdowmSubscription;

    /**
     * Views bound by showBottomDialogContent from the pop_rent_info layout; showAuditState,
     * updateCountdown and resetSubmitButton all write to them, so they must be bound before any of
     * those run.
     */
    private View closeView;
    private TextView tvTitle;
    private TextView tvMsg;
    private ImageView ivStatu;
    private TextView tvOnlyOneTip;
    private View highData;
    private Button submitButton;

    public RentInfoPresenter(Context context, BaseView view) {
        super(context,view);
        this.context = contextRef.get();
    }

    //显示对应审核状态的详细信息
    private void showAuditState(int stat, String tip, String phone) {
        // Fills the bound dialog views for status stat and installs click listeners that capture
        // the same stat, so calling this again replaces them with listeners for the new status;
        // tip is shown as message text for statuses 3, 7 and 8, and phone is used only by status
        // 7.
        if (bottomDialog != null) {
            switch (stat) {
                case 0:    //审核通过,可以使用信用租
                    tvTitle.setText("资料审核通过，可以使用信用租");
                    submitButton.setText("创建订单");

                    tvMsg.setVisibility(View.GONE);
                    tvOnlyOneTip.setVisibility(View.GONE);
                    highData.setVisibility(View.GONE);
                    ivStatu.setImageResource(R.drawable.ic_rent_pic_4);
                    break;
                case 1:    //未提交资料进行审核
                    tvTitle.setText("尚未提交资料进行审核");
                    submitButton.setText("去认证");

                    tvMsg.setVisibility(View.GONE);
                    tvOnlyOneTip.setVisibility(View.GONE);
                    highData.setVisibility(View.GONE);
                    ivStatu.setImageResource(R.drawable.ic_rent_pic_5);
                    break;
                case 2:      //信用租只允许租赁一单
                    tvTitle.setText("信用租只允许租赁一单");
                    ivStatu.setImageResource(R.drawable.ic_rent_pic_1);
                    submitButton.setText("使用押金租再下一单");

                    tvOnlyOneTip.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                    highData.setVisibility(View.GONE);
                    break;
                case 3:    //未通过，无法使用信用租
                    // Status 3 needs a non-null tip; a tip containing "三要素" hides the submit
                    // button, shows the highData link and replaces the message with a fixed text,
                    // while any other tip is shown as is with the button visible.
                    boolean is = tip.contains("三要素");
                    tvTitle.setText("未通过，无法使用信用租");
                    submitButton.setText(is ? "三要素拒绝" : "使用押金租下单");
                    submitButton.setVisibility(is ? View.GONE : View.VISIBLE);
                    tvOnlyOneTip.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    highData.setVisibility(is ? View.VISIBLE : View.GONE);
                    tvMsg.setText(is ? "三要素拒绝" : tip);
                    ivStatu.setImageResource(R.drawable.ic_rent_pic_3);
                    break;
                case 4:    //未提交银行审核
                    tvTitle.setText("未提交银行审核");
                    submitButton.setText("提交申请");

                    tvMsg.setVisibility(View.GONE);
                    tvOnlyOneTip.setVisibility(View.GONE);
                    highData.setVisibility(View.GONE);
                    ivStatu.setImageResource(R.drawable.ic_rent_not_pic);

                    break;
                case 5:    //银行信用审核中,请稍后
                    tvTitle.setText("银行信用审核中,请稍后");
                    submitButton.setText("再次查询");

                    tvMsg.setVisibility(View.GONE);
                    tvOnlyOneTip.setVisibility(View.GONE);
                    highData.setVisibility(View.GONE);
                    ivStatu.setImageResource(R.drawable.ic_rent_not_pic);
                    break;
                case 6:    //系统异常，重新提交银行审核
                    tvTitle.setText("系统异常，重新提交银行审核");
                    submitButton.setText("提交申请");

                    tvMsg.setVisibility(View.GONE);
                    tvOnlyOneTip.setVisibility(View.GONE);
                    highData.setVisibility(View.GONE);
                    ivStatu.setImageResource(R.drawable.ic_rent_pic_6);

                    break;
                case 7:    //未通过信用审核
                    tvTitle.setText("未通过信用审核");
                    submitButton.setText("修改资料，重新审核");
                    // Cases 3 and 7 are the only ones that set the submit button's visibility; the
                    // others keep whatever an earlier call left.
                    submitButton.setVisibility(View.VISIBLE);

                    highData.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText(tip);
                    tvOnlyOneTip.setVisibility(View.GONE);
                    ivStatu.setImageResource(R.drawable.ic_rent_pic_3);
                    break;
                case 8:   //系统异常，重新提交银行审核
                    tvTitle.setText("系统异常，重新提交银行审核");
                    submitButton.setText("提交申请");

                    highData.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText(tip);
                    tvOnlyOneTip.setVisibility(View.GONE);
                    ivStatu.setImageResource(R.drawable.ic_rent_pic_6);
                    break;
            }
            // Close removes the countdown subscription from the presenter's subscriptions, then
            // dismisses and clears bottomDialog so the next showBottomDialog builds a new one.
            closeView.setOnClickListener(view -> {
                if (getSubscriptions() != null) {
                    if (countdowmSubscription != null)
                        getSubscriptions().remove(countdowmSubscription);
                }
                bottomDialog.dismiss();
                bottomDialog = null;
            });

            // The highData link closes the dialog and hands over to the view's goToNextOrder.
            highData.setOnClickListener(v -> {
                bottomDialog.dismiss();
                bottomDialog = null;
                ((RentInfoView) view).goToNextOrder();
            });

            submitButton.setOnClickListener(v -> {
                // Status 0 goes through dismissBottomDialog to openReadArgument, statuses 4, 5, 6
                // and 8 ask the view to refresh while the dialog stays open, status 1 closes it
                // and opens certification, and status 2 closes it and moves to the next order.
                KLog.d("error_code", "error_code=" + stat);
                switch (stat) {

                    //审核通过
                    case 0:    //审核通过
                        dismissBottomDialog();
                        break;
                    case 8:      //系统异常，重新提交银行审核
                    case 6:          //系统异常，重新提交银行审核
                    case 5:         //银行审核中
                    case 4:         //未提交银行审核
                        ((RentInfoView) view).refreshStatus();
                        break;

                    //去认证
                    case 1:    //未认证
                        bottomDialog.dismiss();
                        bottomDialog = null;
                        context.startActivity(new Intent(context, CreditCertificationActivity.class));
                        break;
                    // Status 3 dismisses the dialog and continues to the next order. Status 7
                    // opens certification with the phone extra and leaves the dialog open.
                    case 3:    //未通过，无法使用信用租
                        bottomDialog.dismiss();
                        ((RentInfoView) view).goToNextOrder();
                        break;
                    case 7:       //未通过信用审核
                        Intent intent = new Intent(context, CreditCertificationActivity.class);
                        // A phone that StringUtil.isEmpty reports as empty is sent as an empty
                        // string instead of being passed through.
                        intent.putExtra("mobile", StringUtil.isEmpty(phone)?"":phone);
                        context.startActivity(intent);
                        break;

                    //再下一单
                    case 2:      //信用租只允许租赁一单
                        bottomDialog.dismiss();
                        ((RentInfoView) view).goToNextOrder();
                        break;
                }
            });
        }
    }

    /**
     * Dismisses and clears bottomDialog only when it is showing, but calls the view's
     * openReadArgument in every case.
     */
    private void dismissBottomDialog() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
        ((RentInfoView) view).openReadArgument();
    }

    @Override
    public void onDismiss() {
        // Restores full window opacity and removes the dim flag when a popup using this listener
        // closes.
        setWindowAlpha(1.0F);
    }

    /**
     * 获取用户审核状态信息
     */
    public void loadAuditStatus(String token, int userId,
                                int entranceId, int leaseway, String openId) {
        // Loading is shown on subscribe and hidden on terminate. A response without a data object
        // is ignored; otherwise its status, tip and mobile fill any open bottom dialog and a
        // 30-second countdown starts for that status.
        addSubscription(ApiModel.getInstance().getRentVeri(token, userId, entranceId, leaseway, openId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<RentInfoVeriEntity>() {
                    @Override
                    public void onNext(RentInfoVeriEntity entity) {
                        RentInfoVeriEntity.DataBean dataBean = entity.getData();
                        if (dataBean != null) {
                            int audit_stat = dataBean.getAudit_stat();
                            String tip=dataBean.getAudit_tip();
                            showAuditState(audit_stat,tip,dataBean.getMobile());
                            // The countdown starts whatever the status, but only statuses 4, 5, 6
                            // and 8 change the button per tick; resetSubmitButton at its end
                            // touches submitButton for every status, so the dialog views must
                            // already be bound.
                            startCountdown(30, audit_stat);
                        }
                    }
                }));
    }
    /**
     * 获取租赁信息
     */
    public void loadRentInfo(String token, int userId, int entranceId) {
        // Fetches rent details with the same loading show/hide pattern and passes the whole entity
        // to the view.
        addSubscription(ApiModel.getInstance().getRentInfo(token, userId, entranceId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<RentInfoEntity>() {
                    @Override
                    public void onNext(RentInfoEntity entity) {
                        ((RentInfoView) view).showRentInfo(entity);
                    }
                }));
    }

    /**
     *显示实名认证提示对话框
     * @param moblie 手机号
     */
    private void showRealNameDialog(String moblie) {
        // Returns early while the prompt is already showing, so repeated RealNameException errors
        // do not stack dialogs.
        if (dialog != null && dialog.isShowing())
            return;
        dialog = new Dialog(context, R.style.MyDialogStyle);
        View add_view = LayoutInflater.from(context).inflate(R.layout.dialog_text, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(add_view, layoutParams);
        // Adds 50 px of left and right padding to the decor view so the match-parent content sits
        // inset from the screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        // Views are looked up after show(); cancel only dismisses, and commit dismisses and then
        // opens certification.
        TextView title = (TextView) add_view.findViewById(R.id.tv_title_dialog);
        TextView msg = (TextView) add_view.findViewById(R.id.tv_context_dialog);
        TextView cancel = (TextView) add_view.findViewById(R.id.bt_cancel_dialog);
        TextView commit = (TextView) add_view.findViewById(R.id.bt_commit_dialog);

        title.setText("系统提示");
        msg.setText("尚未进行实名认证，请认证后继续");
        cancel.setText("取消");
        commit.setText("去认证");
        msg.setGravity(Gravity.CENTER_HORIZONTAL);
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        commit.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(context, CreditCertificationActivity.class);
            // The mobile passed in (from RealNameException.getMobile()) is forwarded to
            // certification unchanged.
            intent.putExtra("mobile", moblie);
            context.startActivity(intent);
        });

    }

    /**
     * 请求审核信息，未实名时弹出认证提示
     */
    public void submitRentVerify(String token, int userId,
                                 int entranceId, int leaseway, String deviceId) {
        // Same endpoint as loadAuditStatus, but the result goes straight to the view's
        // showVerifyResult with no dialog or countdown.
        addSubscription(ApiModel.getInstance().getRentVeri(token, userId, entranceId, leaseway, deviceId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<RentInfoVeriEntity>() {
                    @Override
                    public void onNext(RentInfoVeriEntity entity) {
                        ((RentInfoView) view).showVerifyResult(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base HttpFunc error handling runs first; only a RealNameException
                        // then adds the real-name prompt, using the mobile it carries.
                        super.onError(e);
                        if (e != null && e instanceof RealNameException) {
                            String moblie = ((RealNameException) e).getMobile();
                            showRealNameDialog(moblie);
                        }
                    }
                }));
    }


    //创建底部对话框
    public void showBottomDialog(int statu, String tip, String phone) {
        // Ignores the call while a bottom dialog is showing; otherwise creates a fresh dialog from
        // pop_rent_info, binds and fills its views, and only then shows it.
        if (bottomDialog != null && bottomDialog.isShowing())
            return;

        bottomDialog = BottomDialogUtil.getInstance().create(context, R.layout.pop_rent_info, false);
        View mView = bottomDialog.getContentView();
        showBottomDialogContent(mView, statu, tip, phone);
        bottomDialog.show();
    }

    /**
     * 初始化对话框
     */
    private void showBottomDialogContent(View mView, int statu, String tip, String phone) {
        // Rebinds every view field to the newly inflated layout, replacing references held from
        // any earlier dialog.
        closeView = mView.findViewById(R.id.pop_rent_info_closeiv);
        ivStatu = (ImageView) mView.findViewById(R.id.pop_rent_iv_pic);
        tvTitle = (TextView) mView.findViewById(R.id.pop_rent_info_title);
        tvOnlyOneTip = (TextView) mView.findViewById(R.id.pop_rent_info_msgtv);
        highData = mView.findViewById(R.id.pop_rent_info_higtv);
        submitButton = (Button) mView.findViewById(R.id.pop_rent_info_submittv);
        tvMsg = (TextView) mView.findViewById(R.id.pop_rent_info_countdowntv);

        showAuditState(statu, tip, phone);
    }

    /**
     * 处理审核结果
     * @param error_code 审核状态码
     */
    public void handleStatusResult(int error_code, String reason, String mobile) {
        // Casts the context to RentInfoActivity to read leaseType. With leaseType 2 only status 1
        // gets the dialog and every other status goes to openReadArgument; with leaseType 1 every
        // status gets the dialog; any other leaseType does nothing. For example, leaseType 2 with
        // error_code 0 calls openReadArgument without showing a dialog.
        int leaseType = ((RentInfoActivity) context).leaseType;
        if (leaseType == 2) {
            if (error_code == 1) {//未提交资料
                //显示审核结果
                showBottomDialog(error_code, reason, mobile);
            } else {
                ((RentInfoView) view).openReadArgument();
            }
        } else if (leaseType == 1) {
            showBottomDialog(error_code, reason, mobile);
        }
    }

    //更新倒计时按钮显示
    private void updateCountdown(int value, int statu) {
        // Called once per tick with the seconds left: statuses 5, 6 and 8 show that number on a
        // disabled button with the disabled background, status 4 also changes the title, and other
        // statuses are left untouched.
        switch (statu) {
            case 5: //审核中
                submitButton.setText("再次查询" + value + "s");
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.comm_btn_disable);
                break;
            case 6: //系统异常
            case 8: //系统异常
                submitButton.setText("再次提交申请" + value + "s");
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.comm_btn_disable);
                break;
            case 4: //未提交银行审核
                // For status 4 the title switches to the in-review text on each tick, and
                // resetSubmitButton does not change it back.
                tvTitle.setText("银行信用审核中，请稍后");
                submitButton.setText("再次提交申请" + value + "s");
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.comm_btn_disable);
                break;
            default:
                break;
        }
    }

    /**
     * 启动申请间隔倒计时
     * @param delay 倒计时间
     * @param statu 审核状态码
     */
    private void startCountdown(int delay, int statu) {
        // Emits from 0 once per second on the main thread and maps tick n to delay - n; take(delay
        // + 1) keeps the values from delay down to 0, so delay 30 gives 30, 29, ..., 0 over about
        // 30 seconds, then completes and calls resetSubmitButton.
        countdowmSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> delay - tick.intValue())
                .take(delay + 1)
                .subscribe(new HttpFunc<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        updateCountdown(value.intValue(), statu);
                    }

                    @Override
                    public void onCompleted() {
                        resetSubmitButton(statu);
                    }
                });
        // Registered with the presenter's subscriptions as well as stored in the field.
        addSubscription(countdowmSubscription);
    }

    /**
     * 满足申请时间间隔设置申请按钮可以点击
     */
    private void resetSubmitButton(int statu) {
        // Runs for every status when the countdown completes, enabling the button and restoring
        // the normal background; the text is reset only for statuses 4, 5, 6 and 8, so other
        // statuses keep the label showAuditState gave them.
        submitButton.setEnabled(true);
        submitButton.setBackgroundResource(R.drawable.comm_click_btn_bg);
        switch (statu) {
            case 5:
                submitButton.setText("再次查询");
                break;
            case 6:
            case 4:
            case 8:
                submitButton.setText("提交申请");
                break;
        }
    }

    /**
     * 设置背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Casts the context to BaseActivity. A value of exactly 1 clears FLAG_DIM_BEHIND and
        // anything else adds it, so 0.5f sets alpha 0.5 and dims behind; the alpha change applies
        // through setAttributes at the end.
        Activity activity = (BaseActivity) context;
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1)
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}
