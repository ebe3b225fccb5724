/*
 * Lists rescue stores near a given point and returns the one the user picks. initViews reads lat,
 * lng and the current store id from the Intent and converts the coordinates. initData wires up the
 * refresh layout, the adapter and RescueChooseStorePresenter, then loads page 1. The presenter
 * calls back into showStores and the loading methods, which fill dataList and end the refresh or
 * load-more animation. Picking an open store finishes with RESULT_OK and puts the store, as
 * serializable "site", inside a "bundle" extra.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.RescueIndexEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.rescueMaintenance.adapter.ChooseStoreAdapter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueChooseStorePresenter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueChooseStoreView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 *@description 选择门店
 *
 */


public class RescueChooseStoreActivity extends BaseActivity implements RescueChooseStoreView, PageView{
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Given to the adapter through setNewData. showStores edits this list in place, and item
     * clicks index it by adapter position.
     */
    private ArrayList<RescueIndexEntity.DataBean.DeptlistBean.DataBeanX> dataList = new ArrayList<>();
    private ChooseStoreAdapter adapter;
    private RescueChooseStorePresenter presenter;
    /**
     * Id of the store that is already chosen. It is passed to the adapter, and tapping that store
     * again does nothing.
     */
    private String storeId = "";
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Load more increments this before its request and refresh resets it to 1. Three load-more
     * pulls after a refresh request pages 2, 3 and 4.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rescue_choose_store;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("选择门店");
        if (getIntent() != null) {
            latitude = getIntent().getDoubleExtra("lat",0.0);
            longitude = getIntent().getDoubleExtra("lng",0.0);
            // The result comes back with longitude at index 0 and latitude at index 1, the reverse
            // of the argument order. Without an Intent both values stay 0.0 and are not converted.
            double[] bd09_To_Gps84 = OpenLocalMapUtil.bd09ToGcj02(latitude, longitude);
            latitude = bd09_To_Gps84[1];
            longitude = bd09_To_Gps84[0];
            // A missing or empty id becomes an empty string, so the equals check on item clicks
            // never sees null.
            storeId = StringUtil.defaultIfEmpty(getIntent().getStringExtra("id"),"");
        }
    }

    @Override
    protected void initData() {
        // Both callbacks pass false as the last argument; only the first load in initData passes
        // true.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadStores(String.valueOf(latitude), String.valueOf(longitude), page,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadStores(String.valueOf(latitude), String.valueOf(longitude), page,false);
            }
        });
        adapter = new ChooseStoreAdapter(storeId);
        adapter.bindToRecyclerView(rvList);
        adapter.setEmptyView(createFullMessageView("暂无门店可选~"));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // position indexes dataList directly, which lines up with the rows because the adapter
        // shows dataList.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.iv_phone:
                    CommUtil.getInstance().dialPhone(RescueChooseStoreActivity.this, StringUtil.nullToEmpty(dataList.get(position).getTel()));
                    break;
                case R.id.tv_detail:
                    // Tapping the store that is already selected leaves the screen open and sets
                    // no result.
                    if (storeId.equals(dataList.get(position).getDid())){
                        return;
                    }
                    // door_status 1 is the only value that lets a store be returned; any other
                    // value shows 该门店休息中 (this store is resting).
                    if (dataList.get(position).getDoor_status() == 1){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("site", dataList.get(position));
                        intent.putExtra("bundle", bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        ToastUtils.show("该门店休息中");
                    }
                    break;
            }

        });
        adapter.setNewData(dataList);
        presenter = new RescueChooseStorePresenter(this,this);
        page = 1;
        // The presenter is created just before this first call; the listener set earlier only uses
        // it when the user pulls.
        presenter.loadStores(String.valueOf(latitude), String.valueOf(longitude), page,true);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if the screen is destroyed before initData runs.
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showStores(RescueIndexEntity indexEntity,int page) {
        if (indexEntity.getData() != null) {
            if (page <= 1) {
                dataList.clear();
            }
            dataList.addAll(indexEntity.getData().getDeptlist().getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        // Marks that no more pages exist, which stops further load-more pulls.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showLoading() {
        // Ends the pull-to-refresh animation.
        srl.finishRefresh();
    }

    @Override
    public void hideLoading() {
        // Ends the load-more animation.
        srl.finishLoadMore();
    }

}
