/*
 * Shows a list of platform earnings summaries. initViews sets the title and reads the "key" and
 * "platform" extras. initData sets up the refresh layout and the adapter built with platform, then
 * asks the presenter to load earnings for typeKey. The presenter answers through
 * showPlatformEarning, which turns the four periods of the response into labelled rows. onDestroy
 * releases the presenter.
 */
package com.bribeto.emall.module.shoppingGuide;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouPlatformEarningsEntity;
import com.bribeto.emall.module.shoppingGuide.adapter.MyPlatformEarningsAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.MyPlatformEarningActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.MyPlatformEarningActivityView;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 我的渠道收益
 */
public class MyPlatformEarningsActivity extends BaseActivity implements MyPlatformEarningActivityView {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyPlatformEarningsAdapter adapter;
    private MyPlatformEarningActivityPresenter presenter;
    /**
     * Reused on every response: cleared, refilled with four rows, then handed to the adapter.
     */
    private ArrayList<DaoGouPlatformEarningsEntity.DataBean.TodayBean> earnings = new ArrayList<>();
    /**
     * Starts as "", but getStringExtra returns null when the extra is absent, so it may be null
     * when passed to the presenter.
     */
    private String typeKey = "";
    private String platform = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daogou_my_platform_earnings_layout;
    }

    /**
     * Rows come in a fixed order: today, yesterday, this month, last month, each given its display
     * label first. When data is present, all four period beans must be non-null or this throws
     * NullPointerException; a response without data leaves the current list unchanged.
     */
    @Override
    public void showPlatformEarning(DaoGouPlatformEarningsEntity daoGouPlatformEarningsEntity) {
        if (daoGouPlatformEarningsEntity.getData() != null) {
            earnings.clear();
            daoGouPlatformEarningsEntity.getData().getToday().setName("今日概况");
            earnings.add(daoGouPlatformEarningsEntity.getData().getToday());
            daoGouPlatformEarningsEntity.getData().getYesterday().setName("昨日概况");
            earnings.add(daoGouPlatformEarningsEntity.getData().getYesterday());
            daoGouPlatformEarningsEntity.getData().getMonth().setName("本月概况");
            earnings.add(daoGouPlatformEarningsEntity.getData().getMonth());
            daoGouPlatformEarningsEntity.getData().getLast_month().setName("上月概况");
            earnings.add(daoGouPlatformEarningsEntity.getData().getLast_month());
            // The list is cleared before refilling, so repeated responses replace the rows rather
            // than add to them.
            adapter.setNewData(earnings);
        }
    }

    @Override
    protected void initViews() {
        setToolbarTitle("渠道收益");
        setStatusBarFitsSystemWindows();
        // Values read here feed initData: typeKey goes to the presenter and platform goes to the
        // adapter.
        if (getIntent() != null) {
            typeKey = getIntent().getStringExtra("key");
            platform = getIntent().getStringExtra("platform");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if the activity is destroyed before initData creates it.
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void initData() {
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        //刷新
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                srl.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                srl.finishRefresh();
            }
        });
        // Needs platform to be read from the intent already, because the adapter receives it only
        // at construction.
        adapter = new MyPlatformEarningsAdapter(platform);
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // One-column spacing decoration; 15 is passed through JUtils.dpToPx.
        rvList.addItemDecoration(new GridSpacingItemDecoration(1, JUtils.dpToPx(15.0F), true));
        // The activity is passed twice, presumably as the context and as the view that receives
        // showPlatformEarning.
        presenter = new MyPlatformEarningActivityPresenter(this, this);
        // Issued last, after the adapter is bound, because showPlatformEarning calls
        // adapter.setNewData.
        presenter.loadPlatformEarning(typeKey);
    }
}
