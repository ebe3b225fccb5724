/*
 * Shows a paged hot-goods screen: a top banner, a hot-goods list and a two-column
 * recommended-goods grid, all filled from one presenter response. initData wires pull-to-refresh
 * and load-more to the presenter through the shared pageIndex. It sets up both adapters so that a
 * tap opens GoodsDetailActivity, then requests page 1. showHotGoods replaces the hot list on every
 * page, but replaces the grid only on page 1 and appends to it after that. The PageView callbacks
 * end the refresh layout's refresh or load-more state.
 */
package com.bribeto.emall.module.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.entity.EMallHotListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.adapter.NearCityGoodsAdapter;
import com.bribeto.emall.module.main.adapter.SearchHotGoodsAdapter;
import com.bribeto.emall.module.main.presenter.HotGoodsListActivityPresenter;
import com.bribeto.emall.module.main.presenter.HotGoodsListActivityView;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class HotGoodsListActivity extends BaseActivity implements HotGoodsListActivityView, PageView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.rv_hot_list)
    RecyclerView rvHotList;
    @BindView(R.id.rv_rec_goods_list)
    RecyclerView rvRecGoodsList;
    /**
     * Shared by both listeners. It must return to 1 on refresh so that showHotGoods replaces the
     * grid rather than appending to it.
     */
    private int pageIndex = 1;
    private SearchHotGoodsAdapter hotAdapter;
    private NearCityGoodsAdapter nearAdapter;
    private HotGoodsListActivityPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_goods_list_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("热销榜单");
    }

    @Override
    protected void initData() {

        // The listeners read presenter only when they fire. It is assigned further down in this
        // method, before any pull can happen.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after the first load pageIndex is 1, so the first load-more asks for
                // page 2, which showHotGoods appends to the grid.
                pageIndex++;
                presenter.loadHotGoods(pageIndex,false);
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadHotGoods(pageIndex,false);
            }


        });

        hotAdapter = new SearchHotGoodsAdapter(true);
        hotAdapter.bindToRecyclerView(rvHotList);
        // Only the hot list gets an empty view; the recommended grid has none.
        hotAdapter.setEmptyView(createMessageView("无热销商品~"));
        rvHotList.setLayoutManager(new LinearLayoutManager(this));
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each adapter holds a different item type, so each listener casts to its own bean
            // before passing the goods id as "goods_id".
            EMallHotListEntity.DataBean.HotgoodsBean item = (EMallHotListEntity.DataBean.HotgoodsBean) adapter.getData().get(position);
            startActivity(new Intent(this, GoodsDetailActivity.class)
                    .putExtra("goods_id", item.getGoods_id()));
        });

        nearAdapter = new NearCityGoodsAdapter();
        nearAdapter.bindToRecyclerView(rvRecGoodsList);
        rvRecGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), false));
        nearAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCommGoodsBean item = (EMallCommGoodsBean) adapter.getData().get(position);
            startActivity(new Intent(this, GoodsDetailActivity.class)
                    .putExtra("goods_id", item.getGoods_id()));
        });

        presenter = new HotGoodsListActivityPresenter(this, this);
        // Only this first request passes true as the second argument; refresh and load-more pass
        // false.
        presenter.loadHotGoods(pageIndex,true);

    }

    @Override
    public void showHotGoods(EMallHotListEntity homeMenuEntity, int pageNum) {
        // A response with null data changes nothing on screen.
        if (homeMenuEntity.getData() != null) {
            // The banner is shown only when the ad list has at least one entry, and only the first
            // entry's image is loaded.
            ivTopImg.setVisibility((homeMenuEntity.getData().getAd_list() != null && homeMenuEntity.getData().getAd_list().size() > 0) ? View.VISIBLE : View.GONE);
            if (homeMenuEntity.getData().getAd_list() != null && homeMenuEntity.getData().getAd_list().size() > 0) {
                Glide.with(this)
                        .load(homeMenuEntity.getData().getAd_list().get(0).getImg())
                        .placeholder(2131231164)
                        .error(2131231164)
                        .into(ivTopImg);
            }
            // The hot list is replaced whole on every page, so paging only grows the recommended
            // grid: page 1 sets it, and page 2 and later append to it.
            hotAdapter.setNewData(homeMenuEntity.getData().getHotgoods());
            if (pageNum == 1) {
                nearAdapter.setNewData(homeMenuEntity.getData().getRecommend().getData());
            } else {
                nearAdapter.addData(homeMenuEntity.getData().getRecommend().getData());
            }
        }
    }

    @Override
    public void showEmpty() {
        // Ends load-more and puts the layout into its no-more-data state.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void hideLoading() {
        srl.finishLoadMore();
    }

    @Override
    public void showLoading() {
        // This only ends the pull-to-refresh animation, paired with hideLoading, which ends
        // load-more.
        srl.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against the activity being destroyed before initData has assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
