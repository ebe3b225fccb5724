/*
 * Shows one rental order's details, fetched by the order number from the launching intent, and
 * offers only the actions that the order's status allows. The presenter loads the order on each
 * resume, on a refresh event from the event bus, and after a cancellation. It answers through the
 * MyOrderInfoView callbacks, and showOrderInfo caches the status, rent type, package, shop phone,
 * address and coordinates in fields that the click handler and the navigation callbacks read
 * later. A click either opens another screen with the order number or asks the presenter for work
 * whose result comes back in showEndResult, showContract or one of the navigation callbacks.
 * Event-bus registration in initViews is paired with unregistration in onDestroy.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.YmzcJieShuEntity;
import com.bribeto.emall.entity.YmzcOrderInfoEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzc.presenter.MyOrderInfoPresenter;
import com.bribeto.emall.module.ymzc.presenter.MyOrderInfoView;
import com.bribeto.emall.utils.ActionSheetDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;

import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailActivity extends BaseActivity implements MyOrderInfoView {
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_update_time)
    TextView tvOrderUpdateTime;
    @BindView(R.id.tv_order_goods_name)
    TextView tvOrderGoodsName;
    @BindView(R.id.tv_order_goods_money)
    TextView tvOrderGoodsMoney;
    @BindView(R.id.tv_order_rent_type)
    TextView tvOrderRentType;
    @BindView(R.id.tv_order_rent_date)
    TextView tvOrderRentDate;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.tv_order_service_shop_name)
    TextView tvOrderServiceShopName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_more_more)
    ImageView ivMoreMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_order_rent_pay_time)
    TextView tvOrderRentPayTime;
    @BindView(R.id.tv_order_rent_money)
    TextView tvOrderRentMoney;
    @BindView(R.id.tv_order_rent_type1)
    TextView tvOrderStatus1;
    @BindView(R.id.ll_top_ing)
    LinearLayout llTopIng;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.tv_shop_nav)
    TextView tvShopNav;
    @BindView(R.id.tv_order_rent_deposit)
    TextView tvOrderRentDeposit;
    @BindView(R.id.tv_order_rent_list)
    TextView tvOrderRentList;
    @BindView(R.id.ll_top_dfh)
    LinearLayout llTopDfh;
    @BindView(R.id.tv_order_ins_money)
    TextView tvOrderInsMoney;
    @BindView(R.id.tv_ins_link)
    TextView tvInsLink;
    @BindView(R.id.ll_ins)
    LinearLayout llIns;
    @BindView(R.id.btn_buy_ins)
    Button btnBuyIns;
    @BindView(R.id.ll_no_buy_ins)
    LinearLayout llNoBuyIns;
    @BindView(R.id.ll_about_agreement)
    LinearLayout llAboutAgreement;
    @BindView(R.id.ll_rent_list)
    LinearLayout llRentList;
    @BindView(R.id.tv_shop_tip)
    TextView tvShopTip;
    @BindView(R.id.tv_shop_call_phone)
    TextView tvShopCallPhone;
    /**
     * Order number read from the "order_sn" extra; every presenter request and every launched
     * screen is keyed by it. It becomes null if the extra is absent.
     */
    private String orderSn = "";
    private MyOrderInfoPresenter presenter;
    /**
     * Cached from the last loaded order and read by onViewClicked: 2, 3 and 4 select the cancel,
     * end-lease and cancel-return actions, and any other value makes the more row do nothing.
     */
    private int orderStatus;
    private int packageId;
    /**
     * 1 or 2 selects which agreement list is offered, and other values offer none; it is also
     * forwarded to the cancel, end-lease, rent list and settlement screens.
     */
    private int rentType;
    /**
     * Stays empty when the order has no shop record, and then the call link does nothing.
     */
    private String shopPhone = "";
    private String shopAddress;
    /**
     * Copied from the order; a value above 1 adds a fifth agreement for rent type 1 and changes
     * when the insurance row is shown.
     */
    private int extMonth = 0;
    /**
     * Shop coordinates parsed in showOrderInfo; they keep their previous values (0 at first) when
     * the shop has no coordinate string.
     */
    private double destLatitude;
    private double destLongitude;
    private String destCity;

    @Override
    protected void initViews() {
        setToolbarTitle("订单详情");
        setStatusBarFitsSystemWindows();
        // Lets onEvent receive refresh requests; the unregister in onDestroy must match it, or the
        // bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RefreshRentOrderInfo event) {
        // Any RefreshRentOrderInfo event posted to the default bus reloads this same order;
        // ThreadMode.MAIN delivers it on the main thread, where showOrderInfo updates views.
        presenter.loadOrderInfo(CommUtil.getInstance().getUid(),
                CommUtil.getInstance().getDefaultShopId(), orderSn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is reloaded on every return to this screen, so changes made in the screens it
        // opens are shown. presenter must already exist by this point.
        presenter.loadOrderInfo(CommUtil.getInstance().getUid(),
                CommUtil.getInstance().getDefaultShopId(), orderSn);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the @OnClick handler, so no bound view may be touched before
        // this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_more, R.id.tv_shop_call_phone, R.id.btn_pay, R.id.tv_shop_nav, R.id.ll_rent_list,
            R.id.ll_more_detail, R.id.ll_delivery, R.id.tv_ins_link, R.id.ll_about_agreement})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onViewClicked(View view) {
        // Branches read fields cached by the last showOrderInfo, so before the first load they see
        // status 0 and rent type 0, and the status-dependent actions do nothing.
        switch (view.getId()) {
            case R.id.ll_more:
                if (orderStatus == 2) {
                    Intent intent = new Intent(this, ApplyCancelOrderActivity.class);
                    intent.putExtra("rent_type", rentType);
                    intent.putExtra("order_sn", orderSn);
                    startActivity(intent);
                } else if (orderStatus == 3) {
                    presenter.endOrder(CommUtil.getInstance().getUid(),
                            CommUtil.getInstance().getDefaultShopId(), orderSn);
                } else if (orderStatus == 4) {
                    //取消退订
                    ConfirmDialogUtil.getInstance()
                            .show(this, "提示",
                                    "是否确认取消退租?", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Runs only after the user confirms; the presenter
                                            // reports back through onOrderCanceled, which reloads
                                            // the order.
                                            presenter.cancelOrder(CommUtil.getInstance().getUid(),
                                                    CommUtil.getInstance().getDefaultShopId(), orderSn);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, "confirmSotDialog");
                }
                break;

            case R.id.tv_shop_call_phone:
                // Keeps an empty or missing shop phone away from the dialer.
                if (!StringUtil.isEmpty(shopPhone)) {
                    presenter.dialPhone(shopPhone);
                }
                break;

            case R.id.btn_pay:
                // The button is visible only under the status and stat condition set in
                // showOrderInfo, so this path is reached for status-3 orders whose stat is 0 or 3.
                Intent payInfo = new Intent(this, CashierActivity.class);
                payInfo.putExtra("order_sn", orderSn);
                payInfo.putExtra("isFrom", 105);
                startActivity(payInfo);
                break;

            case R.id.tv_shop_nav:
                // No route is built here; it is built later, in whichever of the three navigation
                // callbacks the presenter invokes with the device location.
                presenter.requestPermissions();
                break;

            // Both rows lead to the same rent list, keyed by order number and rent type.
            case R.id.ll_rent_list:
            case R.id.ll_more_detail:
                Intent intent = new Intent(this, MyOrderRentListActivity.class);
                intent.putExtra("order_sn", orderSn);
                intent.putExtra("rent_type", rentType);
                startActivity(intent);
                break;

            case R.id.ll_delivery:
                Intent deliveryIntent = new Intent(this, DeliveryDetailActivity.class);
                deliveryIntent.putExtra("order_sn", orderSn);
                startActivity(deliveryIntent);
                break;

            case R.id.tv_ins_link:
                Intent insIntent = new Intent(this, LeaseArgumentActivity.class);
                insIntent.putExtra("sign", "insurance-detail");
                startActivity(insIntent);
                break;

            case R.id.ll_about_agreement:
                if (rentType == 1) {
                    String[] names = new String[]{"租赁协议", "征信授权协议"
                            , "嘉兴银行代扣协议", "嘉兴银行贷款合同"};
                    String[] shownNames = null;
                    // The picked index is 0-based; the list has four entries, or five when
                    // extMonth is above 1.
                    if (extMonth > 1) {
                        shownNames = new String[]{"租赁协议", "征信授权协议"
                                , "嘉兴银行代扣协议", "嘉兴银行贷款合同", "定期租赁合约补充协议"};
                    } else {
                        shownNames = names;
                    }
                    ActionSheetDialogUtil.getInstance().show(this, shownNames, (item) -> {
                        // Index 4 exists only in the five-entry list, so it opens the
                        // supplementary lease page directly and passes the package id as a string.
                        // For example, extMonth 3 with item 4 comes here, while item 2 sends "2"
                        // to the presenter as the contract type.
                        if (item == 4 && extMonth > 1) {
                            //定期租赁
                            startActivity(new Intent(this, LeaseArgumentActivity.class)
                                    .putExtra("sign", "lease-sign-qz")
                                    .putExtra("order_sn", orderSn)
                                    .putExtra("package_id", String.valueOf(packageId)));
                        } else {
                            // The contract URL comes back through showContract, which opens it
                            // under the sign "lease-sign".
                            presenter.loadContract(CommUtil.getInstance().getUid(),
                                    CommUtil.getInstance().getDefaultShopId(), packageId, rentType, item + "", "getfile");
                        }
                    });
                } else if (rentType == 2) {
                    String[] names = new String[]{"租赁协议"};
                    ActionSheetDialogUtil.getInstance().show(this, names, (item -> {
                        // Rent type 2 has a single agreement, so the picked index is ignored and
                        // an empty type is sent.
                        presenter.loadContract(CommUtil.getInstance().getUid(),
                                CommUtil.getInstance().getDefaultShopId(), packageId, rentType, "", "getfile");
                    }));
                }
                break;
        }
    }

    private void openAgreement(String sign, String url) {
        // Shared viewer for the contract URLs that the presenter returns.
        Intent intent = new Intent(this, LookArguActivity.class);
        intent.putExtra("sign", sign);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The presenter is created here, and onResume, onOrderCanceled and the event handler all depend on
        // it.
        presenter = new MyOrderInfoPresenter(this, this);
        // Underlines the insurance link text, and anti-aliasing keeps the underlined text smooth.
        tvInsLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvInsLink.getPaint().setAntiAlias(true);
    }

    /**
     * Reloads rather than editing fields locally, so every status-dependent view and cached field
     * is refreshed together.
     */
    @Override
    public void onOrderCanceled() {        presenter.loadOrderInfo(CommUtil.getInstance().getUid(),
                CommUtil.getInstance().getDefaultShopId(), orderSn);
    }

    @Override
    public void showOrderInfo(YmzcOrderInfoEntity result) {
        //订单状态显示
        packageId = result.getData().getPackage_id();
        // These cached values drive onViewClicked and showEndResult until the next load replaces
        // them.
        orderStatus = result.getData().getOrder_status();
        rentType = result.getData().getRent_type();
        shopPhone = result.getData().getDept() != null ? result.getData().getDept().getTel() : "";
        extMonth = result.getData().getExt_month();
        YmzcOrderInfoEntity.DataBean.DeptBean deptBean = result.getData().getDept();
        if (deptBean != null) {
            shopAddress = deptBean.getAddress();
            deptBean.getName();
            // The coordinate string is read as "latitude,longitude": "30.75,120.76" gives
            // destLatitude 30.75 and destLongitude 120.76.
            String mapXy = deptBean.getCoordinate();
            if (!TextUtils.isEmpty(mapXy)) {
                String[] xy = mapXy.split(",");
                destLongitude = Double.parseDouble(xy[1]);
                destLatitude = Double.parseDouble(xy[0]);
            }
        }
        // Banners by status: the in-lease banner shows above 2, the pick-up banner only at 2, and
        // the delivery row at 3 or above; for example, status 4 shows the in-lease banner and
        // delivery but not the pick-up banner.
        llTopIng.setVisibility(result.getData().getOrder_status() > 2 ? View.VISIBLE : View.GONE);
        tvGoodsName.setText(StringUtil.nullToEmpty(result.getData().getP_name()));
        tvOrderStatus1.setText(StringUtil.nullToEmpty(result.getData().getOrder_status_txt()));
        tvGoodsName.setText(StringUtil.nullToEmpty(result.getData().getP_name()));
        //本期租金
        tvOrderRentMoney.setText("本期租金：" + StringUtil.nullToEmpty(result.getData().getRent().getRent_money()));
        //交租时间
        tvOrderRentPayTime.setText("交租日期：" + StringUtil.nullToEmpty(String.valueOf(result.getData().getRent().getRent_date())));
        llTopDfh.setVisibility(result.getData().getOrder_status() == 2 ? View.VISIBLE : View.GONE);
        tvOrderStatus.setText(StringUtil.nullToEmpty(result.getData().getOrder_status_txt()));

        // Pay is offered only for status 3 with stat 0 or 3; stat 1 or 2 at status 3 hides it.
        btnPay.setVisibility(result.getData().getOrder_status() == 3 && (result.getData().getStat() == 0 || result.getData().getStat() == 3) ? View.VISIBLE : View.GONE);
        tvOrderSn.setText(StringUtil.nullToEmpty(result.getData().getOrder_sn()));
        tvOrderUpdateTime.setText(StringUtil.nullToEmpty(result.getData().getUpdate_time()));
        tvGoodsName.setText(StringUtil.nullToEmpty(result.getData().getP_name()));
        tvOrderGoodsName.setText(StringUtil.nullToEmpty(result.getData().getP_name()));
        tvOrderGoodsMoney.setText("¥" + StringUtil.nullToEmpty(result.getData().getRentmoney()) + "/月");
        llDelivery.setVisibility(result.getData().getOrder_status() >= 3 ? View.VISIBLE : View.GONE);
        tvOrderRentType.setText(StringUtil.nullToEmpty(result.getData().getRent_type_txt()));
        // The rent period is shown in months, so rent_date 12 reads as "12个月".
        tvOrderRentDate.setText(StringUtil.nullToEmpty(String.valueOf(result.getData().getRent_date())) + "个月");
        tvOrderRentDeposit.setText(StringUtil.nullToEmpty(result.getData().getDeposit_money()));
        tvOrderRentList.setText("¥" + StringUtil.nullToEmpty(result.getData().getRentmoney()));


        // The shop tip appears only for status 2 (pick up) and status 4 (return); every other
        // status hides it.
        if (result.getData().getOrder_status() == 2) {
            //待提车
            tvShopTip.setText("请到以下地址提车");
            tvShopTip.setVisibility(View.VISIBLE);
        } else if (result.getData().getOrder_status() == 4) {
            //待还车
            tvShopTip.setText("请到以下地址还车");
            tvShopTip.setVisibility(View.VISIBLE);
        } else {
            tvShopTip.setVisibility(View.GONE);
        }

        // Shop texts are left untouched when there is no shop record, so a reload without one
        // keeps whatever the previous load showed.
        if (deptBean != null) {
            tvOrderServiceShopName.setText(StringUtil.nullToEmpty(result.getData().getDept().getName()));
            tvShopName.setText(StringUtil.nullToEmpty(result.getData().getDept().getName()));
            tvShopPhone.setText(StringUtil.nullToEmpty(result.getData().getDept().getTel()));
            tvShopAddress.setText(StringUtil.nullToEmpty(result.getData().getDept().getAddress()));
        }
        //是否购买保险
        llIns.setVisibility((result.getData().getBuy_ins() != 1 &&
                (result.getData().getOrder_status() >= 3 ||
                result.getData().getExt_month() > 1)) ? View.GONE : View.VISIBLE);
        // The insurance row hides when not bought and either status is at least 3 or ext_month is
        // above 1. For example, buy_ins 0, status 2 and ext_month 1 show it, and status 3 hides
        // it; the buy prompt shows only for buy_ins 0 at status 2.
        llNoBuyIns.setVisibility((result.getData().getBuy_ins() == 0 &&
                result.getData().getOrder_status() == 2) ? View.VISIBLE : View.GONE);
        // Buyers see the purchased label; anyone else sees the price taken from the insurance
        // object, prefixed with the yen sign.
        tvOrderInsMoney.setText(result.getData().getBuy_ins() == 1 ? "已购买" : "¥".concat(result.getData().getInsurance().getMoney()));
        //是否显示更多功能
        if (result.getData().getOrder_status() == 2) {
            //申请退单
            tvMore.setText("申请退单");
            ivMoreMore.setVisibility(View.VISIBLE);
        } else if (result.getData().getOrder_status() == 3) {
            //结束租赁
            tvMore.setText("结束租赁");
            ivMoreMore.setVisibility(View.VISIBLE);
        } else if (result.getData().getOrder_status() == 4) {
            //取消退租
            tvMore.setText("取消退租");
            ivMoreMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setText("无");
            // Any status outside 2 to 4 hides the arrow, which matches onViewClicked, where the
            // more row then does nothing.
            ivMoreMore.setVisibility(View.GONE);
        }

    }

    @Override
    public void showContract(String url) {
        // The presenter's contract request ends here, and the URL opens in the agreement viewer.
        openAgreement("lease-sign", url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter before unregistering from the bus; both calls expect initData and
        // initViews to have run.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showEndResult(YmzcJieShuEntity result) {
        // status_tip 0 leads to the end-lease application, and 1, 2 or 3 lead to the settlement
        // screen, which also gets the package id; any other value opens nothing.
        if (result.getData().getStatus_tip() == 0) {
            Intent intent = new Intent(this, ApplyEndLeaseActivity.class);
            intent.putExtra("rent_type", rentType);
            intent.putExtra("order_sn", orderSn);
            startActivity(intent);
        } else if (result.getData().getStatus_tip() == 1 ||
                result.getData().getStatus_tip() == 2 ||
                result.getData().getStatus_tip() == 3) {
            Intent intent = new Intent(this, SotInvoicingActivity.class);
            intent.putExtra("rent_type", rentType);
            intent.putExtra("order_sn", orderSn);
            intent.putExtra("package_id", packageId);
            startActivity(intent);
        }
    }

    @Override
    public void showSystemNavigation(BDLocation location) {
        // Builds a web map URI from the current location and the shop, and hands it to any app
        // that can view that URI.
        String url = OpenLocalMapUtil.getWebMapUri(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                location.getStreet(), String.valueOf(destLongitude), String.valueOf(destLatitude),
                shopAddress, location.getCity(), destCity);
        //启动导航
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showBaiduNavigation(BDLocation location) {
        // Intent.parseUri turns the URI string, which can carry intent syntax, into an Intent
        // aimed at the map app.
        String url = OpenLocalMapUtil.getBaiduMapUri(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                location.getStreet(), String.valueOf(destLongitude), String.valueOf(destLatitude),
                shopAddress, location.getCity(), destCity);
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    @Override
    public void showAmapNavigation(BDLocation location) {
        //坐标转换
        double start[] = OpenLocalMapUtil.bd09ToGcj02(location.getLatitude(), location.getLongitude());
        // Both ends are converted before the Amap URI is built, and the location's street and the
        // shop address become the start and end labels.
        double end[] = OpenLocalMapUtil.bd09ToGcj02(destLongitude, destLatitude);
        String url = OpenLocalMapUtil.getGaodeMapUri(String.valueOf(start[1]),
                String.valueOf(start[0]), String.valueOf(end[1]),
                String.valueOf(end[0]), location.getStreet(), shopAddress);
        //启动导航
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage restricts the intent so that only the package named by
        // OpenLocalMapUtil.AMAP_PACKAGE can handle it.
        intent.setPackage(OpenLocalMapUtil.AMAP_PACKAGE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


}
