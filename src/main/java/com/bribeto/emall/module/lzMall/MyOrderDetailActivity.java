/*
 * Shows one mall order's details and lets the user act on it according to its status. initViews
 * reads the order id and service-order flag from the Intent and registers with EventBus, and
 * initData builds the presenter and the order-info, money and recommendation lists. Every reload
 * (on resume, pull-to-refresh, a refund event or a finished action) goes through
 * presenter.loadOrderDetail, and the activity passes itself to the presenter as the view, so
 * showOrderDetail is where a loaded entity is rendered. showOrderDetail also caches the order
 * number, amount, shop phone and first goods image in fields that the click handlers read later.
 */
package com.bribeto.emall.module.lzMall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallMyOrderDetailEntity;
import com.bribeto.emall.entity.EMallOrderDetailGoodsEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lzMall.adapter.MyOrderDetailGoodsAdapter;
import com.bribeto.emall.module.lzMall.adapter.MyOrderDetailInfoAdapter;
import com.bribeto.emall.module.lzMall.adapter.MyOrderDetailMoneyListAdapter;
import com.bribeto.emall.module.lzMall.adapter.MyOrderDetailRecommendGoodsAdapter;
import com.bribeto.emall.module.lzMall.presenter.MyOrderDetailPresenter;
import com.bribeto.emall.module.lzMall.presenter.MyOrderDetailView;
import com.bribeto.emall.module.rescueMaintenance.RescueOrderDetailActivity;
import com.bribeto.emall.module.shop.ShopMaterActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.RoundedImageView;
import com.bribeto.emall.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailActivity extends BaseActivity implements MyOrderDetailView {

    /**
     * Each view field below is filled by ButterKnife.bind in onCreate and stays null until then;
     * some are bound by raw numeric id and others by R.id constants.
     */
    @BindView(2131363254)
    SmartRefreshLayout srl;
    @BindView(2131364192)
    TextView tvDeliveryUser;
    @BindView(2131364191)
    TextView tvDeliveryAddress;
    @BindView(2131363999)
    TextView tvRealPayment;
    @BindView(R.id.iv_service)
    LinearLayout ivService;
    @BindView(2131364043)
    RecyclerView rvGoods;
    @BindView(2131364099)
    RecyclerView rvOrderInfoList;
    @BindView(2131364033)
    RecyclerView rvMoneyList;
    @BindView(2131364078)
    RecyclerView rvRecommendGoods;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(2131363111)
    RoundedImageView ivShopLogo;
    @BindView(2131364196)
    TextView tvDeliveryTime;
    @BindView(2131364154)
    TextView tvDeliveryType;
    @BindView(2131364249)
    TextView tvThCode;
    @BindView(2131364250)
    TextView tvThCode1;
    @BindView(2131364008)
    TextView tvNav;
    @BindView(2131363621)
    ImageView ivExt;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_link_js)
    TextView tvLinkJs;
    @BindView(R.id.btn_cancel_order)
    Button btnApplyCancelOrder;
    @BindView(2131364040)
    TextView tvOrderStatus;
    @BindView(2131364042)
    TextView tvOrderStatusTip;
    @BindView(2131364204)
    TextView tvTagDaiGou;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.btn_confirm_receipt)
    Button btnConfirmReceipt;
    @BindView(R.id.btn_apply_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(2131362969)
    LinearLayout llBottom;
    /**
     * Created in initData with this activity as both context and view; every load and status
     * change goes through it.
     */
    private MyOrderDetailPresenter presenter;
    /**
     * 订单ID
     */
    private String orderId = "";
    private MyOrderDetailGoodsAdapter goodsAdapter;
    private MyOrderDetailInfoAdapter orderInfoAdapter;
    private MyOrderDetailMoneyListAdapter moneyListAdapter;
    private MyOrderDetailRecommendGoodsAdapter recommendAdapter;
    /**
     * The last entity passed to showOrderDetail, or null if none has been loaded yet; the click
     * handlers read the shop, express and goods data from it.
     */
    private EMallMyOrderDetailEntity orderDetail;
    /**
     * Set in initViews from the int extra "isServiceOrder": only 1 makes it true, and a missing
     * extra reads as 0, so false.
     */
    private boolean isServiceOrder = false;//是否是服务订单

    public MyOrderDetailActivity() {
        new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzmall_my_order_detail_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("订单详情");
        setStatusBarFitsSystemWindows();

        EventBus.getDefault().register(this);

        // Replaces the "" default; getStringExtra returns null when the launching Intent has no
        // "order_id" extra, and that value is then sent on every load.
        orderId = getIntent().getStringExtra("order_id");
        isServiceOrder = getIntent().getIntExtra("isServiceOrder", 0) == 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus call in initViews(), so this instance stops getting onEvent calls once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RefundSuccess refundSuccessEvent) {
        //刷新当前列表
        presenter.loadOrderDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the cashier, refund or comment screens shows
        // the current state. presenter is only assigned in initData(), so it must be set before this
        // runs.
        presenter.loadOrderDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId, true);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh passes false as the last loadOrderDetail argument, while the resume,
        // refund-event and action-done paths all pass true.
        presenter = new MyOrderDetailPresenter(this, this);
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(refreshLayout -> {
            //刷新
            presenter.loadOrderDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId, false);
        });
        //订单信息
        orderInfoAdapter = new MyOrderDetailInfoAdapter(orderList);
        // Both this adapter and the child-click listener below use the same orderList instance, so
        // showOrderDetail refills that list in place instead of replacing it, and a row's position
        // maps directly to orderList.get(position).
        orderInfoAdapter.bindToRecyclerView(rvOrderInfoList);
        rvOrderInfoList.setLayoutManager(new LinearLayoutManager(this));
        orderInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Intent intent;
                switch (view.getId()) {
                    // For a service order this button just closes the screen, returning to
                    // whatever launched it; otherwise it opens RescueOrderDetailActivity with the
                    // row's value as "order_sn" and isFromEMall set to 1.
                    case R.id.btn_copy_serve://跳转
                        if (isServiceOrder) {
                            finish();
                        } else {
                            intent = new Intent(MyOrderDetailActivity.this, RescueOrderDetailActivity.class);
                            intent.putExtra("order_sn", orderList.get(position).getV());
                            intent.putExtra("isFromEMall", 1);
                            startActivity(intent);
                        }
                        break;
                    case R.id.btn_copy://复制
                        // Copies the clicked row's value (for example the order number) to the
                        // clipboard; a failure is silently ignored and only success shows a toast.
                        CommUtil.getInstance().copyToClipboard(MyOrderDetailActivity.this, orderList.get(position).getV(), new CommUtil.OnCopyListener() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.show("复制成功");
                            }

                            @Override
                            public void onFailure(Exception e) {

                            }
                        });

                        break;
                }
        });
        //金额详情
        moneyListAdapter = new MyOrderDetailMoneyListAdapter();
        moneyListAdapter.bindToRecyclerView(rvMoneyList);
        rvMoneyList.setLayoutManager(new LinearLayoutManager(this));
        //推荐商品
        recommendAdapter = new MyOrderDetailRecommendGoodsAdapter();
        recommendAdapter.bindToRecyclerView(rvRecommendGoods);
        rvRecommendGoods.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with a spacing decoration of 20, matching the GridLayoutManager span of 2
        // set on the line above.
        rvRecommendGoods.addItemDecoration(new SpaceItemDecoration(2, 20));
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("goods_id", recommendAdapter.getItem(position).getGoods_id());
            startActivity(intent);
        });
    }

    /**
     * Used by both the shop-phone and courier-contact clicks; a null or empty number returns
     * without dialing.
     */
    public void callPhone(String phone) {
        if (StringUtil.isEmpty(phone))
            return;
        CommUtil.getInstance().dialPhone(MyOrderDetailActivity.this, phone);
    }

    /**
     * These four fields are filled by showOrderDetail and read by the click handlers; before the
     * first load, money is "0" and the others are empty.
     */
    private String shopTel = "";
    private String money = "0";
    private String orderSn = "";
    private String goodsImg = "";
    @Override
    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    public void showOrderDetail(EMallMyOrderDetailEntity orderDetail) {
        this.orderDetail = orderDetail;
        tvTagDaiGou.setVisibility(orderDetail.getData().getIs_daigou() == 1 ? View.VISIBLE : View.GONE);
        // orderSn starts as the entity's order_sn, but the loop below overwrites it with the value
        // of any info row named "订单号"; if several rows match, the last one wins.
        orderSn = orderDetail.getData().getOrder_sn();
        tvOrderStatus.setText(StringUtil.nullToEmpty(orderDetail.getData().getStatus_txt()));
        tvOrderStatusTip.setText(StringUtil.nullToEmpty(orderDetail.getData().getStatus_tip()));

        money = orderDetail.getData().getSummary().getMoney();

        if (orderDetail.getData().getOrder() != null) {
            for (EMallMyOrderDetailEntity.DataBean.OrderBean orderBean : orderDetail.getData().getOrder()) {
                if ("订单号".equals(orderBean.getN())) {
                    orderSn = orderBean.getV();
                }
            }
        }

        //商品列表和地址
        if (orderDetail.getData().getGoods().size() > 0) {
            // Only the first goods item's image is kept; it is later passed to
            // LogisticsInfoActivity as "goods_img". An empty goods list leaves the previous value
            // unchanged.
            goodsImg = ((EMallOrderDetailGoodsEntity) orderDetail.getData().getGoods().get(0)).getGoods_img();
        }

        //店铺
        tvShopName.setText(StringUtil.nullToEmpty(orderDetail.getData().getShop().getShopname()));
        Glide.with(this)
                .load(orderDetail.getData().getShop().getShoplogo())
                .placeholder(2131231809)
                .error(2131231809)
                .into(ivShopLogo);
        // Only shipping types 1, 2 and 3 are handled below. Views touched in just one branch, such
        // as tvThCode or tvLinkJs, are never reset in the others, so they keep whatever state they
        // already had for any other type.
        String expressName = StringUtil.nullToEmpty(orderDetail.getData().getExpress().getName());
        //物流
        if (orderDetail.getData().getShipping_type() == 2) {
            //到店自提
            if (!StringUtil.isEmpty(orderDetail.getData().getExpress().getNo())) {
                // Example: express name "A" with number "123" gives "A - 123"; when the number is
                // empty the name alone is shown.
                expressName = expressName
                        .concat(" - ")
                        .concat(StringUtil.nullToEmpty(orderDetail.getData().getExpress().getNo()));
            }
            tvDeliveryType.setText(expressName);
            tvDeliveryTime.setVisibility(View.GONE);
            // The pickup-code and navigation links appear only while order_status is 1 or 2; their
            // clicks read tihuo_qrcode and coordinate from the express data.
            tvThCode.setVisibility((orderDetail.getData().getOrder_status() == 2 || orderDetail.getData().getOrder_status() == 1) ? View.VISIBLE : View.GONE);
            tvNav.setVisibility((orderDetail.getData().getOrder_status() == 2 || orderDetail.getData().getOrder_status() == 1) ? View.VISIBLE : View.GONE);
        } else if (orderDetail.getData().getShipping_type() == 1) {
            //物流配送
            tvDeliveryType.setText(expressName);
            //物流时间显示
            tvDeliveryTime.setVisibility(orderDetail.getData().getOrder_status() >= 2 && orderDetail.getData().getExpress().getKuaidi() != null && !StringUtil.isEmpty(orderDetail.getData().getExpress().getKuaidi().getFtime()) ? View.VISIBLE : View.GONE);
            // This condition matches the check in the logistics-card click (shipping type 1,
            // status at least 2, kuaidi present), so the arrow is shown exactly when that click
            // opens LogisticsInfoActivity.
            ivRight.setVisibility(orderDetail.getData().getOrder_status() >= 2 && orderDetail.getData().getExpress().getKuaidi() != null ? View.VISIBLE : View.GONE);
            // When tracking data exists, its latest context replaces the express name set just
            // above, and ftime fills the time line.
            if (orderDetail.getData().getExpress().getKuaidi() != null) {
                tvDeliveryType.setText(StringUtil.nullToEmpty(orderDetail.getData().getExpress().getKuaidi().getContext()));
                tvDeliveryTime.setText(StringUtil.nullToEmpty(orderDetail.getData().getExpress().getKuaidi().getFtime()));
            }
        } else if (orderDetail.getData().getShipping_type() == 3) {
            //上门配送
            tvDeliveryTime.setVisibility((orderDetail.getData().getExpress().getDoor_info() != null && !StringUtil.isEmpty(orderDetail.getData().getExpress().getDoor_info().getJs_mobile())) ? View.VISIBLE : View.GONE);
            tvDeliveryType.setText(expressName);
            if (orderDetail.getData().getExpress().getDoor_info() != null) {
                tvDeliveryType.setText("配送商：" + StringUtil.nullToEmpty(orderDetail.getData().getExpress().getDoor_info().getDept_name()));
                tvDeliveryTime.setText("联系人：" + StringUtil.nullToEmpty(orderDetail.getData().getExpress().getDoor_info().getJs_name()).concat("   ").concat(StringUtil.nullToEmpty(orderDetail.getData().getExpress().getDoor_info().getJs_mobile())));
                tvDeliveryTime.setTextSize(14);
                tvDeliveryTime.setTextColor(ContextCompat.getColor(this, 2131099648));
            }
            // The contact-courier link needs status 1 and a non-empty js_mobile; its click passes
            // that same number to callPhone.
            tvLinkJs.setVisibility(orderDetail.getData().getOrder_status() == 1 && orderDetail.getData().getExpress().getDoor_info() != null && !StringUtil.isEmpty(orderDetail.getData().getExpress().getDoor_info().getJs_mobile()) ? View.VISIBLE : View.GONE);
            tvThCode1.setVisibility(orderDetail.getData().getOrder_status() == 1 ? View.VISIBLE : View.GONE);
        }

        //用户信息
        tvDeliveryUser.setText(
                        StringUtil.nullToEmpty(orderDetail.getData().getUser().getUsername())
                        .concat(" ")
                        .concat(StringUtil.nullToEmpty(orderDetail.getData().getUser().getUsertel()))
        );
        tvDeliveryAddress.setText(StringUtil.nullToEmpty(orderDetail.getData().getUser().getAddress()));

        //实付款金额
        tvRealPayment.setText("¥" + CommUtil.getInstance().formatPrice(StringUtil.nullToEmpty(orderDetail.getData().getSummary().getMoney())));
        //金额
        ArrayList<String> moneyStrList = new ArrayList<>();
        moneyStrList.add("商品总价:￥" + CommUtil.getInstance().formatPrice(orderDetail.getData().getSummary().getGoods_money()));

        if (orderDetail.getData().getShipping_type() == 3) {
            moneyStrList.add("上门服务费:￥" + CommUtil.getInstance().formatPrice(orderDetail.getData().getSummary().getDoor_fee()));
        } else if (orderDetail.getData().getShipping_type() == 1) {
            // Example: postage "8" gives "运费:￥" followed by the formatted 8, while a null or "0"
            // postage adds "（包邮）" after "运费". The comparison is on the raw string, so only the
            // exact text "0" counts as free.
            moneyStrList.add("运费"
                    + ((orderDetail.getData().getSummary().getPostage() != null && !orderDetail.getData().getSummary().getPostage().equals("0")) ? "" : "（包邮）")
                    + ":￥"
                    + CommUtil.getInstance().formatPrice(orderDetail.getData().getSummary().getPostage())
            );
        }
        // The coupon and points rows are added only when their raw strings are non-empty and not
        // exactly "0"; a value such as "0.00" would still add a row. The points row shows the
        // number of points used and deducts score_total.
        if (!StringUtil.isEmpty(orderDetail.getData().getSummary().getCoupon_money()) && !"0".equals(orderDetail.getData().getSummary().getCoupon_money())) {
            moneyStrList.add("优惠券抵扣:-￥" + CommUtil.getInstance().formatPrice(orderDetail.getData().getSummary().getCoupon_money()));
        }
        if (!StringUtil.isEmpty(orderDetail.getData().getSummary().getScore_use()) && !"0".equals(orderDetail.getData().getSummary().getScore_use())) {
            moneyStrList.add("积分抵扣（使用" + StringUtil.defaultIfEmpty(orderDetail.getData().getSummary().getScore_use(), "0") + "积分）:-￥" + CommUtil.getInstance().formatPrice(orderDetail.getData().getSummary().getScore_total()));
        }
        moneyStrList.add("实付款:￥" + CommUtil.getInstance().formatPrice((orderDetail.getData().getSummary().getMoney())));
        moneyListAdapter.setNewData(moneyStrList);

        //联系商家
        shopTel = StringUtil.nullToEmpty(orderDetail.getData().getShop().getShoptel());
        // The shop-contact entry is hidden when the shop has no phone number; its click checks
        // shopTel again before dialing.
        ivService.setVisibility(StringUtil.isEmpty(shopTel) ? View.GONE : View.VISIBLE);
        //商品
        goodsAdapter = new MyOrderDetailGoodsAdapter(null, orderDetail.getData().getOrder_status());
        goodsAdapter.bindToRecyclerView(rvGoods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.setNewData(orderDetail.getData().getGoods());
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyOrderDetailActivity.this, MyOrderRefundActivity.class);
            intent.putExtra("order_id", orderId);
            // Uses the same position in getGoods() as the clicked row, so the refund screen gets
            // the goods_id of that item together with this order's id.
            intent.putExtra("goods_id", String.valueOf(((EMallOrderDetailGoodsEntity) orderDetail.getData().getGoods().get(position)).getGoods_id()));
            startActivity(intent);
        });
        //订单信息
        orderList.clear();
        if (orderDetail.getData().getOrder() != null) {
            orderList.addAll(orderDetail.getData().getOrder());
        }
        orderInfoAdapter.setNewData(orderList);
        //推荐商品
        recommendAdapter.setNewData(orderDetail.getData().getRecommend());
        //底部按钮
        llBottom.setVisibility((orderDetail.getData().getOrder_status() == 0 || orderDetail.getData().getOrder_status() == 1 || orderDetail.getData().getOrder_status() == 2 || orderDetail.getData().getOrder_status() == 3) ? View.VISIBLE : View.GONE);
        btnApplyCancelOrder.setVisibility(orderDetail.getData().getOrder_status() == 1 ? View.VISIBLE : View.GONE);
        btnCancelOrder.setVisibility(orderDetail.getData().getOrder_status() == 0 ? View.VISIBLE : View.GONE);
        btnGoPay.setVisibility(orderDetail.getData().getOrder_status() == 0 ? View.VISIBLE : View.GONE);
        btnComment.setVisibility(orderDetail.getData().getOrder_status() == 3 ? View.VISIBLE : View.GONE);
        btnConfirmReceipt.setVisibility(orderDetail.getData().getOrder_status() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetailLoadFinished() {
        // Stops the pull-to-refresh animation; this is the view callback that ends a load started
        // from the refresh listener.
        srl.finishRefresh();
    }

    //显示二维码弹框
    private void showQrCodeDialog(String qrcode) {
        CustomDialogUtil customDialogUtil = CustomDialogUtil.getInstance();
        // CustomDialogUtil is a shared instance, so getContentView and getDialog below refer to
        // the dialog opened by this show call.
        customDialogUtil.show(this, R.layout.look_qr_code_layout, "showQrCodeDialog", -1, false);
        View dialogView = customDialogUtil.getContentView();
        // Adds 50 px of horizontal padding to the dialog window so the QR layout does not run edge
        // to edge.
        customDialogUtil.getDialog().getWindow().getDecorView().setPadding(50, 0, 50, 0);//边距
        //关闭
        findView(dialogView, 2131363315).setOnClickListener(view -> {
            customDialogUtil.getDialog().dismiss();
        });
        ImageView ivQrcode = findView(dialogView, 2131363314);
        //提货二维码
        Glide.with(this)
                .load(qrcode)
                .placeholder(2131231164)
                .error(2131231164)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(ivQrcode);
    }

    @OnClick({R.id.btn_apply_cancel_order, R.id.btn_cancel_order, R.id.btn_comment, R.id.btn_confirm_receipt, R.id.btn_go_pay, R.id.iv_service, 2131362942, 2131362950, R.id.tv_link_js, R.id.tv_nav, R.id.tv_shop_name, R.id.tv_th_code, R.id.tv_th_code1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both cancel ids open the same confirmation and send the same "cancel" request, so it
            // does not matter which of the two buttons the status made visible.
            case R.id.btn_apply_cancel_order://取消订单
            case R.id.btn_cancel_order://申请取消
                confirmAction("是否确认取消订单？","cancel");
                break;
            case R.id.btn_go_pay://去支付
                // Passes the orderSn and money cached by showOrderDetail; before any load these
                // are still "" and "0".
                Intent intent = new Intent(MyOrderDetailActivity.this, CashierActivity.class);
                intent.putExtra("order_sn", orderSn);
                intent.putExtra("order_id", orderId);
                intent.putExtra("order_title", "购买商品");
                intent.putExtra("money", money);
                intent.putExtra("isFrom", 604);
                intent.putExtra("dopost", "pay");
                startActivity(intent);
                break;
            case R.id.btn_comment://去评论
                Bundle bundle = new Bundle();
                // The full goods list goes inside a Bundle stored under the "bundle" extra, and
                // the order id is sent separately.
                bundle.putSerializable("goodsList", orderDetail.getData().getGoods());
                Intent commentIntent = new Intent(this, MyOrderCommentActivity.class);
                commentIntent.putExtra("bundle", bundle);
                commentIntent.putExtra("order_id", orderId);
                startActivity(commentIntent);
                break;
            case R.id.btn_confirm_receipt://确认收货
                confirmAction("是否确认收货？","shouhuo");
                break;

            //物流卡片跳转
            case 2131362942:
                // This is the only click branch that checks orderDetail for null; the rest
                // (courier, pickup code, navigation, comment, shop) assume showOrderDetail has
                // already run.
                if(orderDetail !=null && orderDetail.getData().getShipping_type() == 1 && orderDetail.getData().getOrder_status() >= 2 && orderDetail.getData().getExpress().getKuaidi() !=null){
                    startActivity(new Intent(this, LogisticsInfoActivity.class)
                            .putExtra("order_id", orderId)
                            .putExtra("order_sn", orderSn)
                            .putExtra("address", tvDeliveryAddress.getText().toString())
                            .putExtra("goods_img", goodsImg)
                            .putExtra("express_name", orderDetail.getData().getExpress().getName())
                            .putExtra("express_no", orderDetail.getData().getExpress().getNo()));
                }
                break;
            case R.id.tv_link_js://联系司机
                callPhone(orderDetail.getData().getExpress().getDoor_info().getJs_mobile());
                break;
            case R.id.tv_th_code://自提码
            case R.id.tv_th_code1://自提码
                showQrCodeDialog(orderDetail.getData().getExpress().getTihuo_qrcode());
                break;
            case R.id.tv_nav://自提地址导航
                // The coordinate string is split on commas, and the second part is passed before
                // the first; for example "a,b" sends "b" then "a". A value with no comma has no
                // second element.
                String[] arr = orderDetail.getData().getExpress().getCoordinate().split(",");
                OpenLocalMapUtil.openMap(this, arr[1], arr[0], orderDetail.getData().getUser().getUsername(), orderDetail.getData().getUser().getAddress());
                break;
            case 2131362950://展开
                // Whether the list is expanded is read from rvMoneyList's visibility rather than a
                // separate flag; the arrow turns to -180 when the list opens and back to 0 when it
                // closes, over 200 ms each way.
                if (rvMoneyList.getVisibility() == View.GONE) {
                    ivExt.animate().rotation(-180).setDuration(200).start();
                    rvMoneyList.setVisibility(View.VISIBLE);
                } else {
                    ivExt.animate().rotation(0).setDuration(200).start();
                    rvMoneyList.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_shop_name://店铺
                // Opens the shop page using the shopid from the last loaded entity.
                startActivity(new Intent(this, ShopMaterActivity.class)
                        .putExtra("shop_id", orderDetail.getData().getShop().getShopid()));
                break;
            case R.id.iv_service://商家电话
                if (!StringUtil.isEmpty(shopTel)) {
                    callPhone(shopTel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only "cancel" and "shouhuo" trigger a presenter action on confirm. Any other type, or the
     * dismiss button (onCancel), does nothing.
     */
    public void confirmAction(String msg,String type) {
        // The string passed as the last argument labels this dialog for ConfirmDialogUtil; the
        // buttons read "取消" and "确认".
        ConfirmDialogUtil.getInstance().show(this, "确认提示", msg, "取消", "确认", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                // The type is matched against the literal strings passed at the two call sites in
                // onViewClicked, and that same literal is sent to the presenter as the status
                // action.
                if (type == "cancel") {
                    presenter.updateOrderStatus(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId, "cancel");
                } else if (type == "shouhuo") {
                    presenter.updateOrderStatus(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId, "shouhuo");
                }
            }

            @Override
            public void onCancel() {
            }
        }, "showConfirmDialog");
    }

    @Override
    public void onOrderCancelled() {
        // Only service orders post EMallOrderCancelSuccess; for a normal mall order this callback
        // does nothing, and the screen refresh comes from onOrderActionDone.
        if (isServiceOrder) {
            EventBus.getDefault().post(new EventModel.EMallOrderCancelSuccess());
        }
    }

    @Override
    public void onOrderActionDone() {
        // Reloads with the same arguments as onResume, so the status text, delivery views and
        // bottom buttons show the order's new state after a cancel or receipt.
        presenter.loadOrderDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId, true);
    }

    /**
     * Declared last but initialised when the instance is built, so it is non-null when initData() hands
     * it to the adapter.
     */
    private ArrayList<EMallMyOrderDetailEntity.DataBean.OrderBean> orderList = new ArrayList<>();
}
