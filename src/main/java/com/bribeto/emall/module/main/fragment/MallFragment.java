/*
 * The mall home screen: it shows a top banner, an icon grid, topic and floor sections, a
 * nearby-city block, and an endless list of recommended goods. initView wires every list and
 * listener, creates the presenter and then asks for location, and that request starts the first
 * load either with a located user or without one. The presenter calls back showIndex for the page
 * sections and appendGoods for each goods page. The refresh, load-more, location and login-event
 * paths share the fields pageNo and searchKeyword, and the center topic ads load one group at a
 * time through topicAdIndex and topicAdGroups.
 */
package com.bribeto.emall.module.main.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.entity.EMallCommGoodsListEntity;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.entity.EMallTopicEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.lzMall.DailySignInActivity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.lzMall.MyIntegralActivity;
import com.bribeto.emall.module.lzMall.ServiceSiteActivity;
import com.bribeto.emall.module.lzMall.TopicActivity;
import com.bribeto.emall.module.lzMall.adapter.TopicAdAdapter;
import com.bribeto.emall.module.main.NearCityActivity;
import com.bribeto.emall.module.main.SearchActivity;
import com.bribeto.emall.module.main.ShopIndexActivity;
import com.bribeto.emall.module.main.adapter.BannerImageAdapter;
import com.bribeto.emall.module.main.adapter.EMallMainNearCityShopAdapter;
import com.bribeto.emall.module.main.adapter.MallCityGoodsAdapter;
import com.bribeto.emall.module.main.adapter.MallFragmentStairAdapter;
import com.bribeto.emall.module.main.adapter.MallModuleAdapter;
import com.bribeto.emall.module.main.adapter.NearCityGoodsAdapter;
import com.bribeto.emall.module.main.presenter.MallFragmentPresenter;
import com.bribeto.emall.module.main.presenter.MallFragmentView;
import com.bribeto.emall.module.rescueMaintenance.RescueMainActivity;
import com.bribeto.emall.module.shoppingGuide.MyFriendActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.user.MyCouponsActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.JudgeNestedScrollView;
import com.bribeto.emall.widget.ObservableScrollView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home fragment that acts as the presenter's view. The presenter pushes index data and goods pages
 * into it, and the fragment pushes refresh, paging and location actions back to the presenter.
 */
