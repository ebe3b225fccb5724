/*
 * Builds the mall goods detail page from one presenter response. initData wires the views and
 * adapters and requests the goods; showGoodsDetail fills every section from the returned DataBean
 * and keeps it in detail for later clicks. Two runnables on one main-thread handler drive the
 * activity countdown and the browse-task countdown, and onDestroy clears both. couponList backs
 * the inline coupons, the coupon tag row and the coupon dialog, so one index names the same coupon
 * in each; presenter.getCoupon answers through onCouponClaimed. The spec dialog edits the current
 * SKU in place before the cart or order step.
 */
package com.bribeto.emall.module.lzMall;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;
import com.bribeto.emall.module.lzMall.adapter.GoodsCommentAdapter;
import com.bribeto.emall.module.lzMall.adapter.GoodsCouponAdapter;
import com.bribeto.emall.module.lzMall.adapter.GoodsDetailGspeAdapter;
import com.bribeto.emall.module.lzMall.adapter.GoodsMoreCouponAdapter;
import com.bribeto.emall.module.lzMall.adapter.GoodsServiceAdapter;
import com.bribeto.emall.module.lzMall.presenter.GoodsDetailPresenter;
import com.bribeto.emall.module.lzMall.presenter.GoodsDetailView;
import com.bribeto.emall.module.main.ShopIndexActivity;
import com.bribeto.emall.module.main.adapter.BannerImageAdapter;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.PrivilegeEscalationActivity;
import com.bribeto.emall.module.shoppingGuide.adapter.GoodsDetailImageAdapter;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.ImageWebView;
import com.bribeto.emall.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品详情
 * Opened with the goods id under "goods_id" (a String from most callers, an int from the
 * privilege screen). Shows the goods' pictures, price or activity price with its countdown,
 * points, coupons, specs, services, comments, shop and picture-and-text detail. Add to cart and
 * buy now both go through the spec dialog; share sends a WeChat mini program card. A browse task
 * attached to the goods counts down and is reported when it reaches zero.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_banner_number)
    TextView tvBannerNumber;
    @BindView(R.id.ibBack)
    ImageView ibBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.ymzc_product_info_tc)
    TextView ymzcProductInfoTc;
    @BindView(R.id.rlGspeChoose)
    RelativeLayout rlGspeChoose;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.llMoreComments)
    LinearLayout llMoreComments;
    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.rvImgDetail)
    RecyclerView rvImgDetail;
    @BindView(R.id.ivMallInvitation)
    ImageView ivMallInvitation;
    @BindView(R.id.btnNowBuy)
    Button btnNowBuy;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.flDownTime)
    FrameLayout flDownTime;
    @BindView(R.id.flGoodsMoneyInfo)
    FrameLayout flGoodsMoneyInfo;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_goods_old_money)
    TextView tvGoodsOldMoney;
    @BindView(R.id.tv_available_integral)
    TextView tvAvailableIntegral;
    @BindView(R.id.tv_giving_integral)
    TextView tvGivingIntegral;
    @BindView(R.id.tv_sell_count)
    TextView tvSellCount;
    @BindView(R.id.rvCoupons)
    RecyclerView rvCoupons;
    @BindView(R.id.ivShopPhoto)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_down_time_tip)
    TextView tvDownTimeTip;
    @BindView(R.id.tvToShop)
    TextView tvToShop;
    @BindView(R.id.llTaskTime)
    LinearLayout llTaskTime;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.rvCouponMore)
    TagFlowLayout rvCouponMore;
    @BindView(R.id.rlCouponMore)
    RelativeLayout rlCouponMore;
    @BindView(R.id.tvCouponMoreLabel)
    TextView tvCouponMoreLabel;
    @BindView(R.id.tvCouponMoreRight)
    TextView tvCouponMoreRight;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.llCoupons)
    LinearLayout llCoupons;
    @BindView(R.id.llGoodsDetail)
    LinearLayout llGoodsDetail;
    @BindView(R.id.ibBack1)
    ImageView ibBack1;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.llVipUpdateTip)
    LinearLayout llVipUpdateTip;
    @BindView(R.id.tvVipTip)
    TextView tvVipTip;
    @BindView(R.id.tv_goods_money1)
    TextView tvGoodsMoney1;
    @BindView(R.id.tv_goods_old_money1)
    TextView tvGoodsOldMoney1;
    @BindView(R.id.tv_jf_1)
    TextView tvJf1;
    @BindView(R.id.tv_jf_use1)
    TextView tvJfUse1;
    @BindView(R.id.tv_original_money1)
    TextView tvOriginalMoney1;
    @BindView(R.id.tvShortName)
    TextView tvShortName;
    @BindView(R.id.llGoodsService)
    LinearLayout llGoodsService;
    @BindView(R.id.tv_goods_service)
    TextView tvGoodsService;
    @BindView(R.id.llJfInfo)
    LinearLayout llJfInfo;
    @BindView(R.id.tv_goods_freight)
    TextView tvGoodsFreight;
    @BindView(R.id.llGoodsFreight)
    LinearLayout llGoodsFreight;
    @BindView(R.id.imageWebView)
    ImageWebView imageWebView;

    /**
     * The page shows this many coupons inline; all of them are in the coupon dialog.
     */
    private static final int INLINE_COUPON_COUNT = 2;

    private GoodsDetailPresenter presenter;
    /**
     * Stays the empty initial value when the intent has no extras. It is sent with every detail
     * load and passed to the comments, order and share path.
     */
    private String goodsId = "";
    /**
     * Null until the first successful response; the click handlers and dialogs check it before
     * use.
     */
    private EMallGoodsDetailEntity.DataBean detail;

    /**
     * One list for the life of the page: the banner adapter is built on it, and each response
     * clears and refills it. The banner preview and the spec dialog image also read it.
     */
    private final List<String> bannerUrls = new ArrayList<>();
    private BannerImageAdapter bannerAdapter;
    private GoodsCommentAdapter commentAdapter;
    private GoodsCouponAdapter couponAdapter;
    private GoodsMoreCouponAdapter moreCouponAdapter;
    private GoodsDetailImageAdapter imgDetailAdapter;
    /**
     * Filled by showCoupons. The coupon dialog adapter is given this list itself, and the inline
     * adapter gets copies of its first entries.
     */
    private final List<EMallGoodsDetailEntity.DataBean.CouponBean> couponList = new ArrayList<>();

    /**
     * Quantity chosen in the spec dialog; kept between openings of the dialog.
     */
    private int buyNum = 1;

    /**
     * Both countdown runnables post here; onDestroy removes every pending post at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left on the activity countdown and on the browse task.
     */
    private long activitySeconds = 0;
    /**
     * Above zero means the browse countdown is running. showTask uses this so that a reload does
     * not restart it.
     */
    private int taskSeconds = 0;
    /**
     * Set once the browse task is reported and never cleared, so later reloads neither restart the
     * countdown nor report again.
     */
    private boolean taskReported = false;

    /**
     * Each tick lowers the count, redraws and reposts. At zero it reloads the detail instead of
     * reposting, and showPrice then starts a new countdown if the new data has one. From 1 second
     * the display shows 00:00:00, and the reload happens on the next tick.
     */
    private final Runnable activityTick = new Runnable() {
        @Override
        public void run() {
            if (activitySeconds <= 0) {
                // The activity started or ended: the server gives the new prices.
                presenter.loadGoodsDetail(goodsId, "", false);
                return;
            }
            activitySeconds--;
            showActivityTime();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Decrements before checking, so task_time 3 shows 2, then 1, and on the third tick it hides
     * the row and reports. The report comes about 3 seconds after the start.
     */
    private final Runnable taskTick = new Runnable() {
        @Override
        public void run() {
            taskSeconds--;
            if (taskSeconds <= 0) {
                llTaskTime.setVisibility(View.GONE);
                reportBrowseTask();
                return;
            }
            tvTaskTime.setText(String.valueOf(taskSeconds));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzmall_goods_detail_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarTransparentWidthTitleView(toolbar);
        setSupportActionBar(toolbar);
        // Safe to read right after setSupportActionBar, which installs the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Most callers put a String, the privilege screen an int.
            Object id = getIntent().getExtras().get("goods_id");
            // String.valueOf turns an int extra 123 into "123" and leaves a String unchanged.
            goodsId = id == null ? "" : String.valueOf(id);
        }
    }

    @Override
    protected void initData() {
        ZoomMediaUtil.initLoader();
        // The tab bar shows only once the banner has scrolled away.
        toolbar.setVisibility(View.GONE);
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                toolbar.setVisibility(scrollY > banner.getHeight() - toolbar.getHeight() ? View.VISIBLE : View.GONE));

        initTabs();

        bannerAdapter = new BannerImageAdapter(this, bannerUrls);
        banner.setAdapter(bannerAdapter);
        banner.isAutoLoop(false);
        banner.setOnBannerListener((data, position) -> ZoomMediaUtil.previewUrls(this, bannerUrls, position));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third picture of five shows 3/5.
                tvBannerNumber.setText((position + 1) + "/" + bannerUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        srl.setEnableLoadMore(false);
        // Pull to refresh reloads with false, the same flag as every later reload; onLoadFinished
        // ends the refresh animation.
        srl.setOnRefreshListener(refreshLayout -> presenter.loadGoodsDetail(goodsId, "", false));

        commentAdapter = new GoodsCommentAdapter(true);
        commentAdapter.bindToRecyclerView(rvComments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setNestedScrollingEnabled(false);

        couponAdapter = new GoodsCouponAdapter();
        couponAdapter.bindToRecyclerView(rvCoupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        rvCoupons.setNestedScrollingEnabled(false);
        // Inline rows are the first coupons of couponList, so the row index is the list index.
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> claimCoupon(position));

        imgDetailAdapter = new GoodsDetailImageAdapter();
        imgDetailAdapter.bindToRecyclerView(rvImgDetail);
        rvImgDetail.setLayoutManager(new LinearLayoutManager(this));
        rvImgDetail.setNestedScrollingEnabled(false);
        imgDetailAdapter.setOnItemClickListener((adapter, view, position) ->
                ZoomMediaUtil.previewUrls(this, imgDetailAdapter.getData(), position));

        presenter = new GoodsDetailPresenter(this, this);
        // Only this first load passes true.
        presenter.loadGoodsDetail(goodsId, "", true);
    }

    /**
     * 商品 / 评价 / 详情: each tab scrolls to its part of the page.
     */
    private void initTabs() {
        String[] titles = {"商品", "评价", "详情"};
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 goes to the top, tab 1 to the comment header, and any other tab to the
                // detail section.
                if (position == 0) {
                    scrollView.smoothScrollTo(0, 0);
                } else if (position == 1) {
                    // Subtracting the toolbar height puts the section heading just below the
                    // toolbar instead of under it.
                    scrollView.smoothScrollTo(0, tvCommentCount.getTop() - toolbar.getHeight());
                } else {
                    scrollView.smoothScrollTo(0, llGoodsDetail.getTop() - toolbar.getHeight());
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both countdowns, so no tick reloads or reports after the presenter is destroyed.
        handler.removeCallbacksAndMessages(null);
        presenter.onDestroy();
    }

    @OnClick({R.id.ibBack, R.id.ibBack1, R.id.rlGspeChoose, R.id.llMoreComments, R.id.ivMallInvitation,
            R.id.btnNowBuy, R.id.tvToShop, R.id.llShare, R.id.btnShare, R.id.rlCouponMore,
            R.id.llVipUpdateTip, R.id.llGoodsService, R.id.id_0475})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
            case R.id.ibBack1:
                finish();
                break;
            case R.id.rlGspeChoose:
                // Mode 0 opens the dialog with both actions and without a login check; the actions
                // themselves check login.
                showSpecDialog(0);
                break;
            case R.id.id_0475:
                // 加入购物车
                if (needLogin()) return;
                showSpecDialog(1);
                break;
            case R.id.btnNowBuy:
                if (needLogin()) return;
                showSpecDialog(2);
                break;
            case R.id.llMoreComments:
                startActivity(new Intent(this, GoodsCommentsActivity.class).putExtra("goods_id", goodsId));
                break;
            case R.id.ivMallInvitation:
            case R.id.llVipUpdateTip:
                if (needLogin()) return;
                startActivity(new Intent(this, PrivilegeEscalationActivity.class));
                break;
            case R.id.tvToShop:
                // Does nothing until a response with a shop has arrived.
                if (detail != null && detail.getShop() != null) {
                    startActivity(new Intent(this, ShopIndexActivity.class).putExtra("shop_id", detail.getShop().getId()));
                }
                break;
            case R.id.llShare:
            case R.id.btnShare:
                if (needLogin()) return;
                shareGoods();
                break;
            case R.id.rlCouponMore:
                showCouponDialog();
                break;
            case R.id.llGoodsService:
                showServiceDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a logged-out user to login and returns true; false means the user may go on.
     */
    private boolean needLogin() {
        if (!CommUtil.getInstance().isLogin()) {
            CommUtil.getInstance().goToLogin(this);
            return true;
        }
        return false;
    }

    @Override
    public void onLoadFinished() {
        srl.finishRefresh();
    }

    @Override
    public void showGoodsDetail(EMallGoodsDetailEntity entity) {
        // A response without goods leaves the previous detail, countdowns and views in place.
        if (entity.getData() == null || entity.getData().getGoods() == null) {
            return;
        }
        detail = entity.getData();
        EMallGoodsDetailEntity.DataBean.GoodsBean goods = detail.getGoods();
        // May be null; the price, sold-out state, spec dialog and checkSpecs each handle a missing
        // SKU.
        EMallGoodsDetailEntity.DataBean.CurrSkuBean sku = detail.getCurr_sku();

        //轮播图
        bannerUrls.clear();
        if (goods.getGoods_img_list() != null) {
            bannerUrls.addAll(goods.getGoods_img_list());
        }
        banner.setDatas(bannerUrls);
        // With no pictures the counter is hidden, because it would otherwise read 1/0.
        tvBannerNumber.setVisibility(bannerUrls.isEmpty() ? View.GONE : View.VISIBLE);
        tvBannerNumber.setText("1/" + bannerUrls.size());

        tvGoodsName.setText(StringUtil.nullToEmpty(goods.getGoods_name()));
        tvShortName.setVisibility(StringUtil.isEmpty(goods.getGoods_short_name()) ? View.GONE : View.VISIBLE);
        tvShortName.setText(StringUtil.nullToEmpty(goods.getGoods_short_name()));
        tvSellCount.setText("已售" + goods.getSell_count());

        showPrice(goods, sku);

        //积分
        llJfInfo.setVisibility(goods.getJifen_use() > 0 || goods.getJifen_give() > 0 ? View.VISIBLE : View.GONE);
        tvAvailableIntegral.setVisibility(goods.getJifen_use() > 0 ? View.VISIBLE : View.GONE);
        // For example, with jifen_use_yuan "1.00" the line ends in 抵1.00元. The yuan part is taken
        // as sent, not computed.
        tvAvailableIntegral.setText("可用" + CommUtil.getInstance().formatDecimal(goods.getJifen_use()) + "积分抵"
                + StringUtil.nullToEmpty(goods.getJifen_use_yuan()) + "元");
        tvGivingIntegral.setVisibility(goods.getJifen_give() > 0 ? View.VISIBLE : View.GONE);
        tvGivingIntegral.setText("赠送" + goods.getJifen_give() + "积分");

        //会员升级提示
        llVipUpdateTip.setVisibility(detail.getIs_upgrade() == 1 && !StringUtil.isEmpty(detail.getLevel_tip()) ? View.VISIBLE : View.GONE);
        tvVipTip.setText(StringUtil.nullToEmpty(detail.getLevel_tip()));

        //分享赚
        String shareText = goods.getInvite_money() > 0 ? "分享赚¥" + CommUtil.getInstance().formatDecimal(goods.getInvite_money()) : "分享";
        btnShare.setText(shareText);
        share.setText(shareText);

        //已选规格
        ymzcProductInfoTc.setText(sku != null && !StringUtil.isEmpty(sku.getSpe_str()) ? "已选：" + sku.getSpe_str() : "请选择规格");
        // Counts as sold out only when a SKU exists with no stock; with no SKU the button stays
        // enabled and checkSpecs blocks the purchase.
        boolean soldOut = sku != null && sku.getStore_count() <= 0;
        btnNowBuy.setEnabled(!soldOut);
        btnNowBuy.setText(soldOut ? "已售罄" : "立即购买");

        showCoupons();
        showServices(goods);

        //运费
        llGoodsFreight.setVisibility(StringUtil.isEmpty(goods.getShipping_name()) ? View.GONE : View.VISIBLE);
        tvGoodsFreight.setText(StringUtil.nullToEmpty(goods.getShipping_name()));

        //评价
        tvCommentCount.setText("评价（" + detail.getComments_count() + "）");
        List<EMallGoodsDetailEntity.DataBean.CommentsBean> comments = new ArrayList<>();
        if (detail.getComments() != null) {
            // Only the first two comments are shown, but the more link depends on comments_count,
            // not on the list length.
            comments.addAll(detail.getComments().subList(0, Math.min(2, detail.getComments().size())));
        }
        commentAdapter.setNewData(comments);
        llMoreComments.setVisibility(detail.getComments_count() > 0 ? View.VISIBLE : View.GONE);

        //店铺
        if (detail.getShop() != null) {
            Glide.with(this).load(detail.getShop().getLogo()).placeholder(R.drawable.placeholder_icon)
                    .error(R.drawable.placeholder_icon).into(ivShopPhoto);
            tvShopName.setText(StringUtil.nullToEmpty(detail.getShop().getName()));
            // An empty phone number clears the text instead of showing a bare 电话：.
            tvShopType.setText(StringUtil.isEmpty(detail.getShop().getTel()) ? "" : "电话：" + detail.getShop().getTel());
        }

        //图文详情: an HTML description goes to the WebView, a picture list to the list
        boolean hasHtml = !StringUtil.isEmpty(goods.getDesc_imgs());
        imageWebView.setVisibility(hasHtml ? View.VISIBLE : View.GONE);
        if (hasHtml) {
            imageWebView.loadDataWithBaseURL(null, goods.getDesc_imgs(), "text/html", "UTF-8", null);
        }
        // The picture list is set independently of the HTML, so both can show at once.
        imgDetailAdapter.setNewData(goods.getDesc_imgs_list() == null ? new ArrayList<>() : goods.getDesc_imgs_list());

        // Runs last; it reads the task from the detail stored above.
        showTask();
    }

    /**
     * An activity in progress or coming shows the activity panel with its countdown; otherwise the
     * normal price panel shows.
     */
    private void showPrice(EMallGoodsDetailEntity.DataBean.GoodsBean goods, EMallGoodsDetailEntity.DataBean.CurrSkuBean sku) {
        // A SKU's numeric prices win over the goods' string prices, which parseMoney reads as 0
        // when empty or not a number.
        double price = sku != null ? sku.getGoods_price() : parseMoney(goods.getDgoods_price());
        double marketPrice = sku != null ? sku.getMarket_price() : parseMoney(goods.getDmarket_price());
        EMallGoodsDetailEntity.DataBean.ActivityBean activity = detail.getActivity();
        // Removes any pending tick first, so a reload never leaves two countdowns running.
        handler.removeCallbacks(activityTick);
        if (activity != null && activity.getActivity_id() > 0) {
            flDownTime.setVisibility(View.VISIBLE);
            flGoodsMoneyInfo.setVisibility(View.GONE);
            tvGoodsMoney1.setText("¥" + StringUtil.nullToEmpty(activity.getActivity_price()));
            // In the activity panel the regular price is the struck-through one, and the market
            // price is labelled 原价.
            tvGoodsOldMoney1.setText("¥" + CommUtil.getInstance().formatDecimal(price));
            tvGoodsOldMoney1.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalMoney1.setText("原价¥" + CommUtil.getInstance().formatDecimal(marketPrice));
            tvJf1.setVisibility(goods.getJifen_use() > 0 ? View.VISIBLE : View.GONE);
            tvJf1.setText("积分抵扣");
            tvJfUse1.setVisibility(goods.getJifen_use() > 0 ? View.VISIBLE : View.GONE);
            tvJfUse1.setText("¥" + StringUtil.nullToEmpty(goods.getJifen_use_yuan()));
            // astatus 0: not started yet; otherwise running until the end.
            tvDownTimeTip.setText(activity.getAstatus() == 0 ? "距开始" : "距结束");
            EMallGoodsDetailEntity.DataBean.ActivityBean.DiffTimeBean diff = activity.getDiff_time();
            // For example, 1 day, 2 hours, 3 minutes and 4 seconds gives 86400 + 7200 + 180 + 4 =
            // 93784. A missing diff_time gives 0.
            activitySeconds = diff == null ? 0 : diff.getDay() * 86400L + diff.getHour() * 3600L + diff.getMin() * 60L + diff.getSec();
            showActivityTime();
            // At 0 the panel shows 00:00:00 and no tick is posted, so no reload follows.
            if (activitySeconds > 0) {
                handler.postDelayed(activityTick, 1000);
            }
        } else {
            flDownTime.setVisibility(View.GONE);
            flGoodsMoneyInfo.setVisibility(View.VISIBLE);
            tvGoodsMoney.setText("¥" + CommUtil.getInstance().formatDecimal(price));
            // The old price is shown only when it is higher than the current price.
            tvGoodsOldMoney.setVisibility(marketPrice > price ? View.VISIBLE : View.GONE);
            tvGoodsOldMoney.setText("¥" + CommUtil.getInstance().formatDecimal(marketPrice));
            tvGoodsOldMoney.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private double parseMoney(String money) {
        try {
            return StringUtil.isEmpty(money) ? 0 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Hours include whole days, so 1 day 2 hours shows as 26.
     */
    private void showActivityTime() {
        // 93784 seconds gives h 26, m 184/60 = 3 and s 4, shown as 26, 03 and 04.
        long h = activitySeconds / 3600;
        long m = activitySeconds % 3600 / 60;
        long s = activitySeconds % 60;
        tvTimeH.setText(String.format("%02d", h));
        tvTimeM.setText(String.format("%02d", m));
        tvTimeS.setText(String.format("%02d", s));
    }

    private void showCoupons() {
        // Refilled in place, so an open coupon dialog, whose adapter holds this list, sees the new
        // coupons.
        couponList.clear();
        if (detail.getCoupon_list() != null) {
            couponList.addAll(detail.getCoupon_list());
        }
        llCoupons.setVisibility(couponList.isEmpty() ? View.GONE : View.VISIBLE);
        // For example, with 5 coupons two rows show inline and the row reads 共5张. The copy keeps
        // the inline adapter's list separate from couponList, while the coupon objects are shared.
        couponAdapter.setNewData(new ArrayList<>(couponList.subList(0, Math.min(INLINE_COUPON_COUNT, couponList.size()))));
        // The coupon row lists every coupon name and opens the full list.
        rlCouponMore.setVisibility(couponList.isEmpty() ? View.GONE : View.VISIBLE);
        tvCouponMoreLabel.setText("领券");
        tvCouponMoreRight.setText("共" + couponList.size() + "张");
        // A new tag adapter over the full list on each response, so each coupon name appears as a
        // tag.
        rvCouponMore.setAdapter(new TagAdapter<EMallGoodsDetailEntity.DataBean.CouponBean>(couponList) {
            @Override
            public View getView(FlowLayout parent, int position, EMallGoodsDetailEntity.DataBean.CouponBean bean) {
                TextView tv = new TextView(GoodsDetailActivity.this);
                tv.setText(StringUtil.nullToEmpty(bean.getCc_name()));
                tv.setTextSize(12);
                // Padding values are pixels, not dp.
                tv.setPadding(12, 4, 12, 4);
                return tv;
            }
        });
    }

    private void showServices(EMallGoodsDetailEntity.DataBean.GoodsBean goods) {
        List<EMallGoodsDetailEntity.DataBean.GoodsBean.ServiceBean> services = goods.getService_list();
        // Hidden for a null or empty list; the text is only set when the list is non-null.
        llGoodsService.setVisibility(services == null || services.isEmpty() ? View.GONE : View.VISIBLE);
        if (services != null) {
            List<String> titles = new ArrayList<>();
            for (EMallGoodsDetailEntity.DataBean.GoodsBean.ServiceBean service : services) {
                titles.add(StringUtil.nullToEmpty(service.getTitle()));
            }
            // For example, two services titled A and B read A · B.
            tvGoodsService.setText(TextUtils.join(" · ", titles));
        }
    }

    /**
     * A browse task counts down task_time seconds while the page is open, then is reported once.
     */
    private void showTask() {
        EMallGoodsDetailEntity.DataBean.TaskBean task = detail.getTask();
        // Needs is_task 1, a positive task_time and no report yet. After a report every reload
        // takes the else branch and hides the row.
        if (task != null && task.getIs_task() == 1 && task.getTask_time() > 0 && !taskReported) {
            llTaskTime.setVisibility(View.VISIBLE);
            if (taskSeconds > 0) {
                // Already counting down: keep the time left.
                return;
            }
            taskSeconds = task.getTask_time();
            tvTaskTime.setText(String.valueOf(taskSeconds));
            // The first tick comes after one second, so the full task_time shows for that second.
            handler.postDelayed(taskTick, 1000);
        } else {
            // Stops a running countdown and zeroes taskSeconds, so a later task response starts
            // from its own task_time.
            handler.removeCallbacks(taskTick);
            taskSeconds = 0;
            llTaskTime.setVisibility(View.GONE);
        }
    }

    private void reportBrowseTask() {
        if (taskReported || detail == null || detail.getTask() == null) return;
        // The flag is set before the request, so a second call does nothing even if the request
        // fails.
        taskReported = true;
        // The browse report passes 1 as its last argument; the share report in shareGoods passes
        // 2.
        presenter.finishTask(String.valueOf(detail.getTask().getTask_id()), 1, 1);
    }

    /**
     * Claims couponList[position] unless it is already taken.
     */
    private void claimCoupon(int position) {
        if (needLogin()) return;
        // Both coupon adapters are indexed like couponList, so the row position picks the coupon
        // directly.
        EMallGoodsDetailEntity.DataBean.CouponBean coupon = couponList.get(position);
        // Only coupons with is_get 0 can be claimed; any other value returns without a request.
        if (coupon.getIs_get() != 0) {
            return;
        }
        // The position goes with the request, so the reply can mark the same entry.
        presenter.getCoupon(coupon.getCid(), position);
    }

    @Override
    public void onCouponClaimed(int position) {
        // couponList may have been refilled by a reload since the claim, so an out-of-range
        // position is dropped.
        if (position < 0 || position >= couponList.size()) return;
        // Sets the flag on the shared coupon object, so the inline list, the dialog and
        // claimCoupon all see the coupon as taken.
        couponList.get(position).setIs_get(1);
        // The inline list only holds the first entries; a claim at position 3 only refreshes the
        // dialog.
        if (position < couponAdapter.getData().size()) {
            couponAdapter.notifyItemChanged(position);
        }
        // Non-null once the dialog has been opened, even after it is dismissed.
        if (moreCouponAdapter != null) {
            moreCouponAdapter.notifyItemChanged(position);
        }
    }

    //优惠券弹窗
    private void showCouponDialog() {
        BottomDialogUtil dialog = BottomDialogUtil.getInstance().create(this, R.layout.dialog_lzmall_goods_detail_more_coupons_layout, true);
        View view = dialog.getContentView();
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        // Each opening builds a new adapter and replaces the field, so onCouponClaimed refreshes
        // the latest dialog.
        moreCouponAdapter = new GoodsMoreCouponAdapter();
        moreCouponAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The dialog lists couponList itself, so its row index is the list index.
        moreCouponAdapter.setNewData(couponList);
        moreCouponAdapter.setOnItemChildClickListener((adapter, v, position) -> claimCoupon(position));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    //服务说明弹窗
    private void showServiceDialog() {
        if (detail == null || detail.getGoods() == null) return;
        BottomDialogUtil dialog = BottomDialogUtil.getInstance().create(this, R.layout.dialog_lzmall_goods_service_layout, true);
        View view = dialog.getContentView();
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        GoodsServiceAdapter serviceAdapter = new GoodsServiceAdapter();
        serviceAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter.setNewData(detail.getGoods().getService_list());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 规格弹窗. mode 0 shows both actions, 1 only add to cart, 2 only buy now. Every spec needs a
     * value before either action goes on.
     */
    private void showSpecDialog(int mode) {
        if (detail == null) return;
        BottomDialogUtil dialog = BottomDialogUtil.getInstance().create(this, R.layout.dialog_lzmall_gspe_pop_layout, true);
        View view = dialog.getContentView();
        // This is the SKU object held by detail. The single-spec listener below changes it, and
        // the page, checkSpecs and the cart and order steps read those changes.
        EMallGoodsDetailEntity.DataBean.CurrSkuBean sku = detail.getCurr_sku();
        ImageView image = view.findViewById(R.id.image);
        TextView price = view.findViewById(R.id.price);
        TextView stock = view.findViewById(R.id.stock);
        TextView selected = view.findViewById(R.id.selected);
        TextView tvNum = view.findViewById(R.id.tv_num);
        // Uses the SKU picture, or else the first banner picture, or else a null load that shows
        // the placeholder.
        Glide.with(this).load(sku != null && !StringUtil.isEmpty(sku.getImg()) ? sku.getImg() : (bannerUrls.isEmpty() ? null : bannerUrls.get(0)))
                .placeholder(R.drawable.placeholder_icon).error(R.drawable.placeholder_icon).into(image);
        price.setText(sku == null ? "" : "¥" + CommUtil.getInstance().formatDecimal(sku.getGoods_price()));
        stock.setText(sku == null ? "" : "库存：" + sku.getStore_count() + "件");
        selected.setText("已选：" + selectedSpecNames());

        List<EMallGoodsDetailEntity.DataBean.SpeAttrBean> specs = detail.getSpe_attr() == null ? new ArrayList<>() : detail.getSpe_attr();
        RecyclerView rvSpecs = view.findViewById(R.id.rv_specs);
        GoodsDetailGspeAdapter specAdapter = new GoodsDetailGspeAdapter(specs);
        specAdapter.bindToRecyclerView(rvSpecs);
        rvSpecs.setLayoutManager(new LinearLayoutManager(this));
        specAdapter.setAttrListener(() -> {
            String names = selectedSpecNames();
            selected.setText("已选：" + names);
            ymzcProductInfoTc.setText("已选：" + names);
            // A goods with one spec sells each of its values as the sku of the value's id.
            if (sku != null && specs.size() == 1) {
                for (EMallGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean val : specs.get(0).getVals()) {
                    if (val.getSelected() == 1) {
                        sku.setSku_id(val.getId());
                        sku.setSpe_str(specs.get(0).getName() + ":" + val.getVal());
                        sku.setStore_count(val.getStore_count());
                        stock.setText("库存：" + val.getStore_count() + "件");
                    }
                }
            }
        });

        // Restores the quantity from the last opening.
        tvNum.setText(String.valueOf(buyNum));
        view.findViewById(R.id.iv_reduce).setOnClickListener(v -> {
            // The quantity never drops below 1.
            if (buyNum > 1) {
                buyNum--;
                tvNum.setText(String.valueOf(buyNum));
            }
        });
        view.findViewById(R.id.iv_add).setOnClickListener(v -> {
            // max_buy_num 0 means no limit.
            int max = detail.getGoods().getMax_buy_num();
            // For example, with max_buy_num 3 and buyNum 3, the tap shows the limit toast and the
            // quantity stays 3.
            if (max > 0 && buyNum >= max) {
                ToastUtils.show("每人限购" + max + "件");
                return;
            }
            // With no SKU there is no stock cap, only the purchase limit.
            if (sku != null && buyNum >= sku.getStore_count()) {
                ToastUtils.show("库存不足");
                return;
            }
            buyNum++;
            tvNum.setText(String.valueOf(buyNum));
        });

        View btnAddCart = view.findViewById(R.id.btn_add_cart);
        View btnBuy = view.findViewById(R.id.btn_buy);
        // Mode 2 hides add to cart, mode 1 hides buy now, and mode 0 shows both.
        btnAddCart.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        btnBuy.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        btnAddCart.setOnClickListener(v -> {
            // checkSpecs returns false for a null SKU, so sku is non-null when its id is read
            // below.
            if (needLogin() || !checkSpecs()) return;
            dialog.dismiss();
            presenter.addToCart("add", String.valueOf(sku.getSku_id()), String.valueOf(buyNum), "");
        });
        btnBuy.setOnClickListener(v -> {
            if (needLogin() || !checkSpecs()) return;
            dialog.dismiss();
            // The order screen gets the SKU id chosen in the dialog and the quantity at tap time.
            startActivity(new Intent(this, CreateOrderActivity.class)
                    .putExtra("goods_id", goodsId)
                    .putExtra("gids", String.valueOf(sku.getSku_id()))
                    .putExtra("num", buyNum)
                    .putExtra("shop_id", detail.getShop() == null ? "" : String.valueOf(detail.getShop().getId()))
                    .putExtra("is_upgrade", detail.getIs_upgrade()));
        });
        view.findViewById(R.id.quit).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * True when there is a SKU in stock and every spec has a selected value; otherwise a toast says
     * what is missing.
     */
    private boolean checkSpecs() {
        EMallGoodsDetailEntity.DataBean.CurrSkuBean sku = detail.getCurr_sku();
        // A missing SKU is reported as sold out, the same as one with no stock.
        if (sku == null || sku.getStore_count() <= 0) {
            ToastUtils.show("该商品已售罄");
            return false;
        }
        if (detail.getSpe_attr() != null) {
            // Specs are checked in order and the first one with no selection is named in the
            // toast, e.g. 请选择 followed by that spec's name.
            for (EMallGoodsDetailEntity.DataBean.SpeAttrBean spec : detail.getSpe_attr()) {
                boolean chosen = false;
                if (spec.getVals() != null) {
                    for (EMallGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean val : spec.getVals()) {
                        if (val.getSelected() == 1) {
                            chosen = true;
                            break;
                        }
                    }
                }
                if (!chosen) {
                    ToastUtils.show("请选择" + StringUtil.nullToEmpty(spec.getName()));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The selected value of each spec, in spec order, joined by commas.
     */
    private String selectedSpecNames() {
        List<String> names = new ArrayList<>();
        if (detail != null && detail.getSpe_attr() != null) {
            for (EMallGoodsDetailEntity.DataBean.SpeAttrBean spec : detail.getSpe_attr()) {
                if (spec.getVals() == null) continue;
                // Every selected value is added, so a spec with two selected values adds both
                // names.
                for (EMallGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean val : spec.getVals()) {
                    if (val.getSelected() == 1) {
                        names.add(StringUtil.nullToEmpty(val.getVal()));
                    }
                }
            }
        }
        // For example, red and XL selected in two specs give red,XL. With nothing selected the
        // result is empty and the label reads just 已选：.
        return TextUtils.join(",", names);
    }

    /**
     * Shares the goods as a WeChat mini program card. A successful share also completes the share
     * task when the goods carries one.
     */
    private void shareGoods() {
        if (detail == null) return;
        // The card opens this goods in the mini program and carries the logged-in user's invite
        // code.
        String path = "packageA/ui/goodsDetail/goodsDetail?yqm_flag=2" + "&referral_code=" + CommUtil.getInstance().getInviteCode()
                + "&id=" + goodsId + "&sharestr=";
        // The card thumbnail is made from the app icon resource.
        byte[] thumb = CommUtil.getInstance().bitmapToPngBytes(BitmapFactory.decodeResource(getResources(), R.mipmap.icon), true);
        WxPayHelper.getInstance().shareMiniProgramWithCallback("您的好友向您推荐了一件商品，快来看看吧！", path, thumb, new WxPayHelper.WxPayCallBack() {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess() {
                // Only a successful share reports, with a last argument of 2. Unlike the browse
                // report it is not guarded by taskReported, so each successful share sends a
                // report.
                if (detail != null && detail.getTask() != null && detail.getTask().getIs_task() == 1) {
                    presenter.finishTask(String.valueOf(detail.getTask().getTask_id()), 1, 2);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
