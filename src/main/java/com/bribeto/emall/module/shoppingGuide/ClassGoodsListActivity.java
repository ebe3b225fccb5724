/*
 * Shows a paged, sortable list of goods as either a one-column list or a two-column grid,
 * requesting pages through a presenter and filling the adapters when results come back. The
 * "special_type" intent extra picks the source: with 0 the sort bar is hidden and
 * loadSpecialGoodsList is called with a category id, and with 1 loadGoodsList is called with a
 * special id and the current sort order. The page counter, sort state and listMode flag are shared
 * by the refresh and load-more callbacks, the filter taps and the result callbacks. Page must
 * therefore be set before each request: 1 for a refresh or a new sort, or incremented for load
 * more. Results are appended only to the adapter that is showing, and switching modes copies its
 * data to the other adapter.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.entity.DaoGouPddSpecialGoodsListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.adapter.HomeRecommendGoodsAdapter;
import com.bribeto.emall.module.main.adapter.HomeRecommendGoodsListAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.ClassGoodsListActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.ClassGoodsListActivityView;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ClassGoodsListActivity extends BaseActivity implements ClassGoodsListActivityView, PageView {

    @BindView(R.id.iv_top_activity)
    ImageView ivTopActivity;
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
    @BindView(R.id.iv_show_model)
    ImageView ivShowModel;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srlList)
    SmartRefreshLayout srlList;
    @BindView(R.id.rv_goods_grid)
    RecyclerView rvGoodsGrid;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Adapter for the one-column mode; both adapters hold items that the click handlers cast to
     * DaoGouPddGoodsListItemEntity.
     */
    private HomeRecommendGoodsListAdapter goodsListAdapter;
    private HomeRecommendGoodsAdapter goodsGridAdapter;

    /**
     * Created near the end of initData, just before selectFilter(0) makes the first request
     * through it.
     */
    private ClassGoodsListActivityPresenter presenter;

    /**
     * 1-based number of the last requested page; the result callbacks treat 1 as "replace all
     * items" and any higher value as "append".
     */
    private int page = 1;

    //排序类型
    private String sortOrder = "";
    /**
     * Each price tap moves this through 0 → 1 → 2 → 0, and it returns to 0 whenever another sort
     * tab is chosen.
     */
    private int priceSortState = 0;//0默认，1升序，2降序
    private int saleSortState = 0;//0默认，1升序，2降序

    //显示模式
    private boolean listMode = true;

    private int specialType = 0;//0无筛选，1有筛选
    /**
     * Filled from the "special_value" extra when specialType is 0; specialId takes the same extra
     * when it is 1.
     */
    private String categoryId = "";
    private String specialId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_goods_list;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();

        // Any value other than 0 or 1 leaves both ids empty, and then no branch in selectFilter or
        // the refresh listener sends a request.
        specialType = getIntent().getIntExtra("special_type", 0);
        if (specialType == 0) {
            llFilter.setVisibility(View.GONE);

            categoryId = getIntent().getStringExtra("special_value");
        }else if (specialType == 1){
            llFilter.setVisibility(View.VISIBLE);
            // In this mode the banner stays hidden; in mode 0 showSpecialGoodsList decides its
            // visibility from the returned banner image.
            ivTopActivity.setVisibility(View.GONE);

            specialId = getIntent().getStringExtra("special_value");
            String specialName = getIntent().getStringExtra("special_name");
            // Falls back to a fixed title when the caller passes no special name.
            toolbarTitle.setText(StringUtil.isEmpty(specialName) ? "专题页" : specialName);
        }
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(null);

        srlList.setEnableRefresh(true);
        srlList.setEnableLoadMore(true);
        // Load more increments page before requesting, so results are appended; refresh resets
        // page to 1, so the result callback clears both adapters first. Both keep the current
        // sortOrder and pass false as the final flag, where selectFilter passes true.
        srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                if (specialType == 1)
                    presenter.loadGoodsList(page, specialId, "",sortOrder,0, false);
                if (specialType == 0)
                    presenter.loadSpecialGoodsList(page, categoryId, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (specialType == 1)
                    presenter.loadGoodsList(page, specialId, "",sortOrder,0, false);
                if (specialType == 0)
                    presenter.loadSpecialGoodsList(page, categoryId, false);
            }
        });

        goodsListAdapter = new HomeRecommendGoodsListAdapter();
        goodsListAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(ClassGoodsListActivity.this));
        goodsListAdapter.setEmptyView(createFullMessageView("暂无数据~"));
        // The tapped item is read from the adapter's own data at that position, and its goods_id
        // and platform are passed to GoodsDetailActivity.
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, GoodsDetailActivity.class)
                .putExtra("id", ((DaoGouPddGoodsListItemEntity) adapter.getData().get(position)).getGoods_id())
                .putExtra("platform", ((DaoGouPddGoodsListItemEntity) adapter.getData().get(position)).getPlatform())));

        goodsGridAdapter = new HomeRecommendGoodsAdapter();
        goodsGridAdapter.bindToRecyclerView(rvGoodsGrid);
        // Two columns with 10dp spacing between the cells.
        rvGoodsGrid.setLayoutManager(new GridLayoutManager(ClassGoodsListActivity.this, 2));
        rvGoodsGrid.addItemDecoration(new SpaceItemDecoration(2, JUtils.dpToPx(10.0F)));
        goodsGridAdapter.setEmptyView(createFullMessageView("暂无数据~"));
        goodsGridAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, GoodsDetailActivity.class)
                .putExtra("id", ((DaoGouPddGoodsListItemEntity) adapter.getData().get(position)).getGoods_id())
                .putExtra("platform", ((DaoGouPddGoodsListItemEntity) adapter.getData().get(position)).getPlatform())));

        // Runs before any data arrives: listMode starts true, so the list is shown and is given
        // the grid's still-empty data.
        applyListMode();

        presenter = new ClassGoodsListActivityPresenter(this, this);

        // Issues the first request with the default order and page 1.
        selectFilter(0);
    }

    /**
     * Position 0 is the default order, 1 is price, 2 is sales and 3 toggles list or grid.
     * Positions 0 to 2 recolour the tabs, reset page to 1 and request again, while 3 only switches
     * the display.
     */
    private void selectFilter(int position) {
        switch (position) {
            case 0:
                page = 1;
                sortOrder = "";
                tvType1.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_theme));
                tvType2.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_gray_9));
                tvType3.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_gray_9));
                ivType2Up.setImageResource(R.mipmap.ic_triangle_up2);
                ivType2Down.setImageResource(R.mipmap.ic_triangle_down2);
                priceSortState = 0;
                ivType3Up.setImageResource(R.mipmap.ic_triangle_up2);
                ivType3Down.setImageResource(R.mipmap.ic_triangle_down2);
                saleSortState = 0;
                // Passes the literal 1, which equals page here because page was just reset.
                if (specialType == 1)
                presenter.loadGoodsList(1, specialId, "",sortOrder, 0, true);
                if (specialType == 0)
                    presenter.loadSpecialGoodsList(page, categoryId, true);
                break;
            case 1:
                page = 1;
                tvType1.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_gray_9));
                tvType2.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_theme));
                tvType3.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_gray_9));
                ivType3Up.setImageResource(R.mipmap.ic_triangle_up2);
                ivType3Down.setImageResource(R.mipmap.ic_triangle_down2);
                saleSortState = 0;
                // Example: the first price tap sets "price_asc" and highlights the up arrow, the
                // second sets "price_desc" with the down arrow, and the third goes back to "" with
                // both arrows plain. A sales tap in between resets priceSortState, so the next
                // price tap starts again at ascending.
                if (priceSortState == 0) {
                    sortOrder = "price_asc";
                    priceSortState = 1;
                    ivType2Up.setImageResource(R.mipmap.ic_triangle_up3);
                    ivType2Down.setImageResource(R.mipmap.ic_triangle_down2);
                } else if (priceSortState == 1) {
                    sortOrder = "price_desc";
                    priceSortState = 2;
                    ivType2Up.setImageResource(R.mipmap.ic_triangle_up2);
                    ivType2Down.setImageResource(R.mipmap.ic_triangle_down);
                } else if (priceSortState == 2) {
                    sortOrder = "";
                    priceSortState = 0;
                    ivType2Up.setImageResource(R.mipmap.ic_triangle_up2);
                    ivType2Down.setImageResource(R.mipmap.ic_triangle_down2);
                }
                if (specialType == 1)
                presenter.loadGoodsList(1, specialId, "",sortOrder, 0, true);
                if (specialType == 0)
                    presenter.loadSpecialGoodsList(page, categoryId, true);
                break;
            case 2:
                page = 1;
                tvType1.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_gray_9));
                tvType2.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_gray_9));
                tvType3.setTextColor(ContextCompat.getColor(ClassGoodsListActivity.this, R.color.base_theme));
                ivType2Up.setImageResource(R.mipmap.ic_triangle_up2);
                ivType2Down.setImageResource(R.mipmap.ic_triangle_down2);
                priceSortState = 0;
                // Same three-step cycle as price, using "sale_asc", "sale_desc" and then "".
                if (saleSortState == 0) {
                    sortOrder = "sale_asc";
                    saleSortState = 1;
                    ivType3Up.setImageResource(R.mipmap.ic_triangle_up3);
                    ivType3Down.setImageResource(R.mipmap.ic_triangle_down2);
                } else if (saleSortState == 1) {
                    sortOrder = "sale_desc";
                    saleSortState = 2;
                    ivType3Up.setImageResource(R.mipmap.ic_triangle_up2);
                    ivType3Down.setImageResource(R.mipmap.ic_triangle_down);
                } else if (saleSortState == 2) {
                    sortOrder = "";
                    saleSortState = 0;
                    ivType3Up.setImageResource(R.mipmap.ic_triangle_up2);
                    ivType3Down.setImageResource(R.mipmap.ic_triangle_down2);
                }
                if (specialType == 1)
                presenter.loadGoodsList(1, specialId, "",sortOrder, 0, true);
                if (specialType == 0)
                    presenter.loadSpecialGoodsList(page, categoryId, true);
                break;
            case 3:
                // No request is made, so page and sort order stay unchanged and only the already
                // loaded items are moved to the other view.
                listMode = !listMode;
                applyListMode();
                break;
        }
    }

    /**
     * Copies the items from the adapter being hidden into the one being shown, so whatever was
     * loaded in one mode stays visible after switching.
     */
    private void applyListMode() {
        //根据模式展示出对应的UI
        if (listMode) {
            rvGoodsList.setVisibility(View.VISIBLE);
            rvGoodsGrid.setVisibility(View.GONE);
            ivShowModel.setImageResource(R.mipmap.ic_big_view_2);
            goodsListAdapter.setNewData(goodsGridAdapter.getData());
            goodsListAdapter.notifyDataSetChanged();
        } else {
            rvGoodsList.setVisibility(View.GONE);
            rvGoodsGrid.setVisibility(View.VISIBLE);
            ivShowModel.setImageResource(R.mipmap.ic_small_view);
            goodsGridAdapter.setNewData(goodsListAdapter.getData());
            goodsGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A response with null data is ignored. On page 1 both adapters are cleared, so the hidden one
     * does not keep an old list, and the new items are then appended only to the visible one.
     */
    @Override
    public void showGoodsList(DaoGouPddGoodsListEntity entity) {
        if (entity.getData() != null) {
            if (page == 1) {
                goodsListAdapter.setNewData(null);
                goodsGridAdapter.setNewData(null);
            }
            if (listMode)
                goodsListAdapter.addData(entity.getData().getGoods_list().getData());
            else
                goodsGridAdapter.addData(entity.getData().getGoods_list().getData());
        }
    }

    @Override
    public void showSpecialGoodsList(DaoGouPddSpecialGoodsListEntity entity) {
        // The toolbar title is updated from every response, but the banner is set only on page 1
        // along with clearing the adapters.
        if (entity.getData() != null) {
            toolbarTitle.setText(entity.getData().getSpecial().getTitle());

            if (page == 1) {
                // An empty banner URL hides the image; otherwise Glide loads it with full disk
                // caching and shows the placeholder if loading fails.
                if (StringUtil.isEmpty(entity.getData().getSpecial().getBanner_img())) {
                    ivTopActivity.setVisibility(View.GONE);
                } else {
                    ivTopActivity.setVisibility(View.VISIBLE);
                    Glide.with(this).load(entity.getData().getSpecial().getBanner_img())
                            .error(R.mipmap.ic_image_placholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivTopActivity);
                }

                goodsListAdapter.setNewData(null);
                goodsGridAdapter.setNewData(null);
            }
            if (listMode)
                goodsListAdapter.addData(entity.getData().getGoods_list().getData());
            else
                goodsGridAdapter.addData(entity.getData().getGoods_list().getData());
        }
    }

    /**
     * Maps each tapped view to a filter position, or to going back.
     */
    @OnClick({R.id.iv_back,
            R.id.tv_type_1,
            R.id.ll_type_2,
            R.id.ll_type_3,
            R.id.iv_show_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_type_1:
                selectFilter(0);
                break;
            case R.id.ll_type_2:
                selectFilter(1);
                break;
            case R.id.ll_type_3:
                selectFilter(2);
                break;
            case R.id.iv_show_model:
                selectFilter(3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its resources before the activity itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showEmpty() {
        // The null check covers calls that arrive after the view fields have been cleared;
        // finishLoadMoreWithNoMoreData also stops the footer from offering more pages.
        if (srlList != null)
            srlList.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showLoading() {
        // Ends the pull-to-refresh animation; hideLoading below ends the load-more animation.
        if (srlList != null)
            srlList.finishRefresh();
    }

    @Override
    public void hideLoading() {
        if (srlList != null)
            srlList.finishLoadMore();
    }

}
