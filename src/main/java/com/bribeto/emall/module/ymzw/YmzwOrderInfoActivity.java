/*
 * Shows one order's detail screen: a header whose background, icon, status text and tip follow the
 * order status, above two tabs that hold a basic-information fragment and a log fragment.
 * initViews reads the order number from the "order_sn" extra. initData wires the pull-to-refresh,
 * toolbar, tabs and presenter, then asks the presenter for the order. The presenter answers
 * through the YmzcOrderInfoView callbacks: showOrderInfo fills the header and hands the data to
 * msgFragment, showOrderLog feeds logFragment, and showCountdown, onCompleted and hideLoading
 * drive the countdown and the refresh spinner. The three map callbacks route from the device's
 * BDLocation to the destination kept in msgFragment.
 */
package com.bribeto.emall.module.ymzw;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.YmzcOrderEvent;
import com.bribeto.emall.entity.YmzwOrderInfoEntity;
import com.bribeto.emall.entity.YmzwOrderInfoLogEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.order.adapter.OrderFragmentAdapter;
import com.bribeto.emall.module.ymzw.fragment.BaseMsgFragment;
import com.bribeto.emall.module.ymzw.fragment.OrderLogFragment;
import com.bribeto.emall.module.ymzw.presenter.YmzcOrderInfoPresenter;
import com.bribeto.emall.module.ymzw.presenter.YmzcOrderInfoView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YmzwOrderInfoActivity extends BaseActivity implements YmzcOrderInfoView {

    //订单消息与日志Tab
    @BindView(R.id.ymzc_order_info_tabLayout)
    TabLayout ymzcOrderInfoTabLayout;
    @BindView(R.id.ymzc_order_info_viewpager)
    ViewPager ymzcOrderInfoViewpager;
    //下拉刷新
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout srl;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    //头部
    @BindView(R.id.ymzc_order_info_status)
    TextView ymzcOrderInfoStatus;
    @BindView(R.id.ymzc_order_info_right_text1)
    TextView ymzcOrderInfoRightText1;
    @BindView(R.id.ymzc_order_info_right_text2)
    TextView ymzcOrderInfoRightText2;
    @BindView(R.id.ymzc_order_info_tip)
    TextView ymzcOrderInfoTip;
    @BindView(R.id.ymzc_order_info_img)
    ImageView ymzcOrderInfoImg;
    @BindView(R.id.ymzc_order_info_fl)
    FrameLayout ymzcOrderInfoFl;
    /**
     * Both fragments are created once in initData and kept so presenter results can be pushed
     * straight into them; msgFragment also supplies the destination latitude, longitude and
     * address for every map callback.
     */
    private BaseMsgFragment msgFragment;
    private OrderLogFragment logFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private String appName;
    /**
     * Holds the status from the last showOrderInfo; showCountdown only writes the tip while it is
     * 0.
     */
    private int orderStatus;
    /**
     * Read from the "order_sn" extra in initViews and sent with every order request; it is null
     * when the extra is absent.
     */
    public String orderSn;
    /**
     * Only assigned in initData, yet onDestroy, releaseCountdown and every request use it, so
     * those paths rely on initData having run first.
     */
    public YmzcOrderInfoPresenter presenter;
    /**
     * Set by onEvent and consumed by onResume, so a refresh event received while another screen is
     * on top causes one reload when this screen comes back.
     */
    private boolean needRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.ymzw_order_info_layout;
    }

    @Override
    protected void initViews() {
        addActivity(this);
        setStatusBarFitsSystemWindows();
        PackageManager packageManager = getPackageManager();
        // The app's visible label, passed to the map URI builders.
        appName = getApplicationInfo().loadLabel(packageManager).toString();
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_sn");
        // Paired with the unregister(this) call in onDestroy; keep the two in step.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        presenter.releaseResources();
        // Counterpart of addActivity(this) in initViews.
        finishActivity(YmzwOrderInfoActivity.class);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        ZoomMediaUtil.initLoader();
        // Only pull-to-refresh is used; it re-runs requestOrderLog, and hideLoading stops the
        // spinner when the presenter finishes.
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestOrderLog();
            }
        });
        collapsingToolbarLayout.setTitleEnabled(false);//禁止折叠还有Title标题
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//取消Activity的原有自带标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);//应用程序图标取消点击事件
        // With the navigation icon removed, act_back wired through onViewClicked is the on-screen
        // way back.
        toolbar.setNavigationIcon(null);


        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the titles set below
        // are what show; fragments and titles must stay in the same order, index 0 basic info and
        // index 1 log.
        ymzcOrderInfoTabLayout.addTab(ymzcOrderInfoTabLayout.newTab());
        ymzcOrderInfoTabLayout.addTab(ymzcOrderInfoTabLayout.newTab());
        msgFragment = new BaseMsgFragment();
        logFragment = new OrderLogFragment();
        fragments.add(msgFragment);
        fragments.add(logFragment);
        OrderFragmentAdapter orderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments);
        orderFragmentAdapter.setTitles(Arrays.asList("基本信息", "订单日志"));
        ymzcOrderInfoViewpager.setAdapter(orderFragmentAdapter);
        ymzcOrderInfoTabLayout.setupWithViewPager(ymzcOrderInfoViewpager);
        // With only two pages, a limit of 1 keeps the page beside the visible one alive, so both
        // fragments stay attached while switching tabs.
        ymzcOrderInfoViewpager.setOffscreenPageLimit(1);
        ymzcOrderInfoViewpager.setCurrentItem(0);

        // Must exist before the first requestOrderLog below, which calls straight into it.
        presenter = new YmzcOrderInfoPresenter(this, this);
        requestOrderLog();
    }

    @OnClick({R.id.act_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_back:
                onBackPressed();
                break;
        }
    }


    /**
     * Delivered on the main thread; only the flag is stored and the reload waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YmzcOrderEvent event) {
        needRefresh = event.isRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            requestOrderLog();
        }
    }

    /**
     * Rebuilds the header for the new status. Any countdown subscription and order timer from an
     * earlier load are stopped first, so after each load at most the timer its status needs is
     * running: the countdown for status 0, the order timer for status 4. Null data leaves the
     * screen unchanged.
     */
    @Override
    public void showOrderInfo(YmzwOrderInfoEntity infoEntity) {
        YmzwOrderInfoEntity.DataBean dataBean = infoEntity.getData();
        if (dataBean != null) {
            long end_djs_time = dataBean.getEnd_djs_time();
            dataBean.getYq_zd();
            dataBean.getYq();
            orderStatus = dataBean.getOrder_status();
            String order_txt = dataBean.getOrder_txt();
            String order_tip = dataBean.getOrder_tip();
            int is_chaoshi = dataBean.getIs_chaoshi();
            // True only when is_chaoshi equals 1; any other value counts as not timed out.
            boolean cs = is_chaoshi == 1;//是否超时
            String due_money = dataBean.getDue_money();
            long sqtz_time = dataBean.getSqtz_time();
            // Needed before the switch, otherwise a countdown from the previous status would keep
            // ticking after the order moved on.
            releaseCountdown();
            presenter.stopOrderTimer();
            switch (orderStatus) {
                // Status 0 does not set the tip here; showCountdown writes the remaining time into
                // it on each tick.
                case 0:
                    ymzcOrderInfoFl.setBackgroundResource(2131231117);//背景色
                    ymzcOrderInfoImg.setImageResource(2131231885);//图标
                    ymzcOrderInfoStatus.setText(order_txt);
                    // end_djs_time is in seconds, so the current milliseconds are divided by 1000
                    // first; e.g. end 1000300 and now 1000000 gives 300, while an end already
                    // passed gives zero or less and no countdown starts.
                    int remainTime = (int) (end_djs_time - System.currentTimeMillis() / 1000L);
                    if (remainTime > 0) {
                        presenter.startCountdown(remainTime);
                    }
                    break;
                case 1:
                case 7:
                case 8:
                    ymzcOrderInfoFl.setBackgroundResource(2131231118);//背景色
                    ymzcOrderInfoImg.setImageResource(2131231878);//图标
                    ymzcOrderInfoStatus.setText(order_txt);
                    ymzcOrderInfoTip.setText(order_tip);//订单提示
                    break;
                case 2:
                    ymzcOrderInfoFl.setBackgroundResource(2131231117);//背景色
                    ymzcOrderInfoImg.setImageResource(2131231882);//图标
                    ymzcOrderInfoStatus.setText(order_txt);
                    ymzcOrderInfoTip.setText(order_tip);//订单提示
                    break;
                case 3:
                    // When timed out, status 3 switches both resources, shows "已超时" instead of
                    // order_txt and puts due_money in the first right text, which the rule below
                    // makes visible only in this case.
                    ymzcOrderInfoFl.setBackgroundResource(cs ? 2131231116 : 2131231117);//背景色
                    ymzcOrderInfoImg.setImageResource(cs ? 2131231884 : 2131231883);//图标
                    ymzcOrderInfoStatus.setText(cs ? "已超时" : order_txt);
                    ymzcOrderInfoTip.setText(order_tip);//订单提示
                    ymzcOrderInfoRightText1.setText(due_money);
                    break;
                // No icon is set because the icon is hidden for status 4 below; the second right
                // text is shown instead and setRightText2 is the public way to fill it.
                case 4:
                    ymzcOrderInfoFl.setBackgroundResource(2131231118);//背景色
                    ymzcOrderInfoStatus.setText(order_txt);
                    ymzcOrderInfoTip.setText(order_tip);//订单提示
                    presenter.startOrderTimer(sqtz_time);
                    break;
                case 5:
                case 10:
                    ymzcOrderInfoFl.setBackgroundResource(2131231117);//背景色
                    ymzcOrderInfoImg.setImageResource(2131231879);//图标
                    ymzcOrderInfoStatus.setText(order_txt);
                    ymzcOrderInfoTip.setText(order_tip);//订单提示
                    break;
                case 6:
                    ymzcOrderInfoFl.setBackgroundResource(2131231116);//背景色
                    ymzcOrderInfoImg.setImageResource(2131231884);//图标
                    ymzcOrderInfoStatus.setText(order_txt);
                    ymzcOrderInfoTip.setText(order_tip);//订单提示
                    break;


            }
            // Applied after the switch for every status, including values the switch does not
            // handle, which keep the previous texts and resources; e.g. status 3 with is_chaoshi 0
            // hides both right texts and shows the icon.
            ymzcOrderInfoRightText1.setVisibility(orderStatus == 3 && cs ? View.VISIBLE : View.GONE);
            ymzcOrderInfoRightText2.setVisibility(orderStatus == 4 ? View.VISIBLE : View.GONE);
            ymzcOrderInfoImg.setVisibility(orderStatus == 4 ? View.GONE : View.VISIBLE);
            //绑定基本信息数据
            msgFragment.bindOrderInfo(dataBean);
        }
    }

    /**
     * 请求订单日志
     */
    private void requestOrderLog() {
        // Same request as requestCloseOrderInfo except for the last argument, which selects
        // "order_log".
        String uid = CommUtil.getInstance().getUid();
        // uid and default shop id are read from CommUtil on every call, so a refresh uses the
        // current values.
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadOrderInfo(uid, shopId, orderSn, "order_log");
    }

    /**
     * 以 close_order 请求订单信息
     */
    private void requestCloseOrderInfo() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadOrderInfo(uid, shopId, orderSn, "close_order");
    }

    /**
     * 释放取消订单倒计时
     */
    private void releaseCountdown() {
        // Removing the subscription and nulling the field makes a repeat call a no-op, so it can
        // run on every showOrderInfo.
        if (presenter.getSubscriptions() != null && presenter.timerSubscription != null) {
            presenter.getSubscriptions().remove(presenter.timerSubscription);
            presenter.timerSubscription = null;
        }
    }

    @Override
    public void showOrderLog(YmzwOrderInfoLogEntity logEntity) {
        // Null data is ignored and the log tab keeps what it showed.
        YmzwOrderInfoLogEntity.DataBean dataBean = logEntity.getData();
        if (dataBean != null) {
            logFragment.showOrderLog(dataBean);
        }
    }

    @Override
    public void openBaiduMap(BDLocation bdLocation) {
        // Origin is the device's BDLocation, destination is msgFragment's latitude, longitude and
        // address; the result is parsed as an intent URI with flags 0.
        String baiduMapUrl = OpenLocalMapUtil.getBaiduMapUri(String.valueOf(bdLocation.getLatitude()),
                String.valueOf(bdLocation.getLongitude()), bdLocation.getStreet(),
                String.valueOf(msgFragment.latitude),
                String.valueOf(msgFragment.longitude), msgFragment.address, bdLocation.getCity(), appName);
        Intent intent = null;
        try {
            intent = Intent.parseUri(baiduMapUrl, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }


    @Override
    public void openFallbackMap(BDLocation bdLocation) {
        // Same origin and destination as openBaiduMap, but the getWebMapUri result is opened with
        // ACTION_VIEW, leaving the choice of handler to the system.
        String uri = OpenLocalMapUtil.getWebMapUri(String.valueOf(bdLocation.getLatitude()),
                String.valueOf(bdLocation.getLongitude()), bdLocation.getStreet(),
                String.valueOf(msgFragment.latitude),
                String.valueOf(msgFragment.longitude), msgFragment.address, bdLocation.getCity(), appName);
        startActivity(
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(uri)));
    }

    @Override
    public void openAutonaviMap(BDLocation bdLocation) {
        //高德地图导航
        double[] originLngLat = OpenLocalMapUtil.bd09ToGcj02(bdLocation.getLatitude(), bdLocation.getLongitude());//百度转高德
        double[] destLngLat = OpenLocalMapUtil.bd09ToGcj02(msgFragment.latitude, msgFragment.longitude);
        String amapuri = OpenLocalMapUtil.getGaodeMapUri(
                String.valueOf(originLngLat[1]),
                String.valueOf(originLngLat[0]),
                String.valueOf(destLngLat[1]),
                String.valueOf(destLngLat[0]), bdLocation.getStreet(), msgFragment.address);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Limits the intent to the app named by OpenLocalMapUtil.AMAP_PACKAGE.
        intent.setPackage(OpenLocalMapUtil.AMAP_PACKAGE);
        intent.setData(Uri.parse(amapuri));
        startActivity(intent);
    }

    /**
     * When the presenter reports completion, the order is fetched again with "close_order" instead
     * of "order_log".
     */
    @Override
    public void onCompleted() {
        requestCloseOrderInfo();
    }

    @Override
    public void showCountdown(Integer countdown) {
        // Drops ticks once a reload has moved the order off status 0, so the tip set for the new
        // status is not overwritten.
        if (orderStatus == 0) {
            ymzcOrderInfoTip.setText("剩余".concat(CommUtil.getInstance().formatMinutesSeconds(countdown)));
        }
    }

    @Override
    public void hideLoading() {
        // The null check covers calls after unbind has cleared srl; finishRefresh runs only during
        // a pull refresh, so loads from initData or onResume leave the layout alone.
        if (srl != null) {
            if (srl.getState() == RefreshState.Refreshing) {
                srl.finishRefresh();
            }
        }
    }


    /**
     * Null-safe for the same reason, since unbind clears this view field.
     */
    public void setRightText2(String text) {
        if (ymzcOrderInfoRightText2 != null) {
            ymzcOrderInfoRightText2.setText(text);
        }
    }

    /**
     * Uses the same extra keys as the order list's continue-pay button, but with isFrom 203
     * instead of 202 and the caller's title and dopost.
     */
    public void startCashier(String orderTitle, String money, String orderSn, String doPost) {
        Intent intent = new Intent(this, CashierActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("order_title", orderTitle);
        intent.putExtra("money", money);
        intent.putExtra("isFrom", 203);
        intent.putExtra("dopost", doPost);
        startActivity(intent);
    }
}
