/*
 * Shows a shop's front page: a header image, shop info, a recommended-goods grid and a new-goods
 * grid, with pull-to-refresh and load-more. initView sets up the drag zoom, the collapse-on-scroll
 * effects and both adapters, then asks the presenter for the "init" load. showShopInfo fills
 * everything from that single response, and showShopGoods appends later pages of either list.
 * recommendPage and newPage are shared state advanced by load-more and the more button.
 * showShopCats hides the host activity's tab bar when the shop has no categories.
 */
package com.bribeto.emall.module.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.entity.EMallShopCatsEntity;
import com.bribeto.emall.entity.EMallShopGoodsEntity;
import com.bribeto.emall.entity.EMallShopInfoEntity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.ShopIndexActivity;
import com.bribeto.emall.module.main.adapter.NearCityGoodsAdapter;
import com.bribeto.emall.module.main.presenter.ShopHomeFragmentPresenter;
import com.bribeto.emall.module.main.presenter.ShopHomeFragmentView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeFragment extends BaseFragment implements ShopHomeFragmentView {

    @BindView(R.id.ll_nav)
    LinearLayout llNav;
    @BindView(R.id.ll_nav1)
    LinearLayout llNav1;
    @BindView(2131362817)
    LinearLayout llBack;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.ll_link1)
    LinearLayout llLink1;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.fl_shop_info)
    FrameLayout flShopInfo;
    @BindView(R.id.ll_nav_copy_info)
    LinearLayout llNavCopyInfo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rvList)
    RecyclerView rvGoodsList;
    @BindView(R.id.rv_new_goods_list)
    RecyclerView rvNewGoodsList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_notice)
    TextView tvShopNotice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_top_left_menu_divider)
    View viewTopLeftMenuDivider;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.ll_shop_photo)
    LinearLayout llShopPhoto;
    @BindView(R.id.ll_new_goods)
    LinearLayout llNewGoods;
    @BindView(R.id.ll_rec_more)
    LinearLayout llRecMore;
    @BindView(R.id.ll_rec_title)
    LinearLayout llRecTitle;
    @BindView(R.id.ll_rec_info)
    LinearLayout llRecInfo;
    @BindView(R.id.ll_shop_empty)
    LinearLayout llShopEmpty;
    @BindView(R.id.riv_shop_photo)
    RoundedImageView rivShopPhoto;
    @BindView(R.id.riv_shop_photo_copy)
    RoundedImageView rivShopPhotoCopy;

    private ShopHomeFragmentPresenter presenter;
    private NearCityGoodsAdapter recommendAdapter, newGoodsAdapter;

    /**
     * Filled by showShopInfo and read by the nav and call buttons; each stays empty until the shop
     * info arrives.
     */
    private String shopId = "", coordinate = "", tel = "", address = "", shopName = "";
    /**
     * recommendPage moves with the more button, or with load-more when there are no new goods;
     * newPage moves only with load-more. A refresh resets both to 1.
     */
    private int recommendPage = 1, newPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home_layout;
    }

    public static ShopHomeFragment newInstance(String shopId) {
        ShopHomeFragment fragment = new ShopHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        if (getArguments() != null) {
            shopId = getArguments().getString("shop_id", "");
        }
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                recommendPage = 1;
                newPage = 1;
                // Refresh reloads the whole home page with "init", passing false where the first
                // load passes true, after resetting both page counters.
                presenter.loadShopHome(shopId, "init", false);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // recommendPage is used for the recommend request when the new-goods list is empty.
                if (newGoodsAdapter.getData().size() <= 0) {
                    recommendPage++;
                    presenter.loadShopGoods(shopId, "recommend", recommendPage, true);
                } else {
                    newPage++;
                    presenter.loadShopGoods(shopId, "new", newPage, true);
                }
            }
        });
        srl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // Logs every header movement with its drag percent and offset.
                LogUtil.logError("移动", percent + "   " + offset);
                //根据下拉距离计算图片的缩放比例
                float scale = (ivTopImg.getMeasuredHeight() + offset) * 1.0f / ivTopImg.getMeasuredHeight();
                ivTopImg.setScaleY(scale);
                ivTopImg.setScaleX(scale);
                //设置中心点
                ivTopImg.setPivotX(ivTopImg.getMeasuredWidth() / 2);
                ivTopImg.setPivotY(1f);
            }
        });

        FrameLayout.LayoutParams llLayoutParams = (FrameLayout.LayoutParams) ivTopImg.getLayoutParams();
        // The header image spans the status bar plus 144dp.
        llLayoutParams.height = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(144);
        ivTopImg.setLayoutParams(llLayoutParams);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flShopInfo.getLayoutParams();
        // Places the shop info card so it overlaps the bottom 37dp of the header image.
        layoutParams.topMargin = llLayoutParams.height - ConvertUtils.dp2px(37);
        flShopInfo.setLayoutParams(layoutParams);

        int scrollHeight = ConvertUtils.dp2px(100);
        int topHeight = ConvertUtils.dp2px(76);
        int menuHeight = ConvertUtils.dp2px(36);
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (scrollView, x, scrollY, oldX, oldY) -> {
            // At 100dp of scroll or more the page switches to its collapsed look: the copy info
            // bar and title appear and the menu and toolbar backgrounds change.
            if (scrollY >= scrollHeight) {
                llMenu.setBackgroundResource(2131231090);
                llNavCopyInfo.setVisibility(View.VISIBLE);
                tvTitle.setAlpha(1);
                toolbar.setBackgroundResource(2131100076);
            } else {
                llMenu.setBackgroundResource(2131231107);
                llNavCopyInfo.setVisibility(View.GONE);
                tvTitle.setAlpha(0);
                toolbar.setBackgroundResource(2131100069);
            }
            if (scrollY <= scrollHeight) {
                // The photo shrinks linearly from 1 at the top toward a floor of 36/76 ≈ 0.474; at
                // half of scrollHeight it is 0.5, and at 60% the raw 0.4 is raised to the floor.
                float scaleRatio = 1.00f - Math.abs(scrollY) * 1.0f / scrollHeight;
                scaleRatio = Math.max(scaleRatio, 36f / 76);
                llShopPhoto.setScaleX(scaleRatio);
                llShopPhoto.setScaleY(scaleRatio);
                // Pivot at the left edge, 76dp down, so the photo shrinks toward that point.
                llShopPhoto.setPivotX(0F);
                llShopPhoto.setPivotY(topHeight);
            }
        });

        recommendAdapter = new NearCityGoodsAdapter();
        recommendAdapter.bindToRecyclerView(rvGoodsList);
        // Starts with one column; showShopInfo switches to two only when recommended goods exist.
        rvGoodsList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        rvGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), false));
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCommGoodsBean object = (EMallCommGoodsBean) adapter.getData().get(position);
            startActivity(new Intent(requireContext(), GoodsDetailActivity.class).putExtra("goods_id", object.getGoods_id()));
        });

        newGoodsAdapter = new NearCityGoodsAdapter();
        newGoodsAdapter.bindToRecyclerView(rvNewGoodsList);
        // Only the new-goods adapter has an empty view; the recommend list shows nothing when
        // empty.
        newGoodsAdapter.setEmptyView(((BaseActivity) requireActivity()).createMessageView("无上新商品~"));
        rvNewGoodsList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        rvNewGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), false));
        newGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCommGoodsBean object = (EMallCommGoodsBean) adapter.getData().get(position);
            startActivity(new Intent(requireContext(), GoodsDetailActivity.class).putExtra("goods_id", object.getGoods_id()));
        });

        // Created after both adapters, because its callbacks fill them.
        presenter = new ShopHomeFragmentPresenter(requireContext(), this);
        presenter.loadShopHome(shopId, "init", true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showShopInfo(EMallShopInfoEntity entity) {
        // A null data block skips the whole update, leaving the previous content on screen.
        if (entity.getData() != null) {
            Glide.with(requireContext()).load(entity.getData().getDepartment().getThumb())
                    .placeholder(2131231164).error(2131231164)
                    .into(ivTopImg);
            Glide.with(requireContext()).load(entity.getData().getDepartment().getLogo())
                    .placeholder(2131231164).error(2131231164)
                    .into(rivShopPhoto);
            Glide.with(requireContext()).load(entity.getData().getDepartment().getLogo())
                    .placeholder(2131231164).error(2131231164)
                    .into(rivShopPhotoCopy);
            tvTitle.setText(StringUtil.nullToEmpty(entity.getData().getDepartment().getName()));
            tvShopName.setText(StringUtil.nullToEmpty(entity.getData().getDepartment().getName()));
            tvShopNotice.setText(StringUtil.defaultIfEmpty(entity.getData().getDepartment().getRemark(), "欢迎光临！"));

            coordinate = StringUtil.defaultIfEmpty(entity.getData().getDepartment().getCoordinate(), "");
            tel = StringUtil.defaultIfEmpty(entity.getData().getDepartment().getTel(), "");
            shopName = StringUtil.nullToEmpty(entity.getData().getDepartment().getName());
            address = StringUtil.nullToEmpty(entity.getData().getDepartment().getAddress());

            // Both copies of the nav buttons hide when the coordinate is empty, and both call
            // buttons hide when the phone number is empty.
            llNav.setVisibility(StringUtil.isEmpty(coordinate) ? View.GONE : View.VISIBLE);
            llNav1.setVisibility(StringUtil.isEmpty(coordinate) ? View.GONE : View.VISIBLE);
            llLink.setVisibility(StringUtil.isEmpty(tel) ? View.GONE : View.VISIBLE);
            llLink1.setVisibility(StringUtil.isEmpty(tel) ? View.GONE : View.VISIBLE);


            List<EMallCommGoodsBean> recommendList = new ArrayList<>();
            List<EMallCommGoodsBean> newGoodsList = new ArrayList<>();
            // Either list may be null here; every check below tests null before size.
            recommendList = entity.getData().getRecommend().getData();
            newGoodsList = entity.getData().getNewX().getData();

            // A list with items gets a two-column grid and a visible section; otherwise it gets
            // one column and the section is hidden.
            if (recommendList != null && recommendList.size() > 0) {
                llRecInfo.setVisibility(View.VISIBLE);
                rvGoodsList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            } else {
                llRecInfo.setVisibility(View.GONE);
                rvGoodsList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
            }
            recommendAdapter.setNewData(recommendList);
            // The more button shows only while current_page is below last_page.
            if (entity.getData().getRecommend().getCurrent_page() < entity.getData().getRecommend().getLast_page()) {
                llRecMore.setVisibility(View.VISIBLE);
            } else {
                llRecMore.setVisibility(View.GONE);
            }

            if (newGoodsList != null && newGoodsList.size() > 0) {
                llNewGoods.setVisibility(View.VISIBLE);
                rvNewGoodsList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            } else {
                llNewGoods.setVisibility(View.GONE);
                rvNewGoodsList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
            }
            newGoodsAdapter.setNewData(newGoodsList);
            // With no new goods the more button is hidden even if recommendations have further
            // pages; load-more then pages the recommendations instead.
            if (newGoodsList == null || newGoodsList.size() == 0) {
                llRecMore.setVisibility(View.GONE);
            }
            // The empty-shop panel shows only when both lists are null or empty.
            if (recommendList == null || recommendList.size() == 0) {
                if (newGoodsList == null || newGoodsList.size() == 0) {
                    llShopEmpty.setVisibility(View.VISIBLE);
                } else {
                    llShopEmpty.setVisibility(View.GONE);
                }
            } else {
                llShopEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_nav, R.id.ll_link, 2131362817, R.id.ll_home, R.id.ll_rec_more, R.id.ll_nav1, R.id.ll_link1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nav:
            case R.id.ll_nav1:
                // An empty coordinate makes the nav buttons do nothing.
                if (!StringUtil.isEmpty(coordinate)) {
                    // The coordinate must hold at least two comma-separated parts; they are passed
                    // to openMap in reverse order.
                    String[] lonLat = coordinate.split(",");
                    OpenLocalMapUtil.openMap(requireActivity(), lonLat[1], lonLat[0], shopName, address);
                }
                break;
            case R.id.ll_link:
            case R.id.ll_link1:
                // The call buttons are hidden when tel is empty, so a tap normally carries a
                // number.
                CommUtil.getInstance().dialPhone(requireContext(), tel);
                break;
            case 2131362817:
                requireActivity().finish();
                break;
            case R.id.ll_home:
                // Opens MainActivity.
                startActivity(new Intent(requireContext(), MainActivity.class));
                break;
            case R.id.ll_rec_more:
                // The more button and load-more share recommendPage, so each request asks for the
                // next page after whichever ran last.
                recommendPage++;
                presenter.loadShopGoods(shopId, "recommend", recommendPage, true);
                break;
        }
    }

    @Override
    public void showLoadFinish() {
        // Ends the pull-to-refresh animation.
        srl.finishRefresh();
    }

    @Override
    public void showGoodsLoadFailed(boolean hasMore) {
        // On failure, hasMore false marks the list finished so load-more stops asking.
        if (hasMore) {
            srl.finishLoadMore();
        } else {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showShopGoods(EMallShopGoodsEntity entity, String type) {
        // The type string picks the adapter; only "recommend" also updates the more button, and
        // addData appends rather than replaces.
        if ("recommend".equals(type)) {
            if (entity.getData().getCurrent_page() < entity.getData().getLast_page()) {
                llRecMore.setVisibility(View.VISIBLE);
            } else {
                llRecMore.setVisibility(View.GONE);
            }
            recommendAdapter.addData(entity.getData().getData());
        } else if ("new".equals(type)) {
            newGoodsAdapter.addData(entity.getData().getData());
        }

        // The footer state follows the page fields of this response, whichever list it was for.
        if (entity.getData().getCurrent_page() < entity.getData().getLast_page()) {
            srl.finishLoadMore();
        } else {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showShopCats(EMallShopCatsEntity entity) {
        // A missing or empty category list hides the host's tab bar. The host must be
        // a ShopIndexActivity, or the cast throws ClassCastException.
        if (entity == null || entity.getData() == null || entity.getData().size() == 0) {
            ShopIndexActivity activity = (ShopIndexActivity) requireActivity();
            activity.hideTabBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the fragment is destroyed before initView ran.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }
}
