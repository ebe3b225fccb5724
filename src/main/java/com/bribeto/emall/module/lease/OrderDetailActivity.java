/*
 * Displays one lease order, identified by the "order_sn" intent extra, as two tabs: basic info and
 * order log. initViews reads the order number and subscribes to EventBus. initData sets up the
 * collapsing header colours, pull-to-refresh and the tab fragments, then creates
 * OrderDetailPresenter and starts the first load. The presenter reports back through the
 * OrderDetailView methods. showOrderInfo stores the spec id, pickup code, phone and overdue state
 * that the bottom buttons later use, and shows only the buttons that fit the order status.
 * Pull-to-refresh, a LeaseOrderRefresh event, a confirmed order action or a successful rent
 * payment each reload the details.
 */
package com.bribeto.emall.module.lease;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LeaseMyOrderInfoEntity;
import com.bribeto.emall.entity.LeaseMyOrderLogEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lease.fragment.OrderDetailBaseMsgFragment;
import com.bribeto.emall.module.lease.fragment.OrderDetailLogListFragment;
import com.bribeto.emall.module.lease.presenter.OrderDetailPresenter;
import com.bribeto.emall.module.lease.presenter.OrderDetailView;
import com.bribeto.emall.module.order.adapter.OrderFragmentAdapter;
import com.bribeto.emall.utils.AppBarStateChangeListener;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView {

    @BindView(2131362086)
    AppBarLayout appBarLayout;
    @BindView(2131362073)
    Button btnBottomApplyCancel;
    @BindView(2131362074)
    Button btnBottomApplyExit;
    @BindView(2131362075)
    Button btnBottomCancelApplyExit;
    @BindView(2131362076)
    Button btnBottomCancelCancelOrder;
    @BindView(2131362077)
    Button btnBottomCancelOrder;
    @BindView(2131362078)
    Button btnBottomComment;
    @BindView(2131362079)
    Button btnBottomLinkShop;
    @BindView(2131362080)
    Button btnBottomPayRent;
    @BindView(2131362081)
    Button btnBottomRenewal;
    @BindView(2131362082)
    Button btnBottomThcode;
    @BindView(2131362090)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(2131362616)
    ImageView ibBack;

    @BindView(2131362499)
    LinearLayout llBottom;
    @BindView(2131362500)
    LinearLayout llBottom1;
    @BindView(R.id.iv_goods_image)
    RelativeLayout rlBottom2;
    @BindView(2131362950)
    SmartRefreshLayout srl;
    @BindView(2131363008)
    SlidingTabLayout tabLayout;
    @BindView(2131363128)
    Toolbar toolbar;
    @BindView(2131363163)
    TextView tvOrderStatus;
    @BindView(R.id.ngv_photo)
    TextView tvOrderStatus1;
    @BindView(2131363165)
    TextView tvOrderStatusTip;
    @BindView(2131363177)
    TextView tvTitle;
    @BindView(2131363252)
    ViewPager viewPager;
    @BindView(2131363355)
    LinearLayout ymzcOrderInfoFl;
    /**
     * Taken from the "order_sn" extra in initViews; every presenter call uses it, and it is
     * forwarded to each screen started from here.
     */
    public String orderSn;
    /**
     * Filled from the goods' gspe_id in showOrderInfo and sent as "goods_id" when paying rent; it
     * stays null until the first details arrive.
     */
    public String goodsSpecId;

    /**
     * Pickup code image source, loaded by Glide in showQrDialog; it stays empty until
     * showOrderInfo stores the server value.
     */
    private String thcode = "";

    private OrderDetailPresenter presenter;

    /**
     * Page order matters: index 0 is baseMsgFragment and index 1 is logListFragment, matching the
     * order of tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Overdue record from getYuqi, possibly null; showPayPrompt reads it only when overdueState is
     * 1, which can only be set from a non-null bean.
     */
    private LeaseMyOrderInfoEntity.DataBean.YqBean overdueBean;
    private OrderDetailBaseMsgFragment baseMsgFragment;
    private OrderDetailLogListFragment logListFragment;

    private int overdueState = 0;//（逾期：1，未逾期：0）

    /**
     * 选项卡切换的标题数组
     */
    private String[] tabTitles = {"基本信息", "订单日志"};

    /**
     * Passed to dialPhone by the contact button; it is empty until showOrderInfo copies the
     * server's tel.
     */
    private String tel = "";//客服电话

    /**
     * Dialog width is the screen width minus 100dp, capped at 270dp. For example, on a 1080px
     * screen at density 3 that is min(1080-300, 810) = 780px. The close view dismisses the dialog,
     * and Glide shows the same mipmap while loading and on error, caching the fetched source data
     * on disk.
     */
    private void showQrDialog(String thcode) {
        CustomDialogUtil util = CustomDialogUtil.getInstance();
        int width = ScreenUtils.getAppScreenWidth() - JUtils.dpToPx(100.0F);
        util.show(this, R.layout.dialog_loan_qr, "showQrDialog", Math.min(width, JUtils.dpToPx(270.0F)), false);
        View dialogView = util.getContentView();
        findView(dialogView, R.id.dialog_close).setOnClickListener(v -> util.getDialog().dismiss());
        ImageView qrImg = findView(dialogView, R.id.qr_view);
        Glide.with(this)
                .load(thcode)
                .placeholder(R.mipmap.test)
                .error(R.mipmap.test)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(qrImg);
    }

    @Override
    protected void initViews() {
        addActivity(this);
        //修改颜色
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .init();
        // Registration lets onEvent receive LeaseOrderRefresh posts; onDestroy unregisters so the
        // bus drops its reference to this activity.
        EventBus.getDefault().register(this);
        getPackageManager();
        // The extra is passed through StringUtil.nullToEmpty before it is used as the order key
        // for all later requests.
        orderSn = StringUtil.nullToEmpty(getIntent().getStringExtra("order_sn"));
        StringUtil.nullToEmpty(getIntent().getStringExtra("order_id"));
    }

    /**
     * isfrom is compared with "tuizu", the tag the early-exit button gives checkReturnOrder, and
     * that opens the exit-rent form. Any other value, such as the renewal button's "xuzu", goes to
     * the renewal branch, which first checks for overdue fees.
     */
    @Override
    public void showPayPrompt(String isfrom) {
        if ("tuizu".equals(isfrom)) {
            startActivity(new Intent(this, ApplyExitRentActivity.class).putExtra("order_sn", orderSn));
        } else {
            // When the order is overdue, renewal is blocked behind a confirm dialog. Confirming
            // opens the cashier with the overdue order's number, title and amount, isFrom 503 and
            // dopost "chaoshiPay"; cancelling does nothing, so the renewal screen is not opened.
            if (overdueState == 1) {
                ConfirmDialogUtil.getInstance().show(this, "提示", "您有超时费用未支付，请先支付！"
                        , "取消", "去支付", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(OrderDetailActivity.this
                                        , CashierActivity.class).putExtra("order_sn", overdueBean.getOrder_sn())
                                        .putExtra("order_title",  overdueBean.getOrder_title())
                                        .putExtra("money", overdueBean.getYq_money())
                                        .putExtra("isFrom", 503).putExtra("dopost", "chaoshiPay"));
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "showLoanPayDialog");
            } else {//未逾期
                startActivity(new Intent(this, OrderRenewalActivity.class).putExtra("order_sn", orderSn));
            }
        }
    }

    /**
     * Runs after one of the confirmOrder actions (cancel order, cancel exit, cancel refund) and
     * reloads with the same true flag as the first load.
     */
    @Override
    public void onOrderConfirmed() {
        presenter.loadOrderDetail(orderSn, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is the one used when starting ChoosePayTypeActivity for rent payment;
        // only a RESULT_OK return triggers a reload.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // 重新请求接口
            presenter.loadOrderDetail(orderSn, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData, so this call relies on initData having run before
        // the activity is destroyed.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the presenter's results update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.LeaseOrderRefresh orderRefresh) {
        presenter.loadOrderDetail(orderSn, true);
    }

    @OnClick({R.id.ib_back, R.id.btn_bottom_thcode, R.id.btn_bottom_cancel_order, R.id.btn_bottom_pay_rent
            , R.id.btn_bottom_apply_cancel, R.id.btn_bottom_cancel_apply_exit, R.id.btn_bottom_cancel_cancel_order,
            R.id.btn_bottom_link_shop, R.id.btn_bottom_renewal, R.id.btn_bottom_apply_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.btn_bottom_link_shop://联系客服
                // Uses the phone number from the latest showOrderInfo, or an empty string if no
                // details have loaded yet.
                CommUtil.getInstance().dialPhone(this, tel);
                break;
            case R.id.btn_bottom_thcode://提货二维码
                showQrDialog(thcode);
                break;
            case R.id.btn_bottom_pay_rent://租金支付
                // Started for a result with request code 20, so onActivityResult can reload the
                // order after a successful payment.
                startActivityForResult(new Intent(this, ChoosePayTypeActivity.class)
                        .putExtra("goods_id", goodsSpecId)
                        .putExtra("order_sn", orderSn)
                        .putExtra("isFrom", 1), 20);
                break;
            case R.id.btn_bottom_cancel_order://取消订单
                ConfirmDialogUtil.getInstance().show(this, "提示", "是否确认取消订单"
                        , "暂不取消", "确定取消", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // The "cancel_order" action runs only after the user confirms;
                                // success comes back through onOrderConfirmed.
                                presenter.confirmOrder(orderSn, "cancel_order");
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "showCancelDialog");
                break;
            case R.id.btn_bottom_apply_cancel://申请退单
                startActivity(new Intent(this, ApplyOrderCancelActivity.class).putExtra("order_sn", orderSn));
                break;
            case R.id.btn_bottom_renewal://租期续租
                // Renewal and early exit both send "xt_init" and differ only in the last tag; the
                // presenter's reply arrives in showPayPrompt.
                presenter.checkReturnOrder(orderSn, "xt_init", "xuzu");
                break;
            case R.id.btn_bottom_apply_exit://提前退租
                presenter.checkReturnOrder(orderSn, "xt_init", "tuizu");
                break;
            case R.id.btn_bottom_cancel_apply_exit://取消提前退租
                ConfirmDialogUtil.getInstance().show(this, "提示", "是否确认取消退租申请"
                        , "暂不取消", "确定取消", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                presenter.confirmOrder(orderSn, "order_qxtz");
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "showCancelApplyExitDialog");
                break;
            case R.id.btn_bottom_cancel_cancel_order://取消提前退单
                ConfirmDialogUtil.getInstance().show(this, "提示", "是否确认取消退单申请"
                        , "暂不取消", "确定取消", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                presenter.confirmOrder(orderSn, "order_qxtd");
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "showCancelApplyCancelDialog");
                break;
        }
    }

    @Override
    protected void initData() {
        ZoomMediaUtil.initLoader();
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // Fades the toolbar from headColor to white as the header collapses. verticalOffset runs
        // from 0 down to minus the total scroll range, so with a range of 300 and an offset of
        // -150 the fraction is 0.5 and the colour is halfway between the two.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            //计算颜色变化
            LogUtil.logInfo("比例", verticalOffset + "," + appBarLayout.getTotalScrollRange());
            //verticalOffset是负的
            float fraction = Math.abs(verticalOffset) * 1f / appBarLayout.getTotalScrollRange();
            int color = (int) evaluator.evaluate(fraction, ContextCompat.getColor(this, R.color.headColor)
                    , ContextCompat.getColor(this, R.color.white));
            toolbar.setBackgroundColor(color);
        });

        // At full collapse, where |offset| equals the scroll range, the bar switches to white with
        // a black back icon, dark title and dark status-bar font. At any other offset it returns
        // to headColor with white icon, title and status-bar font.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            protected void onStateChanged(AppBarLayout appBarLayout, int verticalOffset, int state) {
                // 完全折叠时切换为浅色标题栏
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    ibBack.setImageResource(R.mipmap.ic_nav_back_black);
                    toolbar.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.black2));
                    //修改状态栏颜色
                    ImmersionBar.with(OrderDetailActivity.this).statusBarDarkFont(true, 0.2f)
                            .init();
                } else {
                    ibBack.setImageResource(R.mipmap.ic_nav_back_white);
                    toolbar.setBackgroundResource(R.color.headColor);
                    tvTitle.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.white));
                    //修改状态栏颜色
                    ImmersionBar.with(OrderDetailActivity.this).statusBarDarkFont(false)
                            .init();
                }
            }
        });

        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(false);
        // A pull reloads with false instead of true; hideLoading then ends the refresh spinner.
        srl.setOnRefreshListener(refreshLayout -> {
            presenter.loadOrderDetail(orderSn, false);
        });

        collapsingToolbarLayout.setTitleEnabled(false);
        //替换ActionBar
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here and the default title can be hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);  //隐藏默认标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);
        baseMsgFragment = new OrderDetailBaseMsgFragment();
        logListFragment = new OrderDetailLogListFragment();
        fragments.add(baseMsgFragment);
        fragments.add(logListFragment);
        // The adapter receives the same fragments list and the tab titles, so tab positions match
        // page positions.
        OrderFragmentAdapter fragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments);

        fragmentAdapter.setTitles(Arrays.asList(tabTitles));
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
        // With only two pages, a limit of 2 keeps both fragments alive, so data can be bound to
        // either one at any time.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //底部按钮跟随移动
                if (positionOffsetPixels > 0) {
                    llBottom.setTranslationX(0 - positionOffsetPixels);
                }
            }
        });
        // The presenter is created last, once all views are configured, and the activity serves as
        // both its context and its view; the first load uses true.
        presenter = new OrderDetailPresenter(this, this);
        presenter.loadOrderDetail(orderSn, true);
    }

    @Override
    public void showOrderInfo(LeaseMyOrderInfoEntity entity) {
        // A response without data changes nothing, and the previous buttons and texts stay as they
        // were.
        if (null != entity.getData()) {
            goodsSpecId = entity.getData().getGoods().getGspe_id();
            thcode = entity.getData().getThcode();
            tel = entity.getData().getTel();
            tvOrderStatus.setText(StringUtil.nullToEmpty(entity.getData().getOrder_txt()));
            tvOrderStatusTip.setText(StringUtil.nullToEmpty(entity.getData().getOrder_tip()));
            baseMsgFragment.bindOrder(orderSn, entity.getData());
            // Status 10 swaps the layout: llBottom1 is hidden and rlBottom2 is shown; every other
            // status shows llBottom1 instead.
            llBottom1.setVisibility(entity.getData().getOrder_status() == 10 ? View.GONE : View.VISIBLE);
            rlBottom2.setVisibility(entity.getData().getOrder_status() == 10 ? View.VISIBLE : View.GONE);
            // Because && binds tighter than ||, the bar is hidden for status 1, 7 or 8, or for
            // status 3 when is_tx_button is not 1. For example, status 3 with is_tx_button 1 keeps
            // the bar visible.
            if (entity.getData().getOrder_status() == 1||entity.getData().getOrder_status() == 8
                    || entity.getData().getOrder_status() == 7 ||entity.getData().getOrder_status() == 3&&entity.getData().getIs_tx_button()!=1 ){
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
            // Read by the overdue payment prompt: whether the order is overdue (is_yq), and the
            // order number, title and amount it sends to the cashier.
            overdueBean = entity.getData().getYuqi();
            // A missing overdue record counts as not overdue (0); otherwise is_yq is used as it
            // stands.
            overdueState = overdueBean != null ? overdueBean.getIs_yq() : 0;

            // Every button is hidden first so none from an earlier status stays visible after a
            // reload; the switch then turns on only the ones the current status allows.
            btnBottomCancelOrder.setVisibility(View.GONE);
            btnBottomApplyCancel.setVisibility(View.GONE);
            btnBottomApplyExit.setVisibility(View.GONE);
            btnBottomComment.setVisibility(View.GONE);
            btnBottomLinkShop.setVisibility(View.GONE);
            btnBottomPayRent.setVisibility(View.GONE);
            btnBottomRenewal.setVisibility(View.GONE);
            btnBottomThcode.setVisibility(View.GONE);
            btnBottomCancelApplyExit.setVisibility(View.GONE);
            btnBottomCancelCancelOrder.setVisibility(View.GONE);
            // A status with no case here, or one whose case sets nothing (1, 5, 7, 9), leaves
            // every bottom button hidden.
            switch (entity.getData().getOrder_status()) {
                case 1:
                    //不显示按钮

                    break;
                case 2:
                    //申请取消订单，提货码
                    btnBottomApplyCancel.setVisibility(View.VISIBLE);
                    btnBottomThcode.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    //提前退租
                    btnBottomApplyExit.setVisibility(entity.getData().getIs_tx_button() == 1 ? View.VISIBLE : View.GONE);
                    //租期续租
                    if (entity.getData().getIs_xuzu() == 1 && entity.getData().getIs_tx_button() == 1) {
                        btnBottomRenewal.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    //取消提前退租
                    btnBottomCancelApplyExit.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    //不显示按钮
                    break;
                case 6:
                    // Status 6 offers both cancelling the order and paying rent, and each leads to
                    // a reload once it succeeds.
                    btnBottomCancelOrder.setVisibility(View.VISIBLE);
                    btnBottomPayRent.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    //不显示底部区域
                    break;
                case 8:
                    //取消退单申请
                    btnBottomCancelCancelOrder.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    break;
                case 10:
                    // Status 10 shows the contact button, which dials tel, and the comment button.
                    btnBottomLinkShop.setVisibility(View.VISIBLE);
                    btnBottomComment.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void showOrderLog(LeaseMyOrderLogEntity entity) {
        // A log response without data is ignored; otherwise the order number and the whole entity
        // go to the log tab.
        if (null != entity.getData()) {
            logListFragment.showOrderLog(orderSn, entity);
        }
    }

    @Override
    public void hideLoading() {
        // The null check skips finishing the refresh if the layout field was never bound.
        if (null != srl) {
            srl.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id bound above and used by @OnClick.
        return R.layout.activity_order_detail;
    }
}
