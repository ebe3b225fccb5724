/*
 * Shows one category's ranked goods as a paged list with pull-to-refresh and load-more. initView
 * reads the category id from the arguments, sets up the refresh layout and adapter, creates the
 * presenter and asks it for page 1. The presenter answers through showHotSellRank, showLoading,
 * hideLoading and showEmpty. The page and sortType fields are shared by every load path: the
 * refresh gestures, setSortType and lazyLoad, which takes sortType from the host
 * HotSellRankActivity's current tab. The three header tabs only recolour themselves and cycle
 * their arrow icons.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.entity.DaoGouPddHotSellRankEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.adapter.HomeRecommendGoodsListAdapter;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.HotSellRankActivity;
import com.bribeto.emall.module.shoppingGuide.presenter.HotSellRankFragmentPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.HotSellRankFragmentView;
import com.bribeto.emall.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class HotSellRankFragment extends BaseFragment implements HotSellRankFragmentView, PageView {

    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.iv_type_2_up)
    ImageView ivType2Up;
    @BindView(R.id.iv_type_2_down)
    ImageView ivType2Down;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.tv_type_3)
    TextView tvType3;
    @BindView(R.id.iv_type_3_up)
    ImageView ivType3Up;
    @BindView(R.id.iv_type_3_down)
    ImageView ivType3Down;
    @BindView(R.id.ll_type_3)
    LinearLayout llType3;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private HomeRecommendGoodsListAdapter adapter;
    private HotSellRankFragmentPresenter presenter;

    /**
     * Set in initView so that lazyLoad does not call the presenter before initView has created it.
     */
    private boolean initialized = false;
    private String classId = "";
    private int page = 1;
    private int sortType = 0;
    private int type2SortState = 0;//0默认排序 1升序 2降序
    private int type3SortState = 0;//0默认排序 1升序 2降序
    /**
     * Kept in step with the adapter's rows so that an item click can look up the goods id by
     * adapter position.
     */
    private ArrayList<DaoGouPddGoodsListItemEntity> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_sell_rank;
    }

    /**
     * Left empty; the first request is made at the end of initView instead.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Ends the pull-to-refresh animation; the null check covers presenter callbacks that arrive
     * after unbind has set srl to null.
     */
    @Override
    public void showLoading() {
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    /**
     * Ends the load-more animation, with the same null guard as showLoading.
     */
    @Override
    public void hideLoading() {
        if (srl != null) {
            srl.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created in initView, so this assumes initView has run for this view.
        presenter.onDestroy();
    }

    @OnClick({R.id.tv_type_1, R.id.ll_type_2, R.id.ll_type_3})
    public void onViewClicked(View view) {
        // Each header view maps to a tab index for selectTab: the plain first tab is 0, and the
        // two sortable tabs are 1 and 2.
        switch (view.getId()) {
            case R.id.tv_type_1:
                selectTab(0);
                break;
            case R.id.ll_type_2:
                selectTab(1);
                break;
            case R.id.ll_type_3:
                selectTab(2);
                break;
        }
    }

    @Override
    protected void initView() {
        initialized = true;
        LogUtil.logError("hot", "initView");
        if (getArguments() != null) {
            // classId stays "" when the fragment was given no arguments.
            classId = getArguments().getString("class_id");
        }
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        // Refresh restarts at page 1 and load-more advances the page, for example from 2 to 3.
        // Both reuse the current sortType and classId and pass false as the last argument, while
        // the initial load and tab-change loads pass true.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadHotSellRank(page, sortType, classId, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadHotSellRank(page, sortType, classId, false);
            }
        });
        adapter = new HomeRecommendGoodsListAdapter();
        adapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Requires the host to be a BaseActivity; the message view is shown while the adapter has
        // no rows.
        adapter.setEmptyView(((BaseActivity) getActivity()).createFullMessageView("暂无数据~"));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes goodsList, which showHotSellRank fills in the same order as the
            // adapter.
            startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("id", goodsList.get(position).getGoods_id()));
        });
        presenter = new HotSellRankFragmentPresenter(getContext(), this);
        // Issued last so that the adapter and listeners exist before any result comes back.
        presenter.loadHotSellRank(page, sortType, classId, true);
    }

    @Override
    public void showEmpty() {
        if (srl != null) {
            // Tells the layout there is no more data, so load-more is no longer offered.
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogUtil.logError("hot", "onVisible");
        // Reloads only when the host's current tab differs from the sort type already loaded. With
        // sortType 0 and the host on tab 2, page becomes 1, sortType becomes 2 and a forced load
        // is requested; coming back to the same tab triggers nothing.
        if (initialized) {
            if (sortType != ((HotSellRankActivity) getActivity()).getCurrentTab()) {
                page = 1;
                sortType = ((HotSellRankActivity) getActivity()).getCurrentTab();
                presenter.loadHotSellRank(page, sortType, classId, true);
            }
        }
    }

    /**
     * Packs the category id and name into the arguments Bundle that initView reads back.
     */
    public static HotSellRankFragment newInstance(String id, String className) {
        HotSellRankFragment frag = new HotSellRankFragment();
        Bundle args = new Bundle();
        args.putString("class_id", id);
        args.putString("class_name", className);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void showHotSellRank(DaoGouPddHotSellRankEntity daoGouPddHotSellRankEntity) {
        // A response without data leaves both the list and the page unchanged.
        if (daoGouPddHotSellRankEntity.getData() != null) {
            // Page 1 replaces the rows in both goodsList and the adapter; later pages append, so
            // page 2's items follow page 1's.
            if (page == 1) {
                goodsList.clear();
                adapter.setNewData(null);
            }
            goodsList.addAll(daoGouPddHotSellRankEntity.getData().getGoods_list().getData());
            adapter.addData(daoGouPddHotSellRankEntity.getData().getGoods_list().getData());
        }
    }

    /**
     * Switches the sort order from outside and reloads from page 1. The presenter must already
     * exist, so this is only valid after initView.
     */
    public void setSortType(int type) {
        sortType = type;
        page = 1;
        presenter.loadHotSellRank(page, sortType, classId, true);
    }

    /**
     * Highlights the chosen tab in color_333 and dims the others to color_d8. Choosing a tab
     * resets the other sortable tab's state and arrows to their defaults.
     */
    private void selectTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                tvType1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d8));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d8));
                ivType2Up.setImageResource(R.drawable.ic_up_default);
                ivType2Down.setImageResource(R.drawable.ic_down_default);
                type2SortState = 0;
                ivType3Up.setImageResource(R.drawable.ic_up_default);
                ivType3Down.setImageResource(R.drawable.ic_down_default);
                type3SortState = 0;
                break;
            case 1:
                tvType1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d8));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d8));
                ivType3Up.setImageResource(R.drawable.ic_up_default);
                ivType3Down.setImageResource(R.drawable.ic_down_default);
                type3SortState = 0;
                // Each click on this tab cycles the state from 0 to 1 to 2 and back to 0. Three
                // clicks in a row light the up arrow, then the down arrow, then neither.
                if (type2SortState == 0) {
                    type2SortState = 1;
                    ivType2Up.setImageResource(R.drawable.ic_up_selected);
                    ivType2Down.setImageResource(R.drawable.ic_down_default);
                } else if (type2SortState == 1) {
                    type2SortState = 2;
                    ivType2Up.setImageResource(R.drawable.ic_up_default);
                    ivType2Down.setImageResource(R.drawable.ic_down_selected);
                } else if (type2SortState == 2) {
                    type2SortState = 0;
                    ivType2Up.setImageResource(R.drawable.ic_up_default);
                    ivType2Down.setImageResource(R.drawable.ic_down_default);
                }
                break;
            case 2:
                tvType1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d8));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d8));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
                ivType2Up.setImageResource(R.drawable.ic_up_default);
                ivType2Down.setImageResource(R.drawable.ic_down_default);
                type2SortState = 0;
                // The same three-step cycle as the second tab, applied to the third tab's state
                // and arrows.
                if (type3SortState == 0) {
                    type3SortState = 1;
                    ivType3Up.setImageResource(R.drawable.ic_up_selected);
                    ivType3Down.setImageResource(R.drawable.ic_down_default);
                } else if (type3SortState == 1) {
                    type3SortState = 2;
                    ivType3Up.setImageResource(R.drawable.ic_up_default);
                    ivType3Down.setImageResource(R.drawable.ic_down_selected);
                } else if (type3SortState == 2) {
                    type3SortState = 0;
                    ivType3Up.setImageResource(R.drawable.ic_up_default);
                    ivType3Down.setImageResource(R.drawable.ic_down_default);
                }
                break;
        }
    }


}
