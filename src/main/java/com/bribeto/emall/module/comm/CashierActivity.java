/*
 * Runs the checkout screen for many kinds of order. The intent's isFrom code picks the kind, and
 * three switches act on it. initViews uses it to load or show the order, the pay button handler
 * uses it to pick a presenter request, and onPayFinished uses it to decide where to go after
 * payment. The presenter calls back through showPayInfo, which stores the info that mall types 301
 * and 302 pay from, and through onPayFinished. The chosen wallet is kept in payType and sent with
 * each request, while insurance types keep the pay button off until the agreement is toggled on.
 */
package com.bribeto.emall.module.comm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.AppCommPayInfoEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.YmzcOrderEvent;
import com.bribeto.emall.module.comm.presenter.CashierPresenter;
import com.bribeto.emall.module.comm.presenter.CashierView;
import com.bribeto.emall.module.order.CreateOrderActivity;
import com.bribeto.emall.module.order.MyOrdersActivity;
import com.bribeto.emall.module.rescueMaintenance.RescueOrderDetailActivity;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.module.ymzc.MyOrderDetailActivity;
import com.bribeto.emall.module.ymzc.PayResultActivity;
import com.bribeto.emall.module.ymzc.SotInvoicingActivity;
import com.bribeto.emall.module.ymzw.CreateYmzcOrderActivity;
import com.bribeto.emall.module.ymzw.RenewalActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 进行一些支付相关操作 支付界面
 */

public class CashierActivity extends BaseActivity implements CashierView {
    /**
     * These view fields are assigned by the view binding that ButterKnife.bind creates in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.pay_order_sn)
    TextView payOrderSn;
    @BindView(R.id.pay_order_label)
    TextView payOrderLabel;
    @BindView(R.id.pay_order_money)
    TextView payOrderMoney;
    @BindView(R.id.pay_wx_pay_check_box)
    CheckBox payWxPayCheckBox;
    @BindView(R.id.pay_ali_pay_check_box)
    CheckBox payAliPayCheckBox;
    @BindView(R.id.pay_order_btu)
    Button payOrderBtu;
    @BindView(R.id.cb_ins)
    CheckBox cbIns;
    /**
     * Made visible in initViews only for insurance types 105 and 106, where tapping it toggles
     * insAgreed.
     */
    @BindView(R.id.ll_ins_agree)
    LinearLayout llInsAgree;

    /**
     * 保险协议是否同意
     **/
    private boolean insAgreed = false;

    /**
     * Order serial from the order_sn extra; sent with most pay requests and passed to the result
     * or detail screens after payment.
     */
    private String orderSn;
    /**
     * Read from order_id only for types 302 and 604; stays empty for every other type.
     */
    private String orderId = "";
    private String orderTitle;
    private String money;

    //2支付宝，3微信
    private int payType;
    /**
     * Created in initViews and released in onDestroy.
     */
    private CashierPresenter presenter;
    /**
     * Origin code from the isFrom extra, -1 when absent; an absent or unknown code reaches every
     * switch's default, so nothing is loaded and the pay button sends nothing.
     */
    private int fromType;
    /**
     * Action string from the dopost extra; for 202 and 203 its value picks the request, and 402
     * and 403 send it as the action name itself.
     */
    private String doPost;
    /**
     * Used only by type 104, 0 when the zdid extra is absent.
     */
    private int zdId;

    private int extMonth, extraId;

    /**
     * When nonzero it replaces the user's default shop id in initViews and in the pay handler.
     */
    private int fallbackId = 0;

    /**
     * This group of order and delivery fields is read only for mall type 301 and forwarded
     * unchanged to submitOrder.
     */
    private String gids;
    private String gspeId;
    private int num;
    private String userMobile;
    private String username;
    private String province;
    private String city;
    private String area;
    private String address;
    private String delivery;
    private String cid;
    private String postscript;
    private String postalCode;
    private String code;

    /**
     * Read from the eid extra only for type 401, 0 when absent.
     */
    private int entityId = 0;

    private AppCommPayInfoEntity payInfo;


