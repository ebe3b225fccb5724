/*
 * Shows one category page: a four-column grid of subcategories on top and the category's goods
 * below, as a list or a two-column grid, with tabs for default, price and sales order. initView
 * registers for EventBus, reads the category id and name, wires refresh and load-more, builds the
 * three adapters and the presenter, then calls selectTab(0) to load page 1. Every load goes
 * through presenter.loadGoods with pageNumber, classId and sortOrder. The presenter answers
 * through showGoods, which refills the subcategories on page 1 and appends goods to the adapter
 * for the current mode. Login and logout events reload page 1, and onDestroyView unregisters and
 * ends the presenter.
 */
package com.bribeto.emall.module.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.adapter.HomeCommClassAdapter;
import com.bribeto.emall.module.main.adapter.HomeRecommendGoodsAdapter;
import com.bribeto.emall.module.main.adapter.HomeRecommendGoodsListAdapter;
import com.bribeto.emall.module.main.presenter.HomeCommClassFragmentPresenter;
import com.bribeto.emall.module.main.presenter.HomeCommClassFragmentView;
import com.bribeto.emall.module.shoppingGuide.ClassGoodsListActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCommClassFragment extends BaseFragment implements HomeCommClassFragmentView, PageView {

    /**
     * Holds the subcategory grid that showGoods refills from sub_cat on each first page.
     */
    @BindView(R.id.rv_top_grid)
    RecyclerView rvTopGrid;

    @BindView(R.id.rvList)
    RecyclerView rvGoodsList;

    @Nullable
    @BindView(R.id.rv_grid)
    RecyclerView rvGoodsGrid;

    //模块数据
    private HomeCommClassAdapter commClassAdapter;
    //商品列表
    private HomeRecommendGoodsListAdapter goodsListAdapter;
    //商品九宫格
    private HomeRecommendGoodsAdapter goodsGridAdapter;

    @BindView(R.id.comm_class_srl)
    SmartRefreshLayout commClassSrl;

    private HomeCommClassFragmentPresenter presenter;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.iv_type2_up)
    ImageView ivType2Up;
    @BindView(R.id.iv_type2_down)
    ImageView ivType2Down;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.iv_type3_up)
    ImageView ivType3Up;
    @BindView(R.id.iv_type3_down)
    ImageView ivType3Down;
    @BindView(R.id.iv_show_model)
    ImageView ivShowModel;

    /**
     * Reset to 1 by every tab choice, every refresh and both login events; showGoods treats page 1
     * as "start over".
     */
    private int pageNumber = 1;
    private String classId = ""; //分类ID
    private String className = "";//分类名称
    /**
     * viewInitialized and hasBecomeVisible let initView and lazyLoad work out which of them runs
     * second; that one schedules the delayed reload.
     */
    private boolean viewInitialized = false;
    private boolean hasBecomeVisible = false;
    private String sortOrder = ""; //排序 price_asc(价格从低到高), price_desc(价格从高到低), sale_asc(销量从低到高), sale_desc(销量从高到低)
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;

    /**
     * Each cycles 0 → 1 → 2 → 0 across taps (none, ascending, descending); choosing one tab resets
     * the other to 0, so at most one is nonzero.
     */
    private int priceSortState = 0;     //价格的升序降序状态
    private int salesSortState = 0;     //销量的升序降序状态
    /**
     * Decides which of the two goods adapters showGoods appends to.
     */
    private boolean isListMode = true;  //列表/九宫格显示标记   默认列表显示

    //选择指定的分类
    @OnClick({R.id.tv_type1, R.id.ll_type2, R.id.ll_type3, R.id.iv_show_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type1: //综合

                selectTab(0);

                break;
            case R.id.ll_type2: //价格

                selectTab(1);

                break;
            case R.id.ll_type3: //销量

                selectTab(2);

                break;
            case R.id.iv_show_model:  //显示样式切换  九宫格和列表切换
                selectTab(3);


                break;
        }
    }

    /**
     * Tabs 0 to 2 restyle the headers and arrows, set sortOrder and reload from page 1; tab 3 only
     * swaps the layout and requests nothing.
     */
    private void selectTab(int tabPos){
        switch (tabPos){

            case 0:

                // Default order clears both sort states, so the next price or sales tap starts
                // from ascending.
                sortOrder = "";
                tvType1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvType1.setTextColor(ContextCompat.getColor(getContext(), 2131099648));

                tvType2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                tvType3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                ivType2Up.setImageResource(2131231366);
                ivType2Down.setImageResource(2131231363);
                priceSortState = 0;
                ivType3Up.setImageResource(2131231366);
                ivType3Down.setImageResource(2131231363);
                salesSortState = 0;

                pageNumber = 1;
                presenter.loadGoods(pageNumber, classId, "", sortOrder, 0);

                break;
            case 1:

                tvType1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvType1.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                tvType2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), 2131099648));
                tvType3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                ivType3Up.setImageResource(2131231366);
                ivType3Down.setImageResource(2131231363);
                salesSortState = 0;
                // Example: first price tap sends "price_asc" (state 1), second sends "price_desc"
                // (state 2), third sends "" and returns to state 0.
                if (priceSortState == 0) {   //价格升序 默认状态
                    sortOrder = "price_asc";
                    priceSortState = 1;
                    ivType2Up.setImageResource(2131231367);
                    ivType2Down.setImageResource(2131231363);
                } else if (priceSortState == 1) {  //价格降序
                    sortOrder = "price_desc";
                    priceSortState = 2;
                    ivType2Up.setImageResource(2131231366);
                    ivType2Down.setImageResource(2131231364);
                } else if (priceSortState == 2){                    //默认
                    sortOrder = "";
                    priceSortState = 0;
                    ivType2Up.setImageResource(2131231366);
                    ivType2Down.setImageResource(2131231363);
                }
                // Resetting the page makes showGoods clear the old items before adding the newly
                // sorted ones.
                pageNumber = 1;
                presenter.loadGoods(pageNumber, classId, "", sortOrder, 0);


                break;
            case 2:
                tvType1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvType1.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                tvType2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                tvType3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), 2131099648));
                ivType2Up.setImageResource(2131231366);
                ivType2Down.setImageResource(2131231363);
                priceSortState = 0;
                // Same three-step cycle as price: "sale_asc", then "sale_desc", then "".
                if (salesSortState == 0) {   //销量升序 默认状态
                    sortOrder = "sale_asc";
                    salesSortState = 1;
                    ivType3Up.setImageResource(2131231367);
                    ivType3Down.setImageResource(2131231363);
                } else if (salesSortState == 1) {  //销量降序
                    sortOrder = "sale_desc";
                    salesSortState = 2;
                    ivType3Up.setImageResource(2131231366);
                    ivType3Down.setImageResource(2131231364);
                } else if (salesSortState == 2){                    //默认
                    sortOrder = "";
                    salesSortState = 0;
                    ivType3Up.setImageResource(2131231366);
                    ivType3Down.setImageResource(2131231363);
                }
                pageNumber = 1;
                presenter.loadGoods(pageNumber, classId, "", sortOrder, 0);

                break;
            case 3:

                // No reload; the items already loaded move to the other view.
                isListMode = !isListMode;

                //在列表和九宫格之间切换
                updateGoodsLayout();

                break;
        }
    }

    /**
     * Shows one RecyclerView, hides the other, and hands the items of the adapter that was visible
     * to the one becoming visible. showGoods fills only the current mode's adapter, so without
     * this copy a toggle would show an empty or stale view.
     */
    private void updateGoodsLayout() {
        if (isListMode){
            rvGoodsList.setVisibility(View.VISIBLE);
            rvGoodsGrid.setVisibility(View.GONE);

            ivShowModel.setImageResource(2131231372);

            goodsListAdapter.setNewData(goodsGridAdapter.getData());
        }else{
            rvGoodsList.setVisibility(View.GONE);
            rvGoodsGrid.setVisibility(View.VISIBLE);

            ivShowModel.setImageResource(2131231421);

            goodsGridAdapter.setNewData(goodsListAdapter.getData());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_comm_class_layout;
    }


    /**
     * Called by the presenter; it ends the pull-to-refresh animation. The null check covers a call
     * while the refresh layout field is unset.
     */
    @Override
    public void showLoading() {
        if (commClassSrl != null){
            commClassSrl.finishRefresh();
        }
    }

    /**
     * Ends the load-more animation, with the same null guard.
     */
    @Override
    public void hideLoading() {
        if (commClassSrl != null){
            commClassSrl.finishLoadMore();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register in initView, so each built view is registered exactly once.
        EventBus.getDefault().unregister(this);

        presenter.onDestroy();
    }

    //登录成功通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.LoginSuccess event){
        pageNumber = 1;
        presenter.loadGoods(pageNumber, classId, "", sortOrder, 0);
    }


    @Override
    protected void initView() {

        EventBus.getDefault().register(this);

        // class_id is read as a string, as newInstance stores it.
        if (getArguments() != null){
            classId = getArguments().getString("class_id");
            className = getArguments().getString("class_name");
            LogUtil.logInfo("参数", className);
        }


        commClassSrl.setEnableRefresh(true);
        commClassSrl.setEnableLoadMore(true);
        commClassSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Any page above 1 makes showGoods append rather than clear.
                pageNumber++;
                presenter.loadGoods(pageNumber, classId, "", sortOrder, 0);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNumber = 1;
                presenter.loadGoods(pageNumber, classId, "", sortOrder, 0);

            }
        });


        commClassAdapter = new HomeCommClassAdapter();
        commClassAdapter.bindToRecyclerView(rvTopGrid);
        rvTopGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The subcategory's id goes out as a string, with special_type 1.
        commClassAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getContext(), ClassGoodsListActivity.class)
                .putExtra("special_name", commClassAdapter.getData().get(position).getCat_name())
                .putExtra("special_value", "" + commClassAdapter.getData().get(position).getCat_id())
                .putExtra("special_type", 1)));

        //商品列表Adapter
        goodsListAdapter = new HomeRecommendGoodsListAdapter();
        goodsListAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                .putExtra("id", goodsListAdapter.getData().get(position).getGoods_id())
                .putExtra("platform", goodsListAdapter.getData().get(position).getPlatform())));

        //商品九宫格Adapter
        goodsGridAdapter = new HomeRecommendGoodsAdapter();
        goodsGridAdapter.bindToRecyclerView(rvGoodsGrid);
        rvGoodsGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvGoodsGrid.addItemDecoration(new SpaceItemDecoration(2, JUtils.dpToPx(10.0F)));
        goodsGridAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                .putExtra("id", ((DaoGouPddGoodsListItemEntity)adapter.getData().get(position)).getGoods_id())));


        // Called once here with isListMode true: shows the list, hides the grid, and copies the
        // still empty grid data.
        updateGoodsLayout();


        // Must exist before the selectTab(0) call below, which calls presenter.loadGoods directly.
        presenter = new HomeCommClassFragmentPresenter(getContext(), this);


        // True only when lazyLoad saw the page visible before the view existed; the default tab
        // then reloads again after 1000 ms unless a sort was chosen meanwhile.
        if (hasBecomeVisible && !viewInitialized){
            commClassSrl.autoRefreshAnimationOnly();
            commClassSrl.postDelayed(() -> {
                if (priceSortState == 0 && salesSortState == 0) {
                    selectTab(0);
                }
            }, 1000);
        }

        // Set before the first load so a later lazyLoad sees the view as ready.
        viewInitialized = true;
        selectTab(0);


    }


    /**
     * Ends load-more and marks that no more data remains.
     */
    @Override
    public void showEmpty() {
        if (commClassSrl != null){
            commClassSrl.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogUtil.logInfo("connClass", "可见");
        // The first time the page becomes visible with its view built, the default tab reloads
        // after 1000 ms unless a price or sales sort was chosen meanwhile; later calls skip this.
        if (viewInitialized && !hasBecomeVisible){
            if (commClassSrl != null){
                commClassSrl.autoRefreshAnimationOnly();
                commClassSrl.postDelayed(() -> {
                    if (priceSortState == 0 && salesSortState == 0) {
                        selectTab(0);
                    }
                }, 1000);
            }
        }
        hasBecomeVisible = true;


    }

    /**
     * Intentionally empty: loads start from initView, lazyLoad and the tab, refresh and event
     * handlers.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Puts both values under the "class_id" and "class_name" argument keys read in initView.
     */
    public static HomeCommClassFragment newInstance(String special_value, String special_name) {
        HomeCommClassFragment classFragment = new HomeCommClassFragment();
        Bundle args = new Bundle();
        args.putString("class_id", special_value);
        args.putString("class_name", special_name);
        classFragment.setArguments(args);
        return classFragment;
    }

    //退出登录成功通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.ExitLoginSuccess event){
        // Same reload as after login: page 1 with the current sort.
        pageNumber = 1;
        presenter.loadGoods(pageNumber, classId, "", sortOrder, 0);
    }

    @Override
    public void showGoods(DaoGouPddGoodsListEntity goodsFirstEntity) {
        // A response without data leaves everything shown as it was, including on page 1.
        if (goodsFirstEntity.getData() == null) {
            return;
        }

        // On page 1 the subcategories are replaced and both goods adapters are emptied, so neither
        // keeps items from an earlier sort that a later toggle would copy.
        if (pageNumber == 1){
            commClassAdapter.getData().clear();
            // A null sub_cat leaves the top grid empty rather than failing.
            if (goodsFirstEntity.getData().getSub_cat() != null) {
                commClassAdapter.getData().addAll(goodsFirstEntity.getData().getSub_cat());
            }
            commClassAdapter.notifyDataSetChanged();

            goodsListAdapter.setNewData(null);
            goodsGridAdapter.setNewData(null);
        }

        // Example: page 2 in grid mode appends only to goodsGridAdapter; the list adapter stays
        // empty until a toggle copies the grid's items into it.
        if (isListMode){
            goodsListAdapter.addData(goodsFirstEntity.getData().getGoods_list().getData());
        }else{
            goodsGridAdapter.addData(goodsFirstEntity.getData().getGoods_list().getData());
        }

    }
}
