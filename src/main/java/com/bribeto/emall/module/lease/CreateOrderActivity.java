/*
 * Lets a user confirm a lease order and submit it. initViews reads the goods, spec and cycle ids
 * from the launching intent. initData wires the credit switch and asks the presenter for the order
 * details, which showOrderInfo then puts on screen. Pressing next needs the agreement ticked, and
 * then either submits at once or first goes through location permission and a location fix. The
 * switch listener, the two pay rows and submitOrder all share payType, and onDepositPaid moves on
 * to the pay-type screen with the returned order number.
 */
package com.bribeto.emall.module.lease;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseCreateOrderInfo;
import com.bribeto.emall.module.lease.presenter.CreateOrderPresenter;
import com.bribeto.emall.module.lease.presenter.CreateOrderView;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

/**
 * Implements CreateOrderView and passes itself to the presenter in initData, so the presenter
 * reports back through showOrderInfo and onDepositPaid.
 */
public class CreateOrderActivity extends BaseActivity implements CreateOrderView {

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.rl_choose_receiving_type)
    RelativeLayout rlChooseReceivingType;

    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_choose_receiving_type)
    TextView tvChooseReceivingType;
    @BindView(R.id.et_remark)
    EditTextView etRemark;
    /**
     * Credit switch; its listener in initData changes which money rows and pay rows are visible
     * and resets payType.
     */
    @BindView(R.id.sb_zmxy)
    SwitchButton sbZmxy;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_total_deposit_money)
    TextView tvTotalDepositMoney;
    @BindView(R.id.pay_wx_pay_checkbox)
    CheckBox payWxPayCheckBox;
    @BindView(R.id.pay_wx_pay_layout)
    RelativeLayout payWxPayLayout;
    @BindView(R.id.pay_ali_pay_checkbox)
    CheckBox payAliPayCheckBox;
    @BindView(R.id.pay_ali_pay_layout)
    RelativeLayout payAliPayLayout;
    @BindView(R.id.tv_deposit_money)
    TextView tvDepositMoney;
    @BindView(R.id.tv_deposit_tip)
    TextView tvDepositTip;
    @BindView(R.id.ll_total_rent_money)
    LinearLayout llTotalRentMoney;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.rl_rent_money)
    RelativeLayout rlRentMoney;
    @BindView(R.id.tv_total_rent_money)
    TextView tvTotalRentMoney;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_spe)
    TextView tvGoodsSpe;
    @BindView(R.id.tv_rent_date)
    TextView tvRentDate;
    @BindView(R.id.tv_rent_money)
    TextView tvRentMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rl_ext_info)
    LinearLayout rlExtInfo;
    @BindView(R.id.tv_ext_name)
    TextView tvExtName;
    @BindView(R.id.tv_ext_val)
    TextView tvExtVal;

    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.activity_title_tv)
    TextView activityTitleTv;

    /**
     * Each id starts empty, but initViews replaces it with the intent's extra, which is null when
     * that extra is missing.
     */
    private String goodsId = "";
    private String specId = "";
    private String cycleId = "";
    /**
     * This is 0 while sbZmxy is on, 1 while the WeChat row is chosen (as at the start, like the
     * switch turned off) and 2 after the Alipay row. submitOrder derives its flag from it.
     */
    private int payType = 1;
    /**
     * Mirrors cbAgree and starts false; only the checkbox and its label flip it, and btnNext's
     * enabled state follows it.
     */
    private boolean agreed = false;

    /**
     * Built in initData and released in onDestroy.
     */
    private CreateOrderPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init();

        // Drops the toolbar's navigation icon; going back is handled by the btn_back case in
        // onViewClicked.
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // getStringExtra returns null for an absent key, so a missing extra leaves that id null
        // rather than empty.
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("id");
            specId = getIntent().getStringExtra("speid_str");
            cycleId = getIntent().getStringExtra("cycle_id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Depends on initData having already created the presenter.
        presenter.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.pay_wx_pay_layout, R.id.cb_agree,
            R.id.pay_ali_pay_layout, R.id.agree_label, R.id.tv_argument})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.cb_agree:
            case R.id.agree_label:
                // A tap on the checkbox toggles the box by itself and a tap on the label does not,
                // so both paths flip the field and set the box from it, keeping box, field and
                // button in step.
                agreed = !agreed;
                cbAgree.setChecked(agreed);
                btnNext.setEnabled(agreed);
                break;
            case R.id.tv_argument:
                // String.valueOf on a null cycleId sends the text "null" as date_id.
                startActivity(new Intent(CreateOrderActivity.this, LeaseArgumentActivity.class)
                        .putExtra("sign", "zjd_jxccb")
                        .putExtra("date_id", String.valueOf(cycleId)));
                break;
            case R.id.btn_next:
                // A press without agreement only shows a toast and sends nothing.
                if (!agreed) {
                    ToastUtils.show("请先勾选协议");
                    return;
                }
                // Submits at once only when the first stored part is "0" and the second is
                // non-empty and not "0". For example, {"0", "5"} submits, while {"0", "0"} or an
                // empty second part goes to requestLocationPermission, whose success path leads to
                // requestLocation and then submitOrder.
                String[] locations = CommUtil.getInstance().getLocationParts();
                if (!StringUtil.isEmpty(locations[0])
                        && !StringUtil.isEmpty(locations[1])
                        && "0".equals(locations[0])
                        && !"0".equals(locations[1])) {

                    submitOrder();

                } else {
                    requestLocationPermission();
                }
                break;
            case R.id.pay_wx_pay_layout:
                // Each pay row ticks its own box and clears the other, setting payType to 1 for
                // WeChat or 2 for Alipay.
                payWxPayCheckBox.setChecked(true);
                payAliPayCheckBox.setChecked(false);
                payType = 1;
                break;
            case R.id.pay_ali_pay_layout:
                payWxPayCheckBox.setChecked(false);
                payAliPayCheckBox.setChecked(true);
                payType = 2;
                break;
            default:
                break;
        }
    }

    private void submitOrder() {
        // The button is disabled before the request so that a second press cannot send the order
        // twice; the button itself is handed to the presenter.
        btnNext.setEnabled(false);
        // The flag argument is 1 only in credit mode. payType 0 sends (1, 0), WeChat sends (0, 1)
        // and Alipay sends (0, 2). The remark goes as typed, and "xd" names the action.
        presenter.createOrder(
                btnNext, goodsId, specId, cycleId,
                payType == 0 ? 1 : 0,
                payType, etRemark.getText().toString(), "xd");
    }

    @Override
    protected void initData() {

        // When the switch is on, the total rent shows, the pay rows and the rent line hide,
        // payType becomes 0 and the bottom tip shows. When it is off, WeChat is reselected as
        // payType 1, so any earlier Alipay choice is lost, and the tip hides.
        sbZmxy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llTotalRentMoney.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            llPayType.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            rlRentMoney.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            if (isChecked) {
                payType = 0;
                tvBottomTip.setVisibility(View.VISIBLE);
            } else {
                payWxPayCheckBox.setChecked(true);
                payAliPayCheckBox.setChecked(false);
                payType = 1;
                tvBottomTip.setVisibility(View.GONE);
            }
            btnNext.setText(isChecked ? "信用免押" : "立即支付");
        });

        presenter = new CreateOrderPresenter(this, this);
        // Fetches the order details for the three ids that initViews read.
        presenter.getOrderInfo(goodsId, specId, cycleId, "info");
    }

    /**
     * onViewClicked calls this when the stored location parts fail its check. With GPS on, it asks
     * for coarse and fine location under request code 100. After an earlier refusal, a dialog
     * first appears, and its confirm resumes the request while its cancel abandons it. With GPS
     * off, it only shows the GPS dialog with a listener that does nothing, so the user has to
     * press next again.
     */
    public void requestLocationPermission() {
        if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
            Request request = AndPermission.with(this);
            request.requestCode(100);
            request.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            request.rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    ConfirmDialogUtil.getInstance()
                            .show(CreateOrderActivity.this, "系统提示",
                                    "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息",
                                    "取消", "去授权", new ConfirmDialogUtil.OnClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            rationale.resume();
                                        }

                                        @Override
                                        public void onCancel() {
                                            rationale.cancel();
                                        }
                                    }, "locationDialog");
                }
            });
            request.callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    // The check matches the 100 given to requestCode; a grant goes on to a
                    // location fix.
                    if (requestCode == 100) {
                        requestLocation();
                    }
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    if (requestCode == 100) {
                        // A permission denied with do-not-ask-again gets a toast that points to
                        // system settings, because the system would not show the prompt again.
                        if (AndPermission.hasAlwaysDeniedPermission(CreateOrderActivity.this.context, deniedPermissions)) {
                            ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                        } else {
                            ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                        }
                    }
                }
            });
            request.start();
        } else {
            BdLocationUtil.getInstance().showGpsDialog(this, (DialogInterface dialog, int which) -> { });
        }
    }

    /**
     * A network or satellite fix submits the order. A null result or any other location type
     * returns and leaves the order unsent.
     */
    public void requestLocation() {
        BdLocationUtil.getInstance().startLocation(location -> {
            if (location == null) {
                return;
            }
            LogUtil.logError("创建订单定位成功", location.toString());
            if (location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeGpsLocation) {
                submitOrder();
            }
        });
    }

    @Override
    public void showOrderInfo(LeaseCreateOrderInfo orderInfo) {
        // A result without data leaves the page unchanged.
        if (orderInfo.getData() != null) {
            Glide.with(this)
                    .load(orderInfo.getData().getDept().getThumb())
                    .placeholder(R.drawable.bg_default_square)
                    .error(R.drawable.bg_default_square)
                    .into(ivShopPhoto);
            tvShopName.setText(StringUtil.nullToEmpty(orderInfo.getData().getDept().getName()));

            Glide.with(this)
                    .load(orderInfo.getData().getGoods().getGoods_img())
                    .placeholder(R.drawable.bg_default_square)
                    .error(R.drawable.bg_default_square)
                    .into(ivGoodsImg);
            tvGoodsName.setText(StringUtil.nullToEmpty(orderInfo.getData().getGoods().getGoods_name()));
            tvGoodsSpe.setText(StringUtil.nullToEmpty(orderInfo.getData().getGoods().getSpe_str()));
            tvRentDate.setText("租期：" + StringUtil.nullToEmpty(orderInfo.getData().getGoods().getCycle_str()));
            tvRentMoney.setText("租金：" + StringUtil.nullToEmpty(orderInfo.getData().getGoods().getSpe_money()));
            // Amounts have the ￥ sign stripped, so "￥120.00" shows as "120.00". The same rent
            // total fills both tvTotalMoney and tvTotalRentMoney; the latter sits in the row shown
            // in credit mode.
            tvTotalMoney.setText(StringUtil.nullToEmpty(orderInfo.getData().getGoods().getZujin_money()).replace("￥", ""));
            tvTotalRentMoney.setText(StringUtil.nullToEmpty(orderInfo.getData().getGoods().getZujin_money()).replace("￥", ""));

            // Visibility follows init_name, but the two texts are set only when init_money is
            // non-empty, so a name without money shows the row with whatever text the layout
            // holds.
            rlExtInfo.setVisibility(StringUtil.isEmpty(orderInfo.getData().getGoods().getInit_name()) ? View.GONE : View.VISIBLE);

            if (!StringUtil.isEmpty(orderInfo.getData().getGoods().getInit_money())) {
                tvExtName.setText(StringUtil.nullToEmpty(orderInfo.getData().getGoods().getInit_name()));
                tvExtVal.setText(StringUtil.nullToEmpty(orderInfo.getData().getGoods().getInit_money_s()));
            }

            tvDepositMoney.setText(StringUtil.nullToEmpty(orderInfo.getData().getGoods().getYajin_money()).replace("￥", ""));
            tvChooseReceivingType.setText(StringUtil.nullToEmpty(orderInfo.getData().getShfs()));
            tvTotalDepositMoney.setText(StringUtil.nullToEmpty(orderInfo.getData().getTotal_money()).replace("￥", ""));
        }
    }

    @Override
    public void onDepositPaid(String orderSn) {
        // finish removes the order form from the back stack, so leaving the pay-type screen does
        // not return to it.
        startActivity(new Intent(this, ChoosePayTypeActivity.class)
                .putExtra("goods_id", goodsId)
                .putExtra("order_sn", orderSn));
        finish();
    }

}
