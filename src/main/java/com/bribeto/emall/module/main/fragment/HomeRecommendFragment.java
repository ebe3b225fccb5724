/*
 * Runs the home recommendation tab. It shows a top banner whose slide background colors tint both
 * the parent HomeFragment's title bar and the arc view, two promotional lists, and a paged
 * two-column goods grid. The presenter fetches a page through loadRecommend and answers in
 * showRecommend: page 1 rebuilds the banner and every list, while later pages only append goods.
 * Pull-to-refresh and the login and logout events reset page to 1, and load-more increments it.
 * Scrolling past the banner height sets headerFixed and stops the banner; the visible and
 * headerFixed flags decide whether banner colors reach the title bar.
 */
package com.bribeto.emall.module.main.fragment;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.adapter.HomeActivityAdapter;
import com.bribeto.emall.module.main.adapter.HomeMemberSaleAdapter;
import com.bribeto.emall.module.main.adapter.HomeRecommendGoodsAdapter;
import com.bribeto.emall.module.main.presenter.HomeRecommendFragmentPresenter;
import com.bribeto.emall.module.main.presenter.HomeRecommendFragmentView;
import com.bribeto.emall.module.shoppingGuide.ClassGoodsListActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.HotSellRankActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.widget.ArcView;
import com.bribeto.emall.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendFragment extends BaseFragment implements HomeRecommendFragmentView, PageView {


    @BindView(R.id.main_banner)
    Banner mainBanner;

    @BindView(R.id.main_arc_view)
    ArcView mainArcView;
    @BindView(R.id.main_srl)
    SmartRefreshLayout mainSrl;
    @BindView(R.id.rec_scroll_view)
    NestedScrollView recScrollView;
    @BindView(R.id.rv_activity)
    RecyclerView rvActivity;
    @BindView(R.id.rv_home_recommend)
    RecyclerView rvHomeRecommend;
    @BindView(R.id.rv_member_sale)
    RecyclerView rvMemberSale;

    private HomeActivityAdapter activityAdapter;
    private HomeMemberSaleAdapter memberSaleAdapter;
    private HomeRecommendGoodsAdapter recommendGoodsAdapter;


    private HomeRecommendFragmentPresenter presenter;
    /**
     * Page last requested from the presenter; showRecommend reads it to choose between a full
     * rebuild and an append, so every caller sets it before calling loadRecommend.
     */
    private int page = 1;
    /**
     * Backing list shared by the banner adapter and the color fade in onPageScrolled;
     * showRecommend clears and refills this same instance so the adapter keeps seeing it.
     */
    private ArrayList<DaoGouPddIndexPddEntity.DataBeanX.AdTopBean> adTopList = new ArrayList<>();
    /**
     * True while the scroll position is at or below bannerHeight; while set, banner auto-play is
     * off and slide colors are not pushed to the title bar.
     */
    private boolean headerFixed = false;
    /**
     * Set by onAttach, onResume, lazyLoad and showing the fragment, and cleared by onPause,
     * onStop, onDetach, onUserInvisible and hiding it; it only gates the color fade.
     */
    private boolean visible = false;
    /**
     * Pixel height of the banner, set in initBanner; it is the scroll threshold for headerFixed.
     */
    private int bannerHeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void loadData() {


    }

    /**
     * Name from the latest response, passed as special_value when "more" is tapped; it stays empty
     * until the first response arrives.
     */
    private String tejiaName = "";

    @OnClick({R.id.btn_more, R.id.btn_rank, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rank:
                startActivity(new Intent(getContext(), HotSellRankActivity.class));
                break;
            case R.id.btn_more:
                // Opens the goods list with an empty special_name, type 0 and the last received
                // tejiaName.
                startActivity(new Intent(getContext(), ClassGoodsListActivity.class).putExtra("special_name", "")
                        .putExtra("special_value", tejiaName).putExtra("special_type", 0));
                break;
            case R.id.btn_share:
                // Sharing needs a logged-in user; without one the login screen opens instead.
                if (CommUtil.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), ShareFriendActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Plays only the refresh animation without firing onRefresh; the first page is requested
        // at the end of initView, and showLoading ends the animation through finishRefresh.
        mainSrl.autoRefreshAnimationOnly();
        mainSrl.setEnableRefresh(true);
        mainSrl.setEnableLoadMore(true);
        mainSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadRecommend(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadRecommend(page);
            }
        });
        recScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Each flag check lets a branch fire once per crossing. With bannerHeight 423,
            // scrolling from 400 to 430 fixes the header, a further scroll to 600 does nothing,
            // and going back to 410 releases it.
            if (scrollY >= bannerHeight && !headerFixed) {
                LogUtil.logError("推荐", "固定");
                ((HomeFragment) getParentFragment()).setStatusBarFixed(true);
                setBannerPlaying(false);
                headerFixed = true;
            } else if (scrollY < bannerHeight && headerFixed) {
                LogUtil.logError("推荐", "取消固定");
                ((HomeFragment) getParentFragment()).setStatusBarFixed(false);
                setBannerPlaying(true);
                headerFixed = false;
            }
        });
        initBanner();
        ((SimpleItemAnimator) rvActivity.getItemAnimator()).setSupportsChangeAnimations(false);
        activityAdapter = new HomeActivityAdapter();
        activityAdapter.bindToRecyclerView(rvActivity);
        rvActivity.setLayoutManager(new LinearLayoutManager(getContext()));
        activityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Activity items are AdCenterBean objects; their target's flag and value are handed to
            // openDaoGouLink, the same way as the member-sale list below.
            DaoGouPddIndexPddEntity.DataBeanX.AdCenterBean adCenterBean = (DaoGouPddIndexPddEntity.DataBeanX.AdCenterBean) adapter.getData().get(position);
            CommUtil.getInstance().openDaoGouLink(getContext(), adCenterBean.getTarget().getFlag(), adCenterBean.getTarget().getVal());
        });
        memberSaleAdapter = new HomeMemberSaleAdapter();
        memberSaleAdapter.bindToRecyclerView(rvMemberSale);
        rvMemberSale.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvMemberSale.addItemDecoration(new SpaceItemDecoration(2, JUtils.dpToPx(10.0F)));
        memberSaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            DaoGouPddIndexPddEntity.DataBeanX.AdCenterBean adCenterBean = (DaoGouPddIndexPddEntity.DataBeanX.AdCenterBean) adapter.getData().get(position);
            CommUtil.getInstance().openDaoGouLink(getContext(), adCenterBean.getTarget().getFlag(), adCenterBean.getTarget().getVal());
        });
        recommendGoodsAdapter = new HomeRecommendGoodsAdapter();
        recommendGoodsAdapter.bindToRecyclerView(rvHomeRecommend);
        rvHomeRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvHomeRecommend.addItemDecoration(new SpaceItemDecoration(2, JUtils.dpToPx(10.0F)));
        recommendGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
            // The detail screen gets the clicked goods item's id and platform as extras.
            intent.putExtra("id", ((DaoGouPddGoodsListItemEntity) adapter.getData().get(position)).getGoods_id());
            intent.putExtra("platform", ((DaoGouPddGoodsListItemEntity) adapter.getData().get(position)).getPlatform());
            startActivity(intent);
        });
        // The presenter is created after all three adapters exist, because showRecommend fills
        // them.
        presenter = new HomeRecommendFragmentPresenter(getContext(), this);
        presenter.loadRecommend(page);

    }

    private void initBanner() {
        ViewGroup.LayoutParams params = mainBanner.getLayoutParams();
        // Banner height is 43% of the screen width minus 32dp; for example 1080px wide at density
        // 3 gives (1080 − 96) × 0.43 = 423.12, truncated to 423.
        params.height = (int) ((JUtils.getScreenWidth() - JUtils.dpToPx(32.0F)) * 0.43);
        mainBanner.setLayoutParams(params);
        bannerHeight = params.height;

        // Both views start in colorPrimary until banner data supplies slide colors.
        mainArcView.setBgColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        ((HomeFragment) getParentFragment()).setTitleBgColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));


        mainBanner.setAdapter(new BannerImageAdapter<DaoGouPddIndexPddEntity.DataBeanX.AdTopBean>(adTopList) {
            @Override
            public void onBindView(BannerImageHolder holder, DaoGouPddIndexPddEntity.DataBeanX.AdTopBean data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The same default drawable shows while loading and on failure, and both the
                // source and transformed images are cached on disk.
                Glide.with(getActivity())
                        .load(data.getImg())
                        .placeholder(R.drawable.dfbg)
                        .error(R.drawable.dfbg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);

            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getActivity()))
                .isAutoLoop(true);
        mainBanner.setOnBannerListener((data, position) -> {
            DaoGouPddIndexPddEntity.DataBeanX.AdTopBean topBean = (DaoGouPddIndexPddEntity.DataBeanX.AdTopBean) data;
            CommUtil.getInstance().openDaoGouLink(getContext(), topBean.getTarget().getFlag(), topBean.getTarget().getVal());
        });
        mainBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.logError("初始化", "banner数据初始化切换");
                // positionOffset is only above zero mid-swipe. The raw position is wrapped into
                // the list size and the next slide wraps to 0. With 3 slides and position 5,
                // current is 2, next 3 becomes 0, and at offset 0.5 the color is halfway between
                // the bgcolors of slides 2 and 0.
                if (positionOffset > 0) {
                    int currentPistion = position % adTopList.size();
                    int nextPistion = currentPistion + 1;
                    if (nextPistion > adTopList.size() - 1) {//下一个position大于最大值时
                        nextPistion = 0;
                    } else if (nextPistion < 0) {
                        nextPistion = adTopList.size() - 1;
                    }
                    //颜色渐变
                    int evaluate = (int) new ArgbEvaluator().evaluate(positionOffset,
                            Color.parseColor(adTopList.get(currentPistion).getBgcolor()),
                            Color.parseColor(adTopList.get(nextPistion).getBgcolor()));
                    // The fade is skipped while the header is fixed or the tab is not shown, so it
                    // doesn't overwrite the title color at those times.
                    if (!headerFixed && visible) {
                        ((HomeFragment) getParentFragment()).setTitleBgColor(evaluate);
                        mainArcView.setBgColor(evaluate);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void showEmpty() {
        // The binding nulls the view fields on unbind, so a presenter callback arriving after the
        // view is gone must not touch mainSrl.
        if (mainSrl != null)
            mainSrl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void hideLoading() {
        if (mainSrl != null)
            mainSrl.finishLoadMore();
    }

    @Override
    public void showLoading() {
        if (mainSrl != null)
            mainSrl.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.LoginSuccess loginSuccess) {
        // Reloads from page 1 after login.
        page = 1;
        presenter.loadRecommend(page);
    }

    @Override
    public void showRecommend(DaoGouPddIndexPddEntity recommendEntity) {
        /**
         * 刷新处理*/
        if (recommendEntity != null) {
            // Page 1 resets the banner and all three lists; any other page leaves them alone and
            // only appends goods below.
            if (page == 1) {
                mainBanner.setVisibility((recommendEntity.getData().getAd_top() == null || recommendEntity.getData().getAd_top().size() <= 0) ? View.GONE : View.VISIBLE);
                if (recommendEntity.getData().getAd_top() != null) {
                    LogUtil.logError("初始化", "banner数据初始化");
                    adTopList.clear();
                    adTopList.addAll(recommendEntity.getData().getAd_top());
                    mainBanner.getAdapter().notifyDataSetChanged();
                    // The banner is moved to item 1 and its color picked from currentItem % size −
                    // 1, clamped at 0. With 3 slides that is 1 % 3 − 1 = 0; with one slide, 1 % 1
                    // − 1 = −1 becomes 0, so the first slide's color is used.
                    mainBanner.setCurrentItem(1);
                    if (!adTopList.isEmpty()) {
                        int pos = Math.max(0, mainBanner.getCurrentItem() % adTopList.size() - 1);
                        mainArcView.setBgColor(Color.parseColor(recommendEntity.getData().getAd_top().get(pos).getBgcolor()));
                        ((HomeFragment) getParentFragment()).setTitleBgColor(Color.parseColor(recommendEntity.getData().getAd_top().get(pos).getBgcolor()));
                    }
                    // Auto-play resumes only when the header is not fixed.
                    setBannerPlaying(!headerFixed);
                }
                // Each section list is emptied first; when the response lacks a section, that list
                // stays empty.
                activityAdapter.setNewData(null);
                if (recommendEntity.getData().getAd_center0() != null) {
                    activityAdapter.getData().addAll(recommendEntity.getData().getAd_center0());
                    activityAdapter.notifyDataSetChanged();
                }
                memberSaleAdapter.setNewData(null);
                if (recommendEntity.getData().getAd_center1() != null) {
                    memberSaleAdapter.getData().addAll(recommendEntity.getData().getAd_center1());
                    memberSaleAdapter.notifyDataSetChanged();
                }
                recommendGoodsAdapter.setNewData(null);
            }
            tejiaName = recommendEntity.getData().getTejia_name();
            // Goods are appended on every page; on page 1 this follows the clear above, so the
            // grid shows only that page.
            recommendGoodsAdapter.addData(recommendEntity.getData().getGoods_list().getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in initView so events stop reaching a destroyed view.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logError("推荐", "推荐页onResume");
        visible = true;
        setBannerPlaying(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logError("推荐", "推荐页onPause");
        visible = false;
        setBannerPlaying(false);

    }

    @Override
    protected void lazyLoad() {
        LogUtil.logError("推荐", "推荐页显示 onVisible");
        super.lazyLoad();
        visible = true;
        setBannerPlaying(true);
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        LogUtil.logError("推荐", "推荐页onInvisible");
        visible = false;
        setBannerPlaying(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment clears visible and stops the banner; showing it does the reverse.
        visible = !hidden;
        setBannerPlaying(!hidden);
        LogUtil.logError("推荐", hidden ? "推荐页隐藏 onHiddenChanged" : "推荐页显示 onHiddenChanged");
    }

    /**
     * Exposes whether the scroll has passed the banner, so callers can tell if the header is in
     * its fixed state.
     */
    public boolean isHeaderFixed() {
        return headerFixed;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.ExitLoginSuccess exitLogin) {
        // Reloads from page 1 after logout.
        page = 1;
        presenter.loadRecommend(page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.logError("推荐", "推荐页onAttach");
        visible = true;
        setBannerPlaying(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.logError("推荐", "推荐页onDetach");
        visible = false;
        setBannerPlaying(false);
    }

    /**
     * Guards on mainBanner because lifecycle callbacks such as onAttach run before the views are
     * bound and may run after unbind clears them. Playing re-applies the current item before
     * starting the loop.
     */
    public void setBannerPlaying(boolean pagePlaying) {
        if (mainBanner != null) {
            if (pagePlaying) {
                mainBanner.setCurrentItem(mainBanner.getCurrentItem());
                mainBanner.start();
            } else {
                mainBanner.stop();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        LogUtil.logError("推荐", "推荐页Stop");
        visible = false;
        setBannerPlaying(false);
    }
}
