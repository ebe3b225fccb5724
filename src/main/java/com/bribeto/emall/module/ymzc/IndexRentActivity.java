/*
 * Runs the car-rental home screen. It shows a list of rental packages under a header with a
 * banner, a credit button and a summary of the user's current rental, above a footer of links to
 * web pages. initViews registers for events and creates the presenter. initData builds the list,
 * header and footer, enables pull-to-refresh and makes the first request. The presenter answers
 * through showIndexRent, which fills the banner, list and rental summary, and through showMyRent,
 * which sets the isAuth and mobile fields the credit button reads. A credit-certification event
 * reloads the list, and hideLoading ends whichever refresh animation is running.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.IndexRentEntity;
import com.bribeto.emall.entity.IndexRentMyEntity;
import com.bribeto.emall.module.ymzc.adapter.IndexRentAdapter;
import com.bribeto.emall.module.ymzc.presenter.IndexRentPresenter;
import com.bribeto.emall.module.ymzc.presenter.IndexRentView;
import com.bribeto.emall.module.ymzw.CreditCertificationActivity;
import com.bribeto.emall.utils.BannerImageLoader;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexRentActivity extends BaseActivity implements IndexRentView {

    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.smart_Refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private IndexRentAdapter adapter;
    private IndexRentPresenter presenter;
    /**
     * Only ever set to 1 here, since loading more is disabled.
     */
    private int page = 1;
    /**
     * Rebuilt on each response in the same order as bannerList, so a banner click position indexes
     * bannerList directly.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private BannerLayout bannerLayout;
    private View headerView;
    private List<IndexRentEntity.DataBean.BannerBean> bannerList;
    /**
     * Stays false until showMyRent reports authorization, so the credit button opens certification
     * until then.
     */
    private boolean isAuth;
    private String mobile;
    /**
     * Copied from the first rental record in showIndexRent and read when the renew button is
     * clicked, so the latest response wins.
     */
    private String orderSn = "";
    private int rentType = 0;

    @Override
    protected void initViews() {
        setToolbarTitle("遥米租车");
        setStatusBarFitsSystemWindows();
        // Registration here is paired with the unregister in onDestroy. Without the unregister the
        // bus keeps the destroyed activity.
        EventBus.getDefault().register(this);
        presenter = new IndexRentPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_index_rent;
    }

    @Override
    protected void onDestroy() {
        // Presenter and bus are released before super.onDestroy.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the reload and the view updates that follow run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.CreditCertificationSuccess userSet) {
        //刷新租车首页
        loadRentList();
    }

    @OnClick(R.id.tv_to_client)
    public void onViewClicked(View view) {
        // tv_to_client is the only id bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.tv_to_client:
                startActivity(new Intent(this, UserMsgActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initData() {

        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IndexRentAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        // Header and footer are added before any data arrives, so showIndexRent can fill the
        // header's views in place.
        adapter.setHeaderView(createHeaderView());
        adapter.setFooterView(createFooterView());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //租车套餐列表
            IndexRentEntity.DataBean.PackagelistBean itemEntity = (IndexRentEntity.DataBean.PackagelistBean) adapter.getItem(position);
            // A missing item ends the click with no navigation.
            if (itemEntity == null) {
                return;
            }

            String goodsTitle = itemEntity.getName();
            int packageId = itemEntity.getPackage_id();

            Intent toProductIntent = new Intent(this, RentInfoActivity.class);
            toProductIntent.putExtra("name", goodsTitle);
            toProductIntent.putExtra("package_id", packageId);
            // position + 1 skips the header view
            startActivity(toProductIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    adapter.getViewByPosition(position + 1, R.id.item_my_goods_img), "goods_img").toBundle());
        });

        // Pull-to-refresh is on and load-more is off, so the list always shows a single page.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新
            page = 1;
            refreshRentList();
        });

        loadRentList();
    }

    //加载header view
    private View createHeaderView() {
        // Inflated against the list's parent without attaching, so it gets proper layout params
        // while the adapter owns the view.
        headerView = getLayoutInflater().inflate(R.layout.header_index_rent, (ViewGroup) appRefreshRecyclerView.getParent(), false);
        // bannerLayout and headerView are kept in fields because showIndexRent updates them.
        bannerLayout = (BannerLayout) findView(headerView, R.id.banner);
        bannerLayout.setImageLoader(new BannerImageLoader());
        bannerLayout.setOnBannerItemClickListener(position -> {
            IndexRentEntity.DataBean.BannerBean bannerInfo = bannerList.get(position);
            if (bannerInfo == null) {
                return;
            }

            String targetUrl = bannerInfo.getUrl();
            // Banners with an empty URL do nothing when tapped.
            if (!TextUtils.isEmpty(targetUrl)) {
                Intent mainIndexNewActivity = new Intent(this, LeaseBannerInfoActivity.class);
                mainIndexNewActivity.putExtra("title", "");
                mainIndexNewActivity.putExtra("target_url", targetUrl);
                startActivity(mainIndexNewActivity);
            }
        });
        findView(headerView, R.id.tv_credit_immediately).setOnClickListener(v -> {
            // Authorized users get the rental-process page. Others go to certification with the
            // mobile from showMyRent, which is null if that response has not arrived.
            if (isAuth) {
                openWebPage("租车流程说明", "https://www.carrental.example/content?alias=zuche");
            } else {
                Intent intent = new Intent(this, CreditCertificationActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("is_form_user_independent", true);
                startActivity(intent);
            }

        });
        return headerView;
    }

    //加载footer view
    private View createFooterView() {
        // The footer's three links each open a fixed web page through openWebPage.
        View footerView = getLayoutInflater().inflate(R.layout.footer_index_rent, (ViewGroup) appRefreshRecyclerView.getParent(), false);
        findView(footerView, R.id.lease_car_letter).setOnClickListener(view -> {
            //授信详情
            openWebPage("信用租车", "https://www.carrental.example/content?alias=creditcar");

        });
        findView(footerView, R.id.lease_car_notify).setOnClickListener(view -> {
            //租车流程说明
            openWebPage("租车流程说明", "https://www.carrental.example/content?alias=zuche");
        });
        findView(footerView, R.id.lease_car_dishonest).setOnClickListener(view -> {
            //失信危害
            openWebPage("失信危害", "https://www.carrental.example/content?alias=breakfaith");

        });
        return footerView;
    }

    @Override
    public void showIndexRent(IndexRentEntity response) {
        IndexRentEntity.DataBean dataBean = response.getData();
        // With no data in the response, nothing on screen changes.
        if (dataBean != null) {
            //banner
            bannerList = dataBean.getBanner();
            //租车套餐列表
            List<IndexRentEntity.DataBean.PackagelistBean> packagelist = dataBean.getPackagelist();
            if (!bannerUrls.isEmpty()) {
                bannerUrls.clear();
            }

            for (IndexRentEntity.DataBean.BannerBean bannerInfo : bannerList) {
                bannerUrls.add(bannerInfo.getImg());
            }

            // The banner and the list are both replaced wholesale, not merged.
            bannerLayout.setViewUrls(bannerUrls);
            adapter.setNewData(packagelist);

            //租车信息
            View rentInfoView = findView(headerView, R.id.ll_lease_car_note);
            // The rental summary is shown only when rent_date has at least one record, and only
            // the first record fills it.
            boolean isRentData = response.getData().getRent_date() != null && response.getData().getRent_date().size() > 0;
            rentInfoView.setVisibility(isRentData ? View.VISIBLE : View.GONE);
            //租车数据
            if (headerView != null && response.getData().getRent_date() != null && response.getData().getRent_date().size() > 0) {
                IndexRentEntity.DataBean.RentDateBean renDate = response.getData().getRent_date().get(0);
                ((TextView) findView(headerView, R.id.tv_product_name)).setText(StringUtil.nullToEmpty(renDate.getP_name()));
                ((TextView) findView(headerView, R.id.tv_status_note)).setText(StringUtil.nullToEmpty(renDate.getStatus_txt()));
                //当前期数
                ((TextView) findView(headerView, R.id.tv_rent_now)).setText("当前期数：" + StringUtil.nullToEmpty(renDate.getQishu()));
                ((TextView) findView(headerView, R.id.tv_rent_now_payment)).setText("本期租金：" + StringUtil.nullToEmpty(renDate.getRent_money()));
                //到期时间
                ((TextView) findView(headerView, R.id.tv_rent_now_pay_deadline)).setText("到期时间：" + StringUtil.nullToEmpty(renDate.getEnd_time()));
                ((TextView) findView(headerView, R.id.tv_rent_now_deadline)).setText("续租时间：" + StringUtil.nullToEmpty(renDate.getEnd_pay_time()));

                // Saved into fields so the renew listener reads them at click time.
                orderSn = renDate.getOrder_sn();
                rentType = renDate.getRent_type();

                boolean isTipEmpty = StringUtil.isEmpty(renDate.getTip());
                // Status 0 or 3 counts as "not cancelled" here. The tip row is hidden only when
                // the tip is empty and the status is neither. Example: status 1 with an empty tip
                // hides it, while status 0 with an empty tip shows an empty row.
                boolean isCancelOrder = renDate.getStat() != 0 && renDate.getStat() != 3;
                findView(headerView, R.id.rl_rent_now_tip).setVisibility(isTipEmpty && isCancelOrder ? View.GONE : View.VISIBLE);
                ((TextView) findView(headerView, R.id.tv_rent_now_tip)).setText(StringUtil.nullToEmpty(renDate.getTip()));

                //续租
                findView(headerView, R.id.tv_look_rent_order).setVisibility(renDate.getStat() == 0 || renDate.getStat() == 3 ? View.VISIBLE : View.GONE);
                // Re-set on each response, so it replaces the previous listener. Without an order
                // number a click does nothing.
                findView(headerView, R.id.tv_look_rent_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(orderSn)) {
                            Intent intent = new Intent(IndexRentActivity.this, MyOrderRentListActivity.class);
                            intent.putExtra("order_sn", orderSn);
                            intent.putExtra("rent_type", rentType);
                            startActivity(intent);
                        }
                    }
                });
                //详情
                findView(headerView, R.id.ll_lease_car_note).setOnClickListener(v -> {
                    // More than one rental record opens the full order list. Exactly one opens
                    // that order's detail page.
                    if (response.getData().getRent_date().size() > 1) {
                        startActivity(new Intent(this, MyOrderListActivity.class));
                    } else {
                        Intent intentDetail = new Intent(this, MyOrderDetailActivity.class);
                        intentDetail.putExtra("order_sn", renDate.getOrder_sn());
                        startActivity(intentDetail);
                    }
                });
            }
        }
    }

    @Override
    public void showMyRent(IndexRentMyEntity response) {
        //信用租车授信信息
        IndexRentMyEntity.DataBean dataBean = response.getData();
        if (dataBean != null) {
            // Only an is_auth value of 1 counts as authorized. Any other value, including a later
            // 0, clears the flag.
            isAuth = dataBean.getIs_auth() == 1;
            mobile = dataBean.getMobile();
        }
    }

    /**
     * Every web link opens in LeaseBannerInfoActivity with a title and URL extra.
     */
    private void openWebPage(String title, String targetUrl) {
        Intent mainIndexNewActivity = new Intent(this, LeaseBannerInfoActivity.class);
        mainIndexNewActivity.putExtra("title", title);
        mainIndexNewActivity.putExtra("target_url", targetUrl);
        startActivity(mainIndexNewActivity);
    }

    @Override
    public void hideLoading() {
        // Stops whichever of refresh or load-more is active. In any other state the call does
        // nothing.
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Matches loadRentList except that it calls the presenter's refresh request. Pull-to-refresh
     * uses this one, while the first load and the event use loadRentList.
     */
    private void refreshRentList() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.refreshIndexRent(uid, shopId, page);
    }

    private void loadRentList() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadIndexRent(uid, shopId, page);
    }
}
