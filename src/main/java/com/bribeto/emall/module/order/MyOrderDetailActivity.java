/*
 * Shows one order's detail screen (status, delivery, goods, fee rows, order info rows and
 * recommended goods) and lets the user cancel, pay, confirm receipt, call the shop or open a
 * refund for a goods line. The order id arrives as the "order_id" extra. Each reload goes through
 * the presenter's loadDetail and comes back in showDetail, which refreshes every view and caches
 * the shop id, shop phone, order number and amount that later clicks use. Reloads happen on every
 * resume, when onOrderStatusChanged is called, and when a RefundSuccess event arrives on the main
 * thread. Cancel and receipt actions first pass through a confirmation dialog that calls
 * changeOrderStatus.
 */
package com.bribeto.emall.module.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.MyOrderDetailEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.order.adapter.MyOrderDetailGoodsAdapter;
import com.bribeto.emall.module.order.adapter.MyOrderDetailInfoAdapter;
import com.bribeto.emall.module.order.adapter.MyOrderDetailRecommendGoodsAdapter;
import com.bribeto.emall.module.order.presenter.MyOrderDetailPresenter;
import com.bribeto.emall.module.order.presenter.MyOrderDetailView;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.SpaceItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity implements MyOrderDetailView {


    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_tip)
    TextView tvOrderStatusTip;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.tv_delivery_user)
    TextView tvDeliveryUser;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_order_info_list)
    RecyclerView rvOrderInfoList;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rvRecommendGoods;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_service)
    FloatingActionButton ivService;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.ll_coupon)
    RelativeLayout llCoupon;
    @BindView(R.id.tv_change_money)
    TextView tvChangeMoney;
    @BindView(R.id.ll_change_money)
    RelativeLayout llChangeMoney;
    @BindView(R.id.tv_real_payment)
    TextView tvRealPayment;
    @BindView(R.id.btn_apply_cancel_order)
    Button btnApplyCancelOrder;
    @BindView(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.btn_confirm_receipt)
    Button btnConfirmReceipt;

    /**
     * Created in initData; onResume, the event handler and the dialog all call it, so it must
     * exist before the first resume.
     */
    private MyOrderDetailPresenter presenter;

    private MyOrderDetailGoodsAdapter goodsAdapter;

    private MyOrderDetailInfoAdapter orderInfoAdapter;

    private MyOrderDetailRecommendGoodsAdapter recommendGoodsAdapter;

    /**
     * Replaced in initViews by the "order_id" extra, which is null if the extra is absent; it is
     * sent with every load and status change and passed on to the cashier and refund screens.
     */
    private String orderId = "";

    /**
     * Backing list for the order info adapter; showDetail clears and refills it in place, so the
     * adapter and the copy-to-clipboard handler read the same rows by position.
     */
    private ArrayList<MyOrderDetailEntity.DataBean.OrderBean> orderList = new ArrayList<MyOrderDetailEntity.DataBean.OrderBean>();

    /**
     * Shop phone from the last load; while it is empty the service button is hidden and its click
     * is ignored.
     */
    private String shopTel = "";

    /**
     * Amount handed to the cashier; it stays "0" until showDetail copies the summary money.
     */
    private String totalMoney = "0";

    /**
     * Order number for the cashier, taken from the info row named 订单号; it stays empty if no such
     * row exists.
     */
    private String orderSn = "";

    /**
     * Shop of the loaded order, used when opening a recommended product; it is 0 until showDetail
     * first runs.
     */
    private int shopId;
    private Dialog dialog;

    /**
     * Opens a confirmation dialog with msg as its centered body. A type of "cancel" or "shouhuo"
     * is passed unchanged to changeOrderStatus when the user confirms; any other value only closes
     * the dialog. The dialog is kept in a field so both button handlers can dismiss it.
     */
    public void showConfirmDialog(String msg, String type) {
        dialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Insets the match-parent content by 50 pixels on the left and right.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView tvTypeName = view.findViewById(R.id.tv_title);
        TextView tvTypeCode = view.findViewById(R.id.tv_message);
        TextView tvNo = view.findViewById(R.id.tv_btn_left);
        TextView tvYes = view.findViewById(R.id.tv_btn_right);
        tvTypeName.setText("确认提示");
        tvTypeCode.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTypeCode.setText(msg);
        tvNo.setText("取消");
        tvYes.setText("确认");
        tvNo.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvYes.setOnClickListener(v -> {
            // Closes the dialog first, then asks the presenter to change this order's status for
            // the current user and default shop.
            dialog.dismiss();
            if (type == "cancel") {
                //取消订单
                presenter.changeOrderStatus(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId, "cancel");
            } else if (type == "shouhuo") {
                //确认收货
                presenter.changeOrderStatus(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId, "shouhuo");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_order_detail_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("订单详情");
        setStatusBarFitsSystemWindows();
        // Registered here and unregistered in onDestroy, so RefundSuccess events reach onEvent for
        // the whole life of the screen.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("order_id");
    }


    /**
     * Reloads the detail so the buttons and status text match the new order status.
     */
    @Override
    public void onOrderStatusChanged() {
        presenter.loadDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread when a RefundSuccess event is posted, as the refund screen does
     * after a successful request, and reloads this order so the refund shows up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RefundSuccess event) {
        presenter.loadDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also refreshes the order after returning from the cashier or
        // refund screens.
        presenter.loadDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderId);
    }

    @OnClick({R.id.btn_cancel_order, R.id.iv_service, R.id.btn_go_pay, R.id.btn_apply_cancel_order, R.id.btn_confirm_receipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Has no break, so it falls through and opens the same cancel confirmation as the
            // cancel button.
            case R.id.btn_apply_cancel_order:
                //申请取消订单
            case R.id.btn_cancel_order:
                //取消订单
                showConfirmDialog("是否确认取消订单？", "cancel");
                break;
            case R.id.btn_confirm_receipt:
                //确认收货
                showConfirmDialog("是否确认收货？", "shouhuo");
                break;
            case R.id.btn_go_pay:
                // Opens the cashier with the cached order number, id and amount; isFrom 302 and
                // dopost "pay" are passed as given.
                Intent intent = new Intent(this, CashierActivity.class);
                intent.putExtra("order_sn", orderSn);
                intent.putExtra("order_id", orderId);
                intent.putExtra("order_title", "购买商品");
                intent.putExtra("money", totalMoney);
                intent.putExtra("isFrom", 302);
                intent.putExtra("dopost", "pay");
                startActivity(intent);
                break;
            case R.id.iv_service:
                // Dials only when showDetail found a phone number; the button is also hidden in
                // that case.
                if (!StringUtil.isEmpty(shopTel)) {
                    //联系店铺
                    callShop(shopTel);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        presenter = new MyOrderDetailPresenter(this, this);
        orderInfoAdapter = new MyOrderDetailInfoAdapter(orderList);
        // Tapping a child view of an info row copies that row's value to the clipboard; for
        // example, tapping the order number row copies the number.
        orderInfoAdapter.bindToRecyclerView(rvOrderInfoList);
        rvOrderInfoList.setLayoutManager(new LinearLayoutManager(this));
        orderInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClipboardManager cm;
            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", orderList.get(position).getV()));
            ToastUtils.show("复制成功");
        });

        recommendGoodsAdapter = new MyOrderDetailRecommendGoodsAdapter();
        recommendGoodsAdapter.bindToRecyclerView(rvRecommendGoods);
        // Two-column grid, with spacing between items set by the decoration.
        rvRecommendGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecommendGoods.addItemDecoration(new SpaceItemDecoration(2, 20));

        recommendGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ProductInfoActivity.class);
            intent.putExtra("product_id", recommendGoodsAdapter.getItem(position).getGspe_id());
            intent.putExtra("shop_id", shopId);
            // Makes the order's shop the default shop before opening the product, so later
            // getDefaultShopId calls return it.
            CommUtil.getInstance().setDefaultShopId(shopId);
            startActivity(intent);
        });
    }

    /**
     * 联系商家
     *
     * @param shopTel 商家电话
     */
    public void callShop(String shopTel) {
        CommUtil.getInstance().dialPhone(this, shopTel);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void showDetail(MyOrderDetailEntity data) {

        // Assumes the response contains shop, summary, express and user; only the order rows are
        // null-checked below.
        shopId = data.getData().getShop().getShopid();
        tvOrderStatus.setText(StringUtil.nullToEmpty(data.getData().getStatus_txt()));
        tvOrderStatusTip.setText(StringUtil.nullToEmpty(data.getData().getStatus_tip()));

        totalMoney = data.getData().getSummary().getMoney();

        // Scans the order info rows for the one named 订单号; if several rows match, the last one
        // wins.
        if (data.getData().getOrder() != null) {
            for (MyOrderDetailEntity.DataBean.OrderBean bean : data.getData().getOrder()) {
                if ("订单号".equals(bean.getN())) orderSn = bean.getV();
            }
        }

        // Builds the delivery line; for example, name "X" and number "123" give "X - 123", and
        // without a number only the name is shown.
        String type = StringUtil.nullToEmpty(data.getData().getExpress().getName());
        if (!StringUtil.isEmpty(data.getData().getExpress().getNo())) {
            type = type.concat(" - ").concat(StringUtil.nullToEmpty(data.getData().getExpress().getNo()));
        }
        tvDeliveryType.setText(type);
        tvDeliveryUser.setText(StringUtil.nullToEmpty(StringUtil.nullToEmpty(data.getData().getUser().getUsername()).concat(" ").concat(StringUtil.nullToEmpty(data.getData().getUser().getUsertel()))));
        tvDeliveryAddress.setText(StringUtil.nullToEmpty(data.getData().getUser().getAddress()));
        tvRealPayment.setText(StringUtil.nullToEmpty(data.getData().getSummary().getMoney()));

        // Coupon amount is read as an integer string, and empty counts as 0. For "3" the coupon
        // row shows "-¥3"; 0 or less hides the row.
        int coupon_money = StringUtil.isEmpty(data.getData().getSummary().getCoupon_money()) ? 0 : Integer.parseInt(data.getData().getSummary().getCoupon_money());
        llCoupon.setVisibility(coupon_money > 0 ? View.VISIBLE : View.GONE);
        if (coupon_money > 0)
            tvCouponMoney.setText("-\u00a5".concat(String.valueOf(coupon_money)));
        // Change amount may be signed: "5" shows "+¥5", "-5" is negated before formatting and
        // shows "-¥5", and 0 hides the row.
        int change_money = StringUtil.isEmpty(data.getData().getSummary().getChange_amount()) ? 0 : Integer.parseInt(data.getData().getSummary().getChange_amount());
        llChangeMoney.setVisibility(change_money != 0 ? View.VISIBLE : View.GONE);
        if (change_money > 0)
            tvChangeMoney.setText("+\u00a5".concat(String.valueOf(change_money)));
        if (change_money < 0)
            tvChangeMoney.setText("-\u00a5".concat(String.valueOf(-change_money)));

        shopTel = StringUtil.nullToEmpty(data.getData().getShop().getShoptel());
        ivService.setVisibility(StringUtil.isEmpty(shopTel) ? View.GONE : View.VISIBLE);

        // The order status goes into the goods adapter's constructor, so a new adapter is built
        // and bound on every load to carry the current status.
        goodsAdapter = new MyOrderDetailGoodsAdapter(null, data.getData().getOrder_status());
        goodsAdapter.bindToRecyclerView(rvGoods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.setNewData(data.getData().getGoods());
        // Tapping a child view on a goods line opens the refund screen for that line's goods id.
        // The lambda reads this response's goods list, which is the list the adapter shows.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, MyOrderRefundActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("goods_id", String.valueOf(data.getData().getGoods().get(position).getGoods_id()));
            startActivity(intent);
        });

        // The list is refilled in place rather than replaced, so orderList stays the same object
        // the clipboard handler indexes.
        orderList.clear();
        if (data.getData().getOrder() != null)
            orderList.addAll(data.getData().getOrder());
        orderInfoAdapter.setNewData(orderList);

        recommendGoodsAdapter.setNewData(data.getData().getRecommend());

        // The bottom bar shows for status 0, 1 or 2. Status 0 shows cancel and pay, 1 shows
        // apply-cancel, and 2 shows confirm receipt; any other status hides the whole bar.
        llBottom.setVisibility(data.getData().getOrder_status() == 0 || data.getData().getOrder_status() == 1 || data.getData().getOrder_status() == 2 ? View.VISIBLE : View.GONE);
        btnApplyCancelOrder.setVisibility(data.getData().getOrder_status() == 1 ? View.VISIBLE : View.GONE);
        btnCancelOrder.setVisibility(data.getData().getOrder_status() == 0 ? View.VISIBLE : View.GONE);
        btnGoPay.setVisibility(data.getData().getOrder_status() == 0 ? View.VISIBLE : View.GONE);
        btnConfirmReceipt.setVisibility(data.getData().getOrder_status() == 2 ? View.VISIBLE : View.GONE);
    }
}