    /**
     * 跳转活动的回调
     */
    private PayHandler payHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads the shared extras and works out the shop id, then either asks the presenter for order
     * data or fills the header straight from the intent, depending on fromType.
     */
    @Override
    protected void initViews() {
        setToolbarTitle("收银台");
        setStatusBarFitsSystemWindows();
        presenter = new CashierPresenter(this, this);
        orderSn = getIntent().getStringExtra("order_sn");
        fromType = getIntent().getIntExtra("isFrom", -1);
        zdId = getIntent().getIntExtra("zdid", 0);
        doPost = getIntent().getStringExtra("dopost");
        orderTitle = getIntent().getStringExtra("order_title");
        money = getIntent().getStringExtra("money");
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // A nonzero fallbackId wins over the default, e.g. fallbackId 7 makes every request below
        // use shop 7.
        if (fallbackId != 0) {
            shopId = fallbackId;
        }
        switch (fromType) {
            case 101:
                // Only type 101 reads ext_month, which is later handed to PayResultActivity.
                extMonth = getIntent().getIntExtra("ext_month", 0);
                presenter.requestCouponPayInfo(uid, shopId, orderSn, payType, doPost, extraId);
                break;
            case 102:
                presenter.requestPayInfoDetail(uid, shopId, orderSn, payType, doPost, extraId);
                break;
            case 104:
                // Type 104 passes the default shop id directly, not the fallback-adjusted shopId,
                // and adds zdId.
                presenter.requestZdPayInfo(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(),
                        orderSn, zdId, extraId, payType);
                break;
            case 105:
            case 106:
                // The pay button stays disabled until the user turns the agreement on in
                // onViewClicked.
                llInsAgree.setVisibility(View.VISIBLE);
                payOrderBtu.setClickable(false);
                payOrderBtu.setEnabled(false);
                presenter.requestInsurancePayInfo(uid, shopId, orderSn);
                break;
            //商城订单
            case 301: {
                // The mall order is submitted here with the shop id from the shop_id extra rather
                // than the user's default; num defaults to 1 when the extra is absent.
                int orderShopId = getIntent().getIntExtra("shop_id", 0);
                gids = getIntent().getStringExtra("gids");
                gspeId = getIntent().getStringExtra("gspe_id");
                num = getIntent().getIntExtra("num", 1);
                userMobile = getIntent().getStringExtra("userMobile");
                username = getIntent().getStringExtra("username");
                province = getIntent().getStringExtra("province");
                city = getIntent().getStringExtra("city");
                area = getIntent().getStringExtra("area");
                address = getIntent().getStringExtra("address");
                delivery = getIntent().getStringExtra("delivery");
                cid = getIntent().getStringExtra("cid");
                postscript = getIntent().getStringExtra("postscript");
                postalCode = getIntent().getStringExtra("postalCode");
                code = getIntent().getStringExtra("code");
                presenter.submitOrder(orderShopId, uid, code, doPost, cid, gids, gspeId, num, userMobile, username,
                        province, city, area, address, postscript, delivery, postalCode, orderSn);
                break;
            }
            case 302:
                orderId = getIntent().getStringExtra("order_id");
                // The header is filled later by showPayInfo, and the pay button pays with the
                // serial found there.
                presenter.requestPayInfoByOrderId(String.valueOf(uid), shopId, orderId, doPost, payType);
                break;
            case 604:
                // Type 604 shows the intent's values at once and also asks for pay info; its pay
                // button still uses the intent's orderSn.
                payOrderSn.setText("支付订单号：".concat(orderSn));
                payOrderLabel.setText(orderTitle);
                payOrderMoney.setText(CommUtil.getInstance().formatPrice(money));
                orderId = getIntent().getStringExtra("order_id");
                presenter.requestPayInfo(String.valueOf(uid), shopId, orderId, doPost, payType);
                break;
            case 401:
                entityId = getIntent().getIntExtra("eid", 0);
                presenter.requestPayInfoByType(uid, entityId, shopId, orderSn, doPost);
                break;
            //订单信息由上一个界面传入
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 402:
            case 403:
            case 501:
            case 502:
            case 503:
            case 603:
                // Nothing is fetched for these types, so order_sn must be supplied, because concat
                // rejects a null argument.
                payOrderSn.setText("支付订单号：".concat(orderSn));
                payOrderLabel.setText(orderTitle);
                payOrderMoney.setText(CommUtil.getInstance().formatPrice(money));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // WeChat is preselected, so its box is checked and payType set to 3 to match; the handler
        // used by onPayFinished is created here too.
        payHandler = new PayHandler();
        payWxPayCheckBox.setChecked(true);
        payType = 3;
    }

    @OnClick({R.id.ll_ins_agree, R.id.pay_ali_pay_layout,
            R.id.pay_wx_pay_layout, R.id.pay_order_btu, R.id.tv_ins_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //微信
            case R.id.pay_wx_pay_layout:
                // The two wallet boxes are kept mutually exclusive by hand, and payType follows
                // whichever is checked.
                payWxPayCheckBox.setChecked(true);
                payAliPayCheckBox.setChecked(false);
                payType = 3;
                break;
            //支付宝
            case R.id.pay_ali_pay_layout:
                payWxPayCheckBox.setChecked(false);
                payAliPayCheckBox.setChecked(true);
                payType = 2;
                break;
            case R.id.ll_ins_agree:
                // Each tap flips the agreement, and the button state and checkbox mirror it, so a
                // second tap turns paying off again.
                insAgreed = !insAgreed;
                payOrderBtu.setClickable(insAgreed);
                payOrderBtu.setEnabled(insAgreed);
                cbIns.setChecked(insAgreed);
                break;
            //支付
            case R.id.pay_order_btu:
                // A tap that CommUtil judges a double click only shows a toast and sends no
                // request.
                if (CommUtil.getInstance().isDoubleClick()) {
                    ToastUtils.show("当前操作太过频繁");
                    return;
                }
                String uid = CommUtil.getInstance().getUid();
                int shopId = CommUtil.getInstance().getDefaultShopId();
                if (fallbackId != 0) {
                    shopId = fallbackId;
                }
                // Most types call requestAndStartPay with a fixed action name; its last argument
                // is true only for 301 and 603.
                switch (fromType) {
                    case 101:
                        presenter.requestAndStartPay("zcPay", payType, orderSn, false);
                        break;
                    case 102:
                        presenter.requestAndStartPay("yuqiPay", payType, orderSn, false);
                        break;
                    case 104:
                        presenter.requestAndStartPay("zdPay", payType, orderSn, false);
                        break;
                    case 105:
                    case 106:
                        presenter.requestAndStartPay("buy_insurance", payType, orderSn, false);
                        break;
                    case 301:
                        // Types 301 and 302 take order_sn from payInfo, so showPayInfo must have
                        // run first. Otherwise payInfo is null and the tap only shows a toast.
                        if (payInfo == null) {
                            ToastUtils.show("正在获取支付信息");
                            break;
                        }
                        presenter.requestAndStartPay("mall_pay", payType, payInfo.getData().getOrder_sn(), true);
                        break;
                    case 302:
                        if (payInfo == null) {
                            ToastUtils.show("正在获取支付信息");
                            break;
                        }
                        presenter.requestAndStartPay("mall_order_pay", payType, payInfo.getData().getOrder_sn(), false);
                        break;
                    case 603:
                        presenter.requestAndStartPay("emall_pay", payType, orderSn, true);
                        break;
                    case 604:
                        presenter.requestAndStartPay("emall_order_pay", payType, orderSn, false);
                        break;
                    case 201:
                        presenter.requestPayParams(uid, shopId, orderSn, payType, doPost);
                        break;
                    case 202:
                    case 203:
                        // Only the listed doPost values send anything. For example, yq_pay goes to
                        // requestPayParamsByType and maiduan to the signed request with action
                        // pay, while an empty or other value makes the tap do nothing.
                        if (!TextUtils.isEmpty(doPost)) {
                            if (TextUtils.equals(doPost, "order_pay")
                                    || TextUtils.equals(doPost, "yq_pay")
                                    || TextUtils.equals(doPost, "chaoshiPay")) {
                                presenter.requestPayParamsByType(uid, shopId, orderSn, payType, doPost);
                            } else if (TextUtils.equals(doPost, "maiduan")) {
                                presenter.requestSignedPayParams(uid, shopId, orderSn, payType, "pay", doPost);
                            }
                        }
                        break;
                    case 204:
                        presenter.requestSignedPayParams(uid, shopId, orderSn, payType, "pay", doPost);
                        break;
                    case 205:
                        // Type 205 sends action tijiao with flag 1 through the unsigned request,
                        // and 503 sends the same pair through the signed one.
                        presenter.requestPayParamsWithFlag(uid, shopId, orderSn, payType, "tijiao", 1, doPost);
                        break;
                    case 401:
                        presenter.requestAndStartPay("smfwPay", payType, orderSn, false);
                        break;
                    case 402:
                    case 403:
                        // Here doPost itself is the action name sent to the presenter.
                        presenter.requestAndStartPay(doPost, payType, orderSn, false);
                        break;
                    case 501:
                    case 502:
                        // Types 501 and 502 send an empty action with flag 0.
                        presenter.requestSignedPayParamsWithFlag(uid, shopId, orderSn, payType, doPost, "", 0);
                        break;
                    case 503:
                        //直接提交
                        presenter.requestSignedPayParamsWithFlag(uid, shopId, orderSn, payType, doPost, "tijiao", 1);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_ins_detail:
                // Opens the agreement text screen keyed by the sign value insurance-detail.
                Intent intent = new Intent(this, LeaseArgumentActivity.class);
                intent.putExtra("sign", "insurance-detail");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 支付完成回调
     */
    @Override
    public void onPayFinished() {
        // Runs 300 ms later on payHandler. After the per-type step, finish() is called for every
        // type, so cases that only post an event still close this screen.
        payHandler.postDelayed(() -> {
            switch (fromType) {
                case 101:
                    // The success event is posted before the result screen starts, and that screen
                    // receives order_sn and ext_month.
                    EventBus.getDefault().post(new EventModel.RentCarCreateOrderPaySuccess());
                    Intent payResultIntent = new Intent(this, PayResultActivity.class);
                    payResultIntent.putExtra("order_sn", orderSn);
                    payResultIntent.putExtra("ext_month", extMonth);
                    startActivity(payResultIntent);
                    finish();
                    break;
                case 102:
                    finish();
                    finishActivity(SotInvoicingActivity.class);
                    break;
                case 301:
                    startActivity(new Intent(CashierActivity.this, MyOrdersActivity.class));
                    // Type 301 also schedules its own finish another 300 ms later, on a new
                    // Handler, besides the finish after the switch.
                    new Handler().postDelayed(CashierActivity.this::finish, 300);
                    finishActivity(CreateOrderActivity.class);
                    break;
                case 104:
                case 105:
                case 302:
                case 401:
                case 604:
                    finish();
                    break;
                case 106:
                    Intent orderDetailIntent = new Intent(this, MyOrderDetailActivity.class);
                    orderDetailIntent.putExtra("order_sn", orderSn);
                    startActivity(orderDetailIntent);
                    finish();
                    break;
                case 201:
                    // Type 201 opens the order info screen for the same serial after paying.
                    finishActivity(CreateYmzcOrderActivity.class);
                    Intent info = new Intent(CashierActivity.this, YmzwOrderInfoActivity.class);
                    info.putExtra("order_sn", orderSn);
                    startActivity(info);
                    break;
                case 202:
                case 203:
                    postOrderRefresh();
                    break;
                case 204:
                    postOrderRefresh();
                    finishActivity(RenewalActivity.class);
                    break;
                case 205:
                case 503:
                    postOrderRefresh();
                    // Types 205 and 503 hand back the launching intent with refresh set to true
                    // under result code 32, which reaches the caller once finish() runs below.
                    Intent intent = getIntent();
                    intent.putExtra("refresh", true);
                    setResult(32, intent);
                    break;
                case 402:
                    Intent rescueDetailIntent = new Intent(this, RescueOrderDetailActivity.class);
                    rescueDetailIntent.putExtra("order_sn", orderSn);
                    startActivity(rescueDetailIntent);
                    finish();
                    break;
                case 403:
                    EventBus.getDefault().post(new EventModel.RescueOrderDetailRefresh());
                    break;
                case 501:
                case 502:
                    EventBus.getDefault().post(new EventModel.LeaseOrderRefresh());
                    finish();
                    break;
                default:
                    break;
            }
            finish();
        }, 300);
    }

    /**
     * Posts a YmzcOrderEvent with refresh set, for types 202 to 205 and 503, so that any listening
     * screen can reload.
     */
    private void postOrderRefresh() {
        YmzcOrderEvent event = new YmzcOrderEvent();
        event.setRefresh(true);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class teardown runs.
        presenter.onDestroy();
        payHandler = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cashier_layout;
    }

    @Override
    public void showPayInfo(AppCommPayInfoEntity payInfo) {
        this.payInfo = payInfo;
        payOrderSn.setText("支付订单号：".concat(StringUtil.nullToEmpty(payInfo.getData().getOrder_sn())));
        payOrderLabel.setText(StringUtil.nullToEmpty(payInfo.getData().getOrder_detail()));
        payOrderMoney.setText(CommUtil.getInstance().formatPrice(StringUtil.nullToEmpty(payInfo.getData().getOrder_money())));
    }

    /**
     * A plain Handler with no overrides, bound to the looper of the thread that creates it in
     * initData; it only carries the delayed step after payment.
     */
    private static class PayHandler extends Handler {
    }
}
