/*
 * Shows a shop's goods grouped by category, with a category list that drives a paged,
 * pull-to-refresh goods list. initView reads the shop id and back-button flag from the arguments,
 * wires the refresh layout and both adapters, then asks the presenter for the first load. The
 * presenter answers through showShopCats, showCatGoods and the loading callbacks. shopId, catId,
 * page and goodsList are shared state: refresh, load-more and a category tap each reset or advance
 * them before calling loadShopGoods. Tapping a goods row opens its detail screen, and tapping the
 * search text opens search for this shop.
 */
package com.bribeto.emall.module.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.entity.EMallShopCatsEntity;
import com.bribeto.emall.entity.EMallShopCatsGoodsEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.SearchActivity;
import com.bribeto.emall.module.main.adapter.ShopGoodsClassifyAdapter;
import com.bribeto.emall.module.main.adapter.ShopGoodsClassifyGoodsAdapter;
import com.bribeto.emall.module.main.presenter.ShopGoodsClassifyFragmentPresenter;
import com.bribeto.emall.module.main.presenter.ShopGoodsClassifyFragmentView;
import com.bribeto.emall.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ShopGoodsClassifyFragment extends BaseFragment implements ShopGoodsClassifyFragmentView, PageView {
    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_cat_list)
    RecyclerView rvCatList;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private ShopGoodsClassifyFragmentPresenter presenter;
    private ShopGoodsClassifyAdapter catAdapter;
    private ShopGoodsClassifyGoodsAdapter goodsAdapter;

    /**
     * Stays empty when the fragment has no arguments, and is sent to the presenter as is.
     */
    private String shopId="";
    private boolean showBack;
    /**
     * Accumulated goods handed to goodsAdapter; showCatGoods reassigns it to the result of
     * mergeGoods, which is the same list instance.
     */
    private ArrayList<EMallCommGoodsBean> goodsList=new ArrayList<>();
    /**
     * One-based page index: load-more increments it, while refresh and a category tap reset it to
     * 1.
     */
    private int page=1;
    /**
     * Zero until showShopCats or a category tap sets it, so the very first request is sent with
     * category 0.
     */
    private int catId=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods_classify_layout;
    }

    @Override
    protected void initView() {
        // Lets ImmersionBar offset the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this,toolbar);
        if(getArguments()!=null){
            shopId=getArguments().getString("shop_id","");
            showBack=getArguments().getBoolean("isShowBack",false);
            ibBack.setVisibility(showBack?View.VISIBLE:View.GONE);
            // The listener is attached whenever arguments exist, but the button can only be tapped
            // when showBack made it visible.
            ibBack.setOnClickListener(v -> getActivity().finish());
        }

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadShopGoods(shopId,catId,page,false,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the list before the request so stale rows vanish at once; the reload
                // keeps the current catId.
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                page=1;
                presenter.loadShopGoods(shopId,catId,page,false,false);
            }
        });

        catAdapter=new ShopGoodsClassifyAdapter();
        catAdapter.bindToRecyclerView(rvCatList);
        rvCatList.setLayoutManager(new LinearLayoutManager(requireContext()));
        catAdapter.setEmptyView(((BaseActivity)requireActivity()).createMessageView("无分类"));
        catAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Switching category resets paging, clears the shown goods and lifts any earlier
            // no-more-data state, so load-more works again in the new category.
            catId=((EMallShopCatsEntity.DataBean)adapter.getData().get(position)).getCat_id();
            catAdapter.setSelectedPosition(position);
            page=1;
            goodsList.clear();
            goodsAdapter.notifyDataSetChanged();
            srl.setNoMoreData(false);
            // Passes true as the fourth flag, as the first load does, whereas refresh and
            // load-more pass false.
            presenter.loadShopGoods(shopId,catId,page,true,false);
        });


        goodsAdapter=new ShopGoodsClassifyGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        goodsAdapter.setEmptyView(((BaseActivity)requireActivity()).inflateView(requireContext(), R.layout.empty_shop_goods_layout));
        rvGoodsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCommGoodsBean goodsBean=(EMallCommGoodsBean)adapter.getData().get(position);
            startActivity(new Intent(requireContext(), GoodsDetailActivity.class).putExtra("goods_id",goodsBean.getGoods_id()));
        });

        // Created after both adapters exist, because its callbacks write into them.
        presenter=new ShopGoodsClassifyFragmentPresenter(requireContext(),this);
        presenter.loadShopGoods(shopId,catId,page,true,true);
    }

    /**
     * The bundle keys must match the ones initView reads back.
     */
    public static ShopGoodsClassifyFragment newInstance(String shopId, boolean isShowBack){
        ShopGoodsClassifyFragment fragment=new ShopGoodsClassifyFragment();
        Bundle bundle=new Bundle();
        bundle.putString("shop_id",shopId);
        bundle.putBoolean("isShowBack",isShowBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void showLoading() {
        // Ends the pull-to-refresh animation.
        srl.finishRefresh();
    }

    @Override
    public void hideLoading() {
        // Ends the load-more footer animation while still allowing further pages.
        srl.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        // Ends load-more and marks the list as finished, so later pulls do not call onLoadMore
        // until a category tap clears the flag.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showShopCats(EMallShopCatsEntity entity) {
        // On a non-empty list the first category becomes catId and is highlighted; a null or empty
        // list leaves the adapter and catId untouched.
        if(entity.getData()!=null && !entity.getData().isEmpty()){
            catId=entity.getData().get(0).getCat_id();
            catAdapter.setNewData(entity.getData());
            catAdapter.setSelectedPosition(0);
        }
    }

    @Override
    public void showCatGoods(EMallShopCatsGoodsEntity entity, int page) {
        // The search hint comes from the response, falling back to a default label when the
        // placeholder is empty.
        tvSearch.setText(StringUtil.defaultIfEmpty(entity.getData().getPlaceholder(),"搜索"));
        // A first page replaces the list instead of being appended to it.
        if(page==1){
            goodsList.clear();
        }
        // Only goods whose id is not already shown get appended; for example, shown ids [1,2] plus
        // page ids [2,3] give [1,2,3].
        goodsList=mergeGoods(goodsList,entity.getData().getData());
        goodsAdapter.setNewData(goodsList);
    }

    /**
     * Appends each newData item whose goods id was not in oldData before the call, then returns
     * oldData itself. Ids are collected only once, so two equal ids inside newData are both added.
     * For any goods to be added, oldData and newData must be non-null.
     */
    public static ArrayList<EMallCommGoodsBean> mergeGoods(ArrayList<EMallCommGoodsBean> oldData, List<EMallCommGoodsBean> newData) {
        // 获取所有已存在的goods id
        List<Object> existingIds = new ArrayList<>();
        if(oldData!=null){
            // Streams need API 24 (N), so older devices take the loop; both branches yield the
            // same id list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 使用Java 8的Stream API获取所有已存在的goods id
                existingIds = oldData.stream()
                        .map(EMallCommGoodsBean::getGoods_id)
                        .collect(Collectors.toList());
            } else {
                // 使用循环获取所有已存在的goods id
                for (EMallCommGoodsBean goods : oldData) {
                    existingIds.add(goods.getGoods_id());
                }
            }
        }

        // 添加新的goods，如果id已存在则跳过
        for (EMallCommGoodsBean goods : newData) {
            // contains compares with equals over the whole id list, so the cost grows with old
            // size times new size.
            if (!existingIds.contains(goods.getGoods_id())) {
                oldData.add(goods);
            }
        }
        return oldData;
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_search:
                // The keyword is whatever tvSearch currently shows, which is the placeholder or
                // the default label.
                startActivity(new Intent(requireContext(), SearchActivity.class).putExtra("shop_id",shopId).putExtra("keyword",tvSearch.getText().toString()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the fragment is destroyed before initView ran.
        if(this.presenter!=null){
            this.presenter.onDestroy();
        }
    }
}