public class MallFragment extends BaseFragment implements MallFragmentView {
    /**
     * Top ad banner. Its height is set in setupBanner, its images come from bannerImages, and a
     * click looks up topAds at the same position.
     */
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.rv_module_list)
    RecyclerView rvModuleList;
    @BindView(R.id.rv_specials)
    RecyclerView rvSpecials;
    /**
     * Horizontal refresh wrapper around the nearby goods list. Pulling past its end opens the
     * nearby-city screen instead of loading more.
     */
    @BindView(R.id.srl_city_list)
    SmartRefreshHorizontal srlCityList;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;
    @BindView(R.id.rv_city_shop_list)
    RecyclerView rvCityShopList;
    @BindView(R.id.rv_center_ad)
    RecyclerView rvCenterAd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Page scroller. Each scroll position turns the banner's auto loop on or off, and each scroll
     * start or stop slides the floating buttons.
     */
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    /**
     * Vertical refresh layout for the whole page. Refresh reloads the index and goods page 1,
     * load-more asks for the next goods page, and showEmpty and setRefreshing end both states.
     */
    @BindView(R.id.main_srl)
    SmartRefreshLayout mainSrl;
    @BindView(R.id.iv_toTop)
    ImageView ivToTop;
    @BindView(R.id.iv_mall_invitation)
    ImageView ivMallInvitation;
    @BindView(R.id.iv_center_ad)
    ImageView ivCenterAd;
    /**
     * Bar inside rlIndicator that tracks the horizontal position of rvCityList.
     */
    @BindView(R.id.bar_line)
    View barLine;
    @BindView(R.id.rl_indicator)
    RelativeLayout rlIndicator;
    @BindView(R.id.rv_rec_goods_list)
    RecyclerView rvRecGoodsList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.ll_city_info)
    LinearLayout llCityInfo;
    /**
     * 附近可用门店商品
     */
    @BindView(R.id.ll_city_goods_info)
    LinearLayout llCityGoodsInfo;
    /**
     * This button and the views below make up the location block. showIndex and
     * showLocationUnavailable switch their visibility according to the location state.
     */
    @BindView(R.id.btn_get_location)
    Button btnGetLocation;
    @BindView(R.id.ll_no_location_info)
    LinearLayout llNoLocationInfo;
    @BindView(R.id.tv_near_address)
    TextView tvNearAddress;
    @BindView(R.id.tv_cityMore)
    TextView tvCityMore;
    @BindView(R.id.fl_page)
    FrameLayout flPage;

    /**
     * One handler for four views, chosen by view id.
     */
    @OnClick({
            R.id.iv_toTop,
            R.id.btn_get_location,
            R.id.tv_cityMore,
            R.id.ll_search
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_location:
                requestLocationPermission();
                break;
            case R.id.iv_toTop:
                // Scrolls back to the top with the same 600 value that scrollToTop uses.
                scrollView.smoothScrollTo(0, 0, 600);
                break;
            case R.id.tv_cityMore:
                startActivity(new Intent(requireContext(), NearCityActivity.class));
                break;
            case R.id.ll_search:
                // Passes the search box text as the keyword. showIndex sets that text to the
                // server placeholder, or to a default word when the placeholder is empty.
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("keyword", tvSearch.getText().toString()));
                break;
        }
    }

    /**
     * Adapters and the presenter. All of them are created in initView before any data can arrive.
     */
    private EMallMainNearCityShopAdapter cityShopAdapter;
    private NearCityGoodsAdapter recGoodsAdapter;
    private MallCityGoodsAdapter cityGoodsAdapter;
    private MallFragmentPresenter mainPresenter;
    private MallModuleAdapter moduleAdapter;
    /**
     * Keyword passed to every index load. Refresh and the login event reset it to empty before
     * they load.
     */
    private String searchKeyword = "";
    private TopicAdAdapter centerAdAdapter;
    private MallFragmentStairAdapter stairAdapter;
    /**
     * Kept in the same order and length as bannerImages, because a banner click reads topAds at
     * the clicked position. showIndex rebuilds both lists together.
     */
    private ArrayList<EMallIndexEntity.DataBean.AdBean> topAds = new ArrayList<>();
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Handed to centerAdAdapter once in initView. After that it is only cleared and appended to,
     * never reassigned, and loadTopicAds adds one group per loaded image.
     */
    private List<List<EMallTopicEntity.DataBean.AdBean>> topicAdGroups = new ArrayList<>();
    /**
     * Position of the next group in the topic-ad image chain. Each image load captures the value
     * when it starts so that a load started before a restart can notice it.
     */
    private int topicAdIndex = 0;

    /**
     * The steps run in this order: register for events, fit the toolbar under the status bar, set
     * up refresh and scroll, set up the adapters, create the presenter, and request location. The
     * presenter is created before requestLocationPermission because that path can load data at
     * once when GPS is off.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(this, toolbar);

        mainSrl.setEnableRefresh(true);
        mainSrl.setEnableLoadMore(true);
        mainSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the keyword, reloads the index, resets paging to 1 and
                // fetches the first goods page. appendGoods then replaces the list instead of
                // appending.
                searchKeyword = "";
                mainPresenter.loadMallIndex(searchKeyword, false, true);
                pageNo = 1;
                mainPresenter.loadCommGoods(pageNo, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is increased before the request, so appendGoods receives a page
                // above 1 and appends. Example: after a refresh, the first load-more asks for page
                // 2.
                pageNo++;
                mainPresenter.loadCommGoods(pageNo, false);
            }
        });
        // This runs on every scroll change. Past 100 px the banner stops looping, and at 100 px or
        // less looping is enabled and restarted.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 100) {
                mainBanner.isAutoLoop(false);

            } else {
                mainBanner.isAutoLoop(true)
                        .start();
            }
        });
        // Scroll start slides the invitation out and scroll stop slides it back in. The to-top
        // button shows once the page has stopped at 100 px or more.
        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStarted() {
                // headerCollapsed stays true from the first start event until the stop event, so
                // the slide-out animation runs once for each scroll.
                if (headerCollapsed) return;
                headerCollapsed = true;
                LogUtil.logError("首页", "收缩");

                //收起首页
                ivMallInvitation.post(() -> animateInvitation(false));
            }

            @Override
            public void onScrollStopped() {
                headerCollapsed = false;
                LogUtil.logError("首页", "展开");

                // Posting to the view's queue runs the animations after the current callback has
                // finished. With scrollY 250 the to-top button is shown, and with scrollY 40 it is
                // hidden.
                ivToTop.post(() -> animateToTop(scrollView.getScrollY() >= 100));
                ivMallInvitation.post(() -> animateInvitation(true));
            }
        });
        setupBanner();
        // The grid starts at four columns. showIndex later replaces both the span count and the
        // adapter's index with the server's indexicon_line_num.
        moduleAdapter = new MallModuleAdapter(4);
        moduleAdapter.bindToRecyclerView(rvModuleList);
        rvModuleList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Only taps on ll_root_layout are handled. target_flag picks a web page, a topic, a goods
        // detail or an app module, and any other flag does nothing.
        moduleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_root_layout) {
                EMallIndexEntity.DataBean.IndexIconBean dataBean = (EMallIndexEntity.DataBean.IndexIconBean) adapter.getData().get(position);
                switch (dataBean.getTarget_flag()) {
                    case "url":
                        //open url
                        startActivity(
                                new Intent(getContext(), WebActivity.class)
                                        .putExtra("URL_H5", dataBean.getTarget_val())
                                        .putExtra("TITLE_H5", dataBean.getTarget_title())
                        );
                        break;
                    case "special":
                        //open theme
                        startActivity(new Intent(getContext(), TopicActivity.class)
                                .putExtra("title", dataBean.getTarget_title())
                                .putExtra("tag", dataBean.getTarget_val())
                        );
                        break;
                    case "goods":
                        //open goods detail
                        startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                                .putExtra("goods_id", dataBean.getTarget_val())
                        );
                        break;
                    // For a module, target_val picks the screen. Every module here checks login
                    // first and sends the user to login otherwise, except fuwuwangdian, which
                    // opens directly.
                    case "module":
                        /*模块，参数
                         * wodejifen 我的积分
                         * meiriqiandao 每日签到
                         * shangmenfuwu 上门服务
                         * fuwuwangdian 服务网点
                         * hehuorentequan 合伙人特权
                         * yaoqingfenxiang 邀请分享
                         * youhuiquan 优惠券*/
                        switch (dataBean.getTarget_val()) {
                            case "wodejifen":
                                //my integral
                                if (!CommUtil.getInstance().isLogin()) {
                                    CommUtil.getInstance().goToLogin(getContext());
                                } else {
                                    startActivity(new Intent(getContext(), MyIntegralActivity.class));
                                }
                                break;
                            case "meiriqiandao":
                                if (!CommUtil.getInstance().isLogin()) {
                                    CommUtil.getInstance().goToLogin(getContext());
                                } else {
                                    startActivity(new Intent(getContext(), DailySignInActivity.class));
                                }
                                break;
                            case "shangmenfuwu":
                                //open 上门服务
                                if (!CommUtil.getInstance().isLogin()) {
                                    CommUtil.getInstance().goToLogin(getContext());
                                } else {
                                    startActivity(new Intent(getContext(), RescueMainActivity.class));
                                }
                                break;
                            case "fuwuwangdian":
                                //open 服务网点
                                startActivity(new Intent(getContext(), ServiceSiteActivity.class));
                                break;
                            case "hehuorentequan":
                                //合伙人特权
                                if (!CommUtil.getInstance().isLogin()) {
                                    CommUtil.getInstance().goToLogin(getContext());
                                    // Returning ends the listener, which has the same effect as
                                    // break because nothing follows the switch.
                                    return;
                                }
                                // Opens a fixed partner page in the web screen with no title
                                // extra.
                                startActivity(new Intent(getContext(), WebActivity.class)
                                        .putExtra("URL_H5", "https://api.shop.example/partner.html")
                                );
                                break;
                            case "yaoqingfenxiang":
                                //邀请分享
                                if (!CommUtil.getInstance().isLogin()) {
                                    CommUtil.getInstance().goToLogin(getContext());
                                } else {
                                    startActivity(new Intent(getContext(), ShareFriendActivity.class));
                                }
                                break;
                            case "youhuiquan":
                                //我的优惠券
                                if (!CommUtil.getInstance().isLogin()) {
                                    CommUtil.getInstance().goToLogin(getContext());
                                } else {
                                    startActivity(new Intent(getContext(), MyCouponsActivity.class));
                                }
                                break;
                            // Opens the friends list after the same login check as the other
                            // modules.
                            case "wodehaoyou":
                                if (!CommUtil.getInstance().isLogin()) {
                                    CommUtil.getInstance().goToLogin(getContext());
                                } else {
                                    startActivity(new Intent(getContext(), MyFriendActivity.class));
                                }
                                break;
                        }

                        break;
                }
            }
        });
        // The adapter gets the screen width minus 30 dp. Example: 1080 px at a density of 3 gives
        // 1080 - 90 = 990.
        centerAdAdapter = new TopicAdAdapter((JUtils.getScreenWidth() - JUtils.dpToPx(30)));
        centerAdAdapter.bindToRecyclerView(rvCenterAd);
        rvCenterAd.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binds the shared group list here. Groups appear as loadTopicAds appends them.
        centerAdAdapter.setNewData(topicAdGroups);

        // Floor sections. showIndex supplies their data and hides the list when there are none.
        stairAdapter = new MallFragmentStairAdapter();
        stairAdapter.bindToRecyclerView(rvSpecials);
        rvSpecials.setLayoutManager(new LinearLayoutManager(getContext()));

        //附近商品列表
        cityGoodsAdapter = new MallCityGoodsAdapter();
        cityGoodsAdapter.bindToRecyclerView(rvCityList);
        // Each nearby goods item opens its goods detail by goods_id.
        cityGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallIndexEntity.DataBean.CityGoodsOrShopBean data = (EMallIndexEntity.DataBean.CityGoodsOrShopBean) adapter.getData().get(position);
            startActivity(new Intent(requireContext(), GoodsDetailActivity.class).putExtra("goods_id", data.getGoods_id()));
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCityList.setLayoutManager(linearLayoutManager);
        // The load-more gesture is ended at once and used as a "more" link to the nearby-city
        // screen, so the horizontal list itself never pages.
        srlCityList.setOnLoadMoreListener(layout -> {
            srlCityList.finishLoadMore();
            LogUtil.logError("加载", "跳转到");
            startActivity(new Intent(requireContext(), NearCityActivity.class));
        });
        // Moves the indicator bar in step with the horizontal scroll of the city list.
        rvCityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A non-positive range is clamped to 0 before it is used in the fraction.
                int range = rvCityList.computeHorizontalScrollRange();
                range = range <= 0 ? 0 : range;
                int offset = rvCityList.computeHorizontalScrollOffset();
                int extent = rvCityList.computeHorizontalScrollExtent();
                // The bar can travel the indicator width minus its own width. Example: an
                // indicator of 120 and a bar of 40 give 80, and at fraction 0.5 the bar moves 40
                // px.
                float scrollDistance = (float) (rlIndicator.getWidth() - barLine.getWidth());
                // This fraction is offset / (range - extent). Example: range 2000, extent 1000 and
                // offset 500 give 0.5.
                float offsetX = (float) ((offset * 1.0) / (range - extent));
                barLine.setTranslationX(scrollDistance * offsetX);
            }
        });

        // Nearby shops list. A tap opens the shop page by its id.
        cityShopAdapter = new EMallMainNearCityShopAdapter();
        cityShopAdapter.bindToRecyclerView(rvCityShopList);
        rvCityShopList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        cityShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallIndexEntity.DataBean.CityGoodsOrShopBean data = (EMallIndexEntity.DataBean.CityGoodsOrShopBean) adapter.getData().get(position);
            startActivity(new Intent(requireContext(), ShopIndexActivity.class).putExtra("shop_id", data.getId()));
        });

        // Recommended goods list. It starts with a linear layout and a message view for when it is
        // empty, and appendGoods switches it to a grid once items arrive.
        recGoodsAdapter = new NearCityGoodsAdapter();
        recGoodsAdapter.bindToRecyclerView(rvRecGoodsList);
        recGoodsAdapter.setEmptyView(((BaseActivity) requireActivity()).createMessageView("无推荐商品~"));
        rvRecGoodsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        recGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCommGoodsBean data = (EMallCommGoodsBean) adapter.getData().get(position);
            startActivity(new Intent(requireContext(), GoodsDetailActivity.class).putExtra("goods_id", data.getGoods_id()));
        });
        // The presenter gets this fragment as its view, so its results come back through
        // showIndex, appendGoods, showEmpty and setRefreshing.
        mainPresenter = new MallFragmentPresenter(getContext(), this);
        // The first data load starts from here. With GPS off, or when permission is denied, it
        // loads without a location, and when permission is granted it loads through locateUser.
        requestLocationPermission();
    }

    /**
     * Left empty because all loading is started from initView.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_mall;
    }

    /**
     * True while a scroll is in progress, between the status listener's start and stop events.
     */
    private boolean headerCollapsed = false;
    /**
     * Newcomer topic tag kept when an unlogged user taps the newcomer popup. It is also sent to
     * LoginActivity as emall_sp_tag.
     */
    private String pendingTag = "";
    /**
     * Filled by showIndex with a fixed first title, the server's top_list, and a fixed last title.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Sizes the banner from the screen width and wires its click to the ad at the same position.
     */
    private void setupBanner() {
        ViewGroup.LayoutParams layoutParams = mainBanner.getLayoutParams();
        // The banner height is 0.43 of (JUtils.getScreenWidth() minus JUtils.dpToPx(32)). Example:
        // 1080 and 96 give (1080 - 96) * 0.43 = 423 after truncation.
        layoutParams.height = (int) ((JUtils.getScreenWidth() - JUtils.dpToPx(32)) * 0.43);
        mainBanner.setLayoutParams(layoutParams);
        // The adapter is given the bannerImages list, and showIndex later passes that same list to
        // setDatas after refilling it.
        mainBanner.setAdapter(new BannerImageAdapter(getContext(), bannerImages))
                .setOnBannerListener((data, position) -> {
                    EMallIndexEntity.DataBean.AdBean adBean = topAds.get(position);
                    // Opens the ad through its target flag, value and title. Which screen opens is
                    // left to openTopicLink.
                    CommUtil.getInstance().openTopicLink(getContext(), adBean.getTarget().getFlag(), adBean.getTarget().getVal(), adBean.getTarget().getTitle());
                })
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getActivity()))
                .isAutoLoop(true);
    }

    /**
     * Runs on the main thread after a login succeeds. It reloads the index with the same flags as
     * loadWithoutLocation, but the goods list is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.LoginSuccess event) {
        //刷新首页
        searchKeyword = "";
        mainPresenter.loadMallIndex(searchKeyword, true, true);
    }

    /**
     * Undoes the work of initView: the presenter is torn down and the event registration made in
     * initView is removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called from initView and from the location button. GPS is checked first, then the location
     * permission is requested with code 100, which the permission listener matches.
     */
    public void requestLocationPermission() {
        //check location permission
        if (!BdLocationUtil.getInstance().isGpsEnabled(requireContext())) {
            // With GPS off, the GPS dialog is shown, the index and goods load without a location,
            // and the permission request is skipped. The dialog's button listener does nothing.
            BdLocationUtil.getInstance().showGpsDialog(requireActivity(), (dialog, which) -> {

            });
            loadWithoutLocation();
            return;
        }
        // If the user denied before, the rationale listener shows an explanation dialog. The
        // result goes to permissionListener.
        Request request = AndPermission.with(this)
                .requestCode(100)
                .permission(Permission.LOCATION)
                .rationale(rationaleListener)
                .callback(permissionListener);
        request.start();
    }

    /**
     * Set only when the user confirms the no-store dialog. After that the local_type 3 branch of
     * showIndex is skipped for the life of this fragment.
     */
    private boolean cityDialogShown = false;

    /**
     * Starts a location fix and ignores a null result. A non-null fix resets paging and reloads
     * the index with an empty keyword and goods page 1.
     */
    public void locateUser() {
        BdLocationUtil.getInstance().startLocation(bdLocation -> {
            if (bdLocation == null) return;
            LogUtil.logError("首页定位成功", bdLocation.toString());
            pageNo = 1;
            mainPresenter.loadMallIndex("", true, false);
            mainPresenter.loadCommGoods(pageNo, false);
        });
    }

    /**
     * Shows the city block with the no-location message and hides the nearby goods, shops and the
     * "more" link. It differs from local_type 0 in showIndex, which hides the whole block.
     */
    public void showLocationUnavailable() {
        llCityInfo.setVisibility(View.VISIBLE);
        tvCityMore.setVisibility(View.GONE);
        //无法定位到设备
        llNoLocationInfo.setVisibility(View.VISIBLE);
        llCityGoodsInfo.setVisibility(View.GONE);
        rvCityShopList.setVisibility(View.GONE);
        tvNearAddress.setText("未知位置");
    }

    /**
     * Does nothing when scrollView is null.
     */
    public void scrollToTop() {
        if (null != scrollView) {
            scrollView.smoothScrollTo(0, 0, 600);
        }
    }

    /**
     * Moves ivMallInvitation horizontally. true brings it to 0 and false pushes it right by 72 dp.
     */
    public void animateInvitation(boolean status) {
        ValueAnimator animator;
        // Slides the invitation between translationX 0 (shown) and JUtils.dpToPx(72) (moved right) over
        // 400 ms. This method keeps no state, so the caller guards against repeats.
        if (status) {
            animator = ValueAnimator.ofFloat(JUtils.dpToPx(72), 0);
        } else {
            animator = ValueAnimator.ofFloat(0.0f, JUtils.dpToPx(72));
        }
        animator.addUpdateListener(animation -> ivMallInvitation.setTranslationX((float) animation.getAnimatedValue()));
        animator.setDuration(400);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    //已滑出顶部按钮
    private boolean toTopShown = false;

    /**
     * Slides ivToTop between translationX 0, where it is shown, and 60 dp, where it is moved
     * right, over 400 ms. Example: at a density of 3 it moves between 0 and 180 px.
     */
    public void animateToTop(boolean status) {
        //如果显示状态相同，则不操作。
        if (toTopShown == status) {
            return;
        }
        ValueAnimator animator;
        if (status) {
            animator = ValueAnimator.ofFloat(JUtils.dpToPx(60), 0);
        } else {
            animator = ValueAnimator.ofFloat(0.0f, JUtils.dpToPx(60));
        }
        animator.addUpdateListener(animation -> ivToTop.setTranslationX((float) animation.getAnimatedValue()));
        animator.setDuration(400);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // The new state is stored as the animation starts, so a repeated call with the same status
        // during the slide is ignored.
        toTopShown = status;
    }

    /**
     * Current goods page, shared by refresh, load-more, locateUser and loadWithoutLocation. The
     * appendGoods parameter of the same name hides this field inside that method.
     */
    private int pageNo = 1;

    /**
     * Applies one goods page from the presenter. A null entity is ignored, page 1 replaces the
     * list, and any other page appends to it.
     */
    @Override
    public void appendGoods(EMallCommGoodsListEntity entity, int pageNo) {
        if (null == entity) return;
        // On page 1 an empty result keeps a linear layout for the empty view, and a non-empty
        // result switches to a two-column grid.
        if (pageNo == 1) {
            if (entity.getData().getData() == null || entity.getData().getData().size() == 0) {
                rvRecGoodsList.setLayoutManager(new LinearLayoutManager(requireContext()));
            } else {
                rvRecGoodsList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                // Item decorations stack, so the 10 dp grid spacing is added only when none is
                // present, whatever the number of refreshes.
                if (rvRecGoodsList.getItemDecorationCount() == 0) {
                    rvRecGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), false));
                }
            }
            recGoodsAdapter.setNewData(entity.getData().getData());
        } else {
            recGoodsAdapter.addData(entity.getData().getData());
        }
    }

    /**
     * Fills the page from the index result. Nothing happens when data is null. The header sections
     * are rebuilt only when loadMore is false, while the location block and the popups are handled
     * on every call.
     */
    @Override
    public void showIndex(EMallIndexEntity entity, boolean loadMore) {
        if (entity.getData() != null) {
            // The invite code is stored only when yqm is non-empty, so an empty value keeps the
            // code stored earlier.
            if (!StringUtil.isEmpty(entity.getData().getYqm())) {
                CommUtil.getInstance().setInviteCode(StringUtil.nullToEmpty(entity.getData().getYqm()));
            }
            if (!loadMore) {
                String placeholder = StringUtil.nullToEmpty(entity.getData().getPlaceholder());
                // The search hint falls back to a default word when the placeholder is empty. This
                // text is also the keyword sent to the search screen.
                tvSearch.setText(StringUtil.defaultIfEmpty(entity.getData().getPlaceholder(), "电动车"));
                tabTitles.clear();
                tabTitles.add("推荐");
                if (null != entity.getData().getTop_list()) {
                    tabTitles.addAll(entity.getData().getTop_list());
                }
                tabTitles.add("限时团");
                // topAds and the banner images are only replaced when the server list has items.
                ArrayList<EMallIndexEntity.DataBean.AdBean> adTop = (ArrayList<EMallIndexEntity.DataBean.AdBean>) entity.getData().getAd_top();
                if (adTop != null && adTop.size() > 0) {
                    topAds = adTop;
                    bannerImages.clear();
                    for (EMallIndexEntity.DataBean.AdBean item : topAds) {
                        bannerImages.add(item.getImg());
                    }
                    mainBanner.setDatas(bannerImages);
                }

                // The number of grid columns comes from the server. Example: indexicon_line_num 5
                // shows five icons per row.
                rvModuleList.setLayoutManager(new GridLayoutManager(getContext(), entity.getData().getIndexicon_line_num()));
                moduleAdapter.setIndex(entity.getData().getIndexicon_line_num());
                moduleAdapter.setNewData(entity.getData().getIndexicon_list());

                String topTitle = entity.getData().getAqcx_diyname();
                // The center image is shown only when ad_center is present. Glide loads it with no
                // animation and caches the source data on disk.
                ivCenterAd.setVisibility(entity.getData().getAd_center() == null ? View.GONE : View.VISIBLE);
                if (entity.getData().getAd_center() != null) {
                    Glide.with(getContext()).load(
                            entity.getData().getAd_center().getImg()
                    ).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).into(ivCenterAd);
                    entity.getData().getAd_center();
                }
                // The topic-ad list is hidden when ad_mix is null or empty.
                rvCenterAd.setVisibility(entity.getData().getAd_mix() == null || entity.getData().getAd_mix().size() <= 0 ? View.GONE : View.VISIBLE);

                // Restarts the one-group-at-a-time image chain from the first group of the new
                // ad_mix.
                topicAdGroups.clear();
                topicAdIndex = 0;
                loadTopicAds(entity.getData().getAd_mix());
                rvSpecials.setVisibility(entity.getData().getStair() == null || entity.getData().getStair().size() <= 0 ? View.GONE : View.VISIBLE);
                stairAdapter.setNewData(entity.getData().getStair());
            }
            boolean locatePermission = AndPermission.hasPermission(requireContext(), Permission.LOCATION);
            // local_type chooses the location block: 0 means the device could not be located, 1
            // shows nearby goods, 2 shows nearby shops, and 3 means there are no stores nearby.
            // Any other value leaves the views as they were.
            if (entity.getData().getLocal_type() == 0) {
                //无法定位到设备
                llCityInfo.setVisibility(View.GONE);
                tvCityMore.setVisibility(View.GONE);
                llNoLocationInfo.setVisibility(View.VISIBLE);
                llCityGoodsInfo.setVisibility(View.GONE);
                rvCityShopList.setVisibility(View.GONE);
                tvNearAddress.setText("未知位置");
            } else if (entity.getData().getLocal_type() == 1) {
                llCityInfo.setVisibility(View.VISIBLE);
                tvCityMore.setVisibility(View.VISIBLE);
                llNoLocationInfo.setVisibility(View.GONE);
                llCityGoodsInfo.setVisibility(View.VISIBLE);
                rvCityShopList.setVisibility(View.GONE);
                tvNearAddress.setText(StringUtil.nullToEmpty(entity.getData().getLocal()));
                cityGoodsAdapter.setNewData(entity.getData().getLocal_list());
            } else if (entity.getData().getLocal_type() == 2) {
                llCityInfo.setVisibility(View.VISIBLE);
                tvCityMore.setVisibility(View.VISIBLE);
                llNoLocationInfo.setVisibility(View.GONE);
                llCityGoodsInfo.setVisibility(View.GONE);
                rvCityShopList.setVisibility(View.VISIBLE);
                tvNearAddress.setText(StringUtil.nullToEmpty(entity.getData().getLocal()));
                //推荐2条门店
                cityShopAdapter.setNewData(entity.getData().getLocal_list().size() > 2 ? entity.getData().getLocal_list().subList(0, 2) : entity.getData().getLocal_list());
            } else if (entity.getData().getLocal_type() == 3 && AndPermission.hasPermission(requireContext(), Permission.LOCATION) && !cityDialogShown) {
                //没有门店
                llCityInfo.setVisibility(View.VISIBLE);
                tvCityMore.setVisibility(View.GONE);
                if (!locatePermission) {
                    return;
                }
                ConfirmDialogUtil.getInstance().show(requireContext(), "", "附近无可用门店，将为您隐藏同城内容", "", "好的", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        cityDialogShown = true;
                        llCityInfo.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "showCityDialog");
            }
            // The newcomer popup takes precedence. ad_pop is shown only when there is no newcomer
            // data, and both use the same layout and dialog tag.
            if (entity.getData().getNewcomer() != null) {
                CustomDialogUtil util1 = CustomDialogUtil.getInstance();
                util1.show(getContext(), R.layout.popup_mall_go_experience, "showNewComerDialog", false);
                ImageView ivNewcomerDialog = util1.getContentView().findViewById(R.id.ivNewcomerDialog);
                Glide.with(getContext()).load(entity.getData().getNewcomer().getImg()).into(ivNewcomerDialog);
                // A logged-in user goes straight to the newcomer topic. Otherwise the tag is kept
                // in pendingTag and sent to the login screen.
                ivNewcomerDialog.setOnClickListener(view -> {
                    if (CommUtil.getInstance().isLogin()) {
                        util1.getDialog().dismiss();
                        startActivity(new Intent(getContext(), TopicActivity.class)
                                .putExtra("title", "新人专享")
                                .putExtra("tag", entity.getData().getNewcomer().getDiyname())
                        );
                    } else {
                        pendingTag = entity.getData().getNewcomer().getDiyname();
                        util1.getDialog().dismiss();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("emall_sp_tag", pendingTag);
                        getContext().startActivity(intent);
                    }
                });
            } else if (entity.getData().getAd_pop() != null) {
                CustomDialogUtil util1 = CustomDialogUtil.getInstance();
                util1.show(getContext(), R.layout.popup_mall_go_experience, "showNewComerDialog", false);
                ImageView ivNewcomerDialog = util1.getContentView().findViewById(R.id.ivNewcomerDialog);
                ImageView ivNewcomerExit = util1.getContentView().findViewById(R.id.ivNewcomerExit);
                if (entity.getData().getAd_pop().getIs_close() == 1) {
                    ivNewcomerExit.setVisibility(View.VISIBLE);
                }
                Glide.with(getContext()).load(entity.getData().getAd_pop().getContent().getImg()).into(ivNewcomerDialog);
                // Closing reports the popup id through trackAction, and so do both branches of the
                // image click below.
                ivNewcomerExit.setOnClickListener(v -> {
                    mainPresenter.trackAction(entity.getData().getAd_pop().getId());
                    util1.getDialog().dismiss();
                });
                ivNewcomerDialog.setOnClickListener(view -> {
                    // A logged-in user opens the ad's target, and a user who is not logged in is
                    // sent to login. The popup closes in both cases.
                    if (CommUtil.getInstance().isLogin()) {
                        util1.getDialog().dismiss();
                        CommUtil.getInstance().openTopicLink(getContext(),
                                entity.getData().getAd_pop().getContent().getTarget().getFlag(),
                                entity.getData().getAd_pop().getContent().getTarget().getVal(),
                                entity.getData().getAd_pop().getContent().getTarget().getTitle()
                        );
                        mainPresenter.trackAction(entity.getData().getAd_pop().getId());
                    } else {
                        util1.getDialog().dismiss();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getContext().startActivity(intent);
                        mainPresenter.trackAction(entity.getData().getAd_pop().getId());
                    }
                });
            }
        }
    }

    /**
     * Loads the topic-ad groups one after another. The first image of the current group sets the
     * group's size, and each image callback starts the next group. It returns at once when data is
     * null or empty or when the index is past the end.
     */
    private void loadTopicAds(List<List<EMallTopicEntity.DataBean.AdBean>> data) {
        if (data == null || data.size() == 0 || topicAdIndex >= data.size()) {
            return;
        }
        final int index = topicAdIndex;
        // The memory cache is skipped and all disk caching is used. The group at the index must
        // hold at least one ad, because get(0) is read.
        Glide.with(this).load(data.get(index).get(0).getImg())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A refresh that restarted the chain meanwhile has taken this index: this load stops.
                        if (index != topicAdIndex) {
                            return;
                        }
                        // Splits the JUtils.getScreenWidth() width evenly across the group and keeps the
                        // image's aspect ratio. Example: 1080 over a group of 3 gives w1 = 360; a
                        // 600x300 image gives a ratio of 0.5 and h1 = 180.
                        int w1 = JUtils.getScreenWidth() / data.get(topicAdIndex).size();
                        float w_h_ratio1 = 1f * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                        int h1 = (int) (w1 * w_h_ratio1);
                        // Only the first ad of the group gets the computed size. The whole group
                        // is then added to the shared list and the adapter redraws.
                        data.get(topicAdIndex).get(0).setWidth(w1);
                        data.get(topicAdIndex).get(0).setHeight(h1);
                        topicAdGroups.add(data.get(topicAdIndex));
                        centerAdAdapter.notifyDataSetChanged();
                        LogUtil.logError("加载图片", "共：" + data.size() + " ，" + " 当前：" + topicAdIndex + " 宽：" + w1 + " 高：" + h1);
                        // The index is advanced after a load, or after a failure, which skips the
                        // group.
                        topicAdIndex++;
                        if (topicAdIndex < data.size()) {
                            loadTopicAds(data);
                        }
                    }

                    // A failed image leaves its group out of the list and moves on to the next
                    // group, unless the index has changed since the load began.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (index != topicAdIndex) {
                            return;
                        }
                        topicAdIndex++;
                        if (topicAdIndex < data.size()) {
                            loadTopicAds(data);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Only ends the pull-to-refresh animation.
     */
    @Override
    public void showEmpty() {
        mainSrl.finishRefresh();
    }

    /**
     * true ends a load-more. false ends the refresh and marks that no more data is available.
     */
    @Override
    public void setRefreshing(boolean status) {
        if (status) {
            mainSrl.finishLoadMore();
        } else {
            mainSrl.finishRefreshWithNoMoreData();
        }
    }

    /**
     * Shown when the permission request needs an explanation after an earlier denial. "去授权"
     * resumes the request and "取消" cancels it.
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        ConfirmDialogUtil.getInstance().show(requireContext(), "系统提示", "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息", "取消", "去授权", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                rationale.resume();
            }

            @Override
            public void onCancel() {
                rationale.cancel();
            }
        }, "locationDialog");
    };

    /**
     * Handles the result of request code 100 only. A grant starts locating and shows the city
     * block, and a denial hides the block and loads without a location.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode == 100) {
                locateUser();
                llCityInfo.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 100) {
                // 权限申请失败回调。
                if (AndPermission.hasAlwaysDeniedPermission(requireContext(), deniedPermissions)) {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                }
                llCityInfo.setVisibility(View.GONE);
                loadWithoutLocation();
            }
        }
    };

    /** Loads the index and the first goods page without a location. */
    private void loadWithoutLocation() {
        // Uses the current searchKeyword with the same flags as the login reload. pageNo is reset
        // so the next load-more asks for page 2.
        mainPresenter.loadMallIndex(searchKeyword, true, true);
        pageNo = 1;
        mainPresenter.loadCommGoods(pageNo, false);
    }

}
