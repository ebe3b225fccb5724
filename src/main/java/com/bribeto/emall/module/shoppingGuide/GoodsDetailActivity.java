/*
 * Shows one affiliate goods item and what the user can earn from it. initViews reads the goods id
 * and platform from the intent and registers for login events. initData then wires the banner,
 * tabs, back-to-top button and the two lists, and asks the presenter for the detail. The presenter
 * answers through showGoodsDetail, which stores the goods, fills the platform when the intent gave
 * none, and fills each section and the bottom buttons. Until that goods is stored, share and buy
 * clicks do nothing; after that, its zhuan_info.show_type decides whether a click fetches a link,
 * opens login, authorization or invitation-code binding, or runs a status check, while a login
 * event or a successful authorization result reloads the detail.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.adapter.BannerImageAdapter;
import com.bribeto.emall.module.shoppingGuide.adapter.GoodsDetailImageAdapter;
import com.bribeto.emall.module.shoppingGuide.adapter.GuessLikeGoodsAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.GoodsDetailActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.GoodsDetailActivityView;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.PddUtils;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 导购商品详情
 * Goods of an affiliate platform (Taobao, JD, PDD), opened with "id" and usually "platform".
 * Shows pictures, price after coupon, the coupon, what the user earns, the shop's scores, similar
 * goods and the detail pictures. Share (type 1) and self-buy or coupon (type 2) follow the
 * goods' zhuan_info.show_type the same way as the clipboard goods dialog of BaseActivity.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailActivityView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_0338)
    ImageView ibBack;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.id_064c)
    NestedScrollView rootScrollView;
    @BindView(R.id.id_045b)
    LinearLayout llGoodsInfo;
    @BindView(R.id.id_00df)
    Banner banner;
    @BindView(R.id.id_076d)
    TextView tvBannerNumber;
    @BindView(R.id.id_04c2)
    LinearLayout llRecommend;
    @BindView(R.id.id_0681)
    RecyclerView rvRecommend;
    @BindView(R.id.id_043e)
    LinearLayout llDetail;
    @BindView(R.id.id_066c)
    RecyclerView rvImgDetail;
    @BindView(R.id.id_0409)
    LinearLayout llBottom;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.id_07fc)
    TextView tvGoodsOldMoney;
    @BindView(R.id.id_07ff)
    TextView tvGoodsSalesNum;
    @BindView(R.id.id_07f1)
    TextView tvGoodsCity;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.id_07a5)
    TextView tvCouponMoney;
    @BindView(R.id.id_07a3)
    TextView tvCouponDate;
    @BindView(R.id.id_07a9)
    TextView tvCouponReceive;
    @BindView(R.id.id_0505)
    LinearLayout llVipUpdateTip;
    @BindView(R.id.id_0904)
    TextView tvVipTip;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.id_0215)
    CardView cvAllCoupon;
    @BindView(R.id.id_02df)
    FloatingActionButton fabToTop;
    @BindView(R.id.id_021b)
    CardView cvCoupon;
    @BindView(R.id.id_0426)
    LinearLayout llCity;
    @BindView(R.id.id_08a9)
    TextView tvShopDescriptionScore;
    @BindView(R.id.id_08b3)
    TextView tvShopServiceScore;
    @BindView(R.id.id_08ac)
    TextView tvShopLogisticsScore;
    @BindView(R.id.id_089f)
    TextView tvShareMoney;
    @BindView(R.id.id_0778)
    TextView tvBuyMoney;
    @BindView(R.id.id_08a2)
    TextView tvShareTip;
    @BindView(R.id.id_077a)
    TextView tvBuyTip;
    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.id_04ce)
    LinearLayout llSc;

    /**
     * Request code of the Taobao authorization started for show_type 3.
     */
    private static final int REQUEST_TAOBAO_AUTH = 1;

    /**
     * Created in initData; onActivityResult, onEvent and onDestroy all call into it, so they
     * depend on initData having run first.
     */
    private GoodsDetailActivityPresenter presenter;
    /**
     * Both start empty and are only set through StringUtil.nullToEmpty or from the goods, so every
     * presenter call gets a string, possibly an empty one.
     */
    private String goodsId = "";
    private String platform = "";
    /**
     * Null until the first showGoodsDetail with goods; handleGoodsAction returns early while it is
     * null, and showBottomButtons and showShareInfo read the coupon money and the name from it.
     */
    private DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods;

    /**
     * The same list object is handed to the banner adapter, to the previews and to the page
     * counter, so it is cleared and refilled in place rather than replaced.
     */
    private final List<String> bannerUrls = new ArrayList<>();
    private GuessLikeGoodsAdapter recommendAdapter;
    private GoodsDetailImageAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daogou_goods_detail_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarStyle();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);
        if (getIntent() != null) {
            goodsId = StringUtil.nullToEmpty(getIntent().getStringExtra("id"));
            // Some callers pass no platform; the server then uses the goods' own.
            platform = StringUtil.nullToEmpty(getIntent().getStringExtra("platform"));
        }
        // Paired with the unregister in onDestroy, so login events only reach this screen while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        ZoomMediaUtil.initLoader();
        initTabs();

        banner.setAdapter(new BannerImageAdapter(this, bannerUrls));
        banner.isAutoLoop(false);
        // Clicking a banner page previews all banner images, starting at that page's index.
        banner.setOnBannerListener((data, position) -> ZoomMediaUtil.previewUrls(this, bannerUrls, position));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: with 5 images, page index 0 reads 1/5 and index 4 reads
                // 5/5.
                tvBannerNumber.setText((position + 1) + "/" + bannerUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The back-to-top button shows once the first screen has scrolled away.
        fabToTop.setVisibility(View.GONE);
        // v.getHeight() is the visible height of the scroll view, so with a height of 1800 px the
        // button appears at scrollY 1801 and hides again at 1800 or less.
        rootScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                fabToTop.setVisibility(scrollY > v.getHeight() ? View.VISIBLE : View.GONE));

        recommendAdapter = new GuessLikeGoodsAdapter();
        recommendAdapter.bindToRecyclerView(rvRecommend);
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling is off so the outer NestedScrollView scrolls the whole page, with the
        // grid of two columns laid out inside it.
        rvRecommend.setNestedScrollingEnabled(false);
        // Each similar item opens a new instance of this screen on top of the current one, keyed
        // by that item's own id and platform.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            DaoGouPddGoodsListItemEntity item = (DaoGouPddGoodsListItemEntity) adapter.getData().get(position);
            startActivity(new Intent(this, GoodsDetailActivity.class)
                    .putExtra("id", item.getGoods_id())
                    .putExtra("platform", item.getPlatform()));
        });

        imageAdapter = new GoodsDetailImageAdapter();
        imageAdapter.bindToRecyclerView(rvImgDetail);
        rvImgDetail.setLayoutManager(new LinearLayoutManager(this));
        rvImgDetail.setNestedScrollingEnabled(false);
        // Previews the adapter's current image list, so it follows whatever the last setNewData
        // passed in.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> ZoomMediaUtil.previewUrls(this, imageAdapter.getData(), position));

        presenter = new GoodsDetailActivityPresenter(this, this);
        // The first load passes true; each reload in this class passes false.
        presenter.loadGoodsDetail(goodsId, true, platform);
    }

    /**
     * 宝贝 / 推荐 / 详情: each tab scrolls to its part of the page.
     */
    private void initTabs() {
        // The order of these titles must match the index mapping in onTabSelect.
        String[] titles = {"宝贝", "推荐", "详情"};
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
                // Index 0 goes to the goods info, 1 to the recommendations and 2 to the detail
                // pictures; the page scrolls to that section's top offset.
                View target = position == 0 ? llGoodsInfo : (position == 1 ? llRecommend : llDetail);
                rootScrollView.smoothScrollTo(0, target.getTop());
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After authorizing Taobao the earnings and actions of the goods change.
        if (requestCode == REQUEST_TAOBAO_AUTH && resultCode == RESULT_OK) {
            presenter.loadGoodsDetail(goodsId, false, platform);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The subscriber is removed first because onEvent calls into the presenter.
        presenter.onDestroy();
    }

    /**
     * A login changes what the user earns and which action each button takes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.LoginSuccess event) {
        presenter.loadGoodsDetail(goodsId, false, platform);
    }

    @OnClick({R.id.id_0338, R.id.id_07a9, R.id.id_02df, R.id.ll_home, R.id.id_04ce, R.id.id_0502, R.id.id_089e, R.id.id_0842})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_0338:
                finish();
                break;
            case R.id.id_02df:
                rootScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_home:
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the
                // screens above it instead of making a new one; finish also closes this screen.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;
            case R.id.id_04ce:
                // 收藏
                ToastUtils.show("收藏功能暂未开放");
                break;
            case R.id.id_0502:
                // 会员升级
                if (!CommUtil.getInstance().isLogin()) {
                    CommUtil.getInstance().goToLogin(this);
                    return;
                }
                startActivity(new Intent(this, PrivilegeEscalationActivity.class));
                break;
            case R.id.id_089e:
                // 分享赚
                handleGoodsAction(1);
                break;
            case R.id.id_07a9:
            case R.id.id_0842:
                // 领券 / 自购省
                handleGoodsAction(2);
                break;
            default:
                break;
        }
    }

    /**
     * shareType 1 is share and 2 is buying for oneself. show_type picks the step: 1 fetch the
     * share link, 2 login, 3 Taobao authorization, 4 status check (then retry), 5 bind an
     * invitation code. Other values do nothing.
     */
    private void handleGoodsAction(int shareType) {
        // Clicks before the first detail arrives, or on goods without zhuan_info, are ignored.
        if (goods == null || goods.getZhuan_info() == null) {
            return;
        }
        switch (goods.getZhuan_info().getShow_type()) {
            case 1:
                presenter.shareGoods(goodsId, shareType, platform);
                break;
            case 2:
                // The extras tell the login screen which goods it was opened for and which flow it
                // belongs to.
                startActivity(new Intent(this, LoginActivity.class)
                        .putExtra("daogou_goods_id", goodsId)
                        .putExtra("isFrom", "daogou_next_action_to_goods_detail"));
                break;
            case 3:
                CommUtil.getInstance().authTaobao(this, REQUEST_TAOBAO_AUTH);
                break;
            case 4:
                presenter.retryAfterLogin(shareType);
                break;
            case 5:
                startActivity(new Intent(this, BindInvitationCodeActivity.class)
                        .putExtra("daogou_goods_id", goodsId)
                        .putExtra("platform", platform)
                        .putExtra("isFrom", "daogou_next_action_to_goods_detail"));
                break;
            default:
                break;
        }
    }

    @Override
    public void showGoodsDetail(DaoGouPddGoodsDetailEntity entity) {
        // A response without data or goods leaves the screen and the stored goods as they were.
        if (entity.getData() == null || entity.getData().getGoods() == null) {
            return;
        }
        goods = entity.getData().getGoods();
        // The platform is only filled when the intent gave none, so later share and reload calls
        // send the goods' own platform.
        if (StringUtil.isEmpty(platform)) {
            platform = StringUtil.nullToEmpty(goods.getPlatform());
        }

        // Cleared and refilled in place because the banner adapter and the previews hold this same
        // list.
        bannerUrls.clear();
        if (goods.getGoods_imgs() != null) {
            bannerUrls.addAll(goods.getGoods_imgs());
        }
        banner.setDatas(bannerUrls);
        // With no images the counter is hidden, though its text still becomes 1/0.
        tvBannerNumber.setVisibility(bannerUrls.isEmpty() ? View.GONE : View.VISIBLE);
        tvBannerNumber.setText("1/" + bannerUrls.size());

        // has_coupon must be exactly 1; any other value shows the price as 到手价 and hides the old
        // price and both coupon cards.
        boolean hasCoupon = goods.getHas_coupon() == 1;
        tvMoney.setText("¥" + StringUtil.nullToEmpty(goods.getEnd_price()));
        tvMoneyTip.setText(hasCoupon ? "券后价" : "到手价");
        tvGoodsOldMoney.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        tvGoodsOldMoney.setText("¥" + StringUtil.nullToEmpty(goods.getGoods_price()));
        // Replaces all paint flags with anti-aliasing plus strike-through, which crosses out the
        // original price.
        tvGoodsOldMoney.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsSalesNum.setText(StringUtil.nullToEmpty(goods.getSales_tip()));
        llCity.setVisibility(StringUtil.isEmpty(goods.getProvcity()) ? View.GONE : View.VISIBLE);
        tvGoodsCity.setText(StringUtil.nullToEmpty(goods.getProvcity()));
        tvGoodsName.setText(StringUtil.nullToEmpty(goods.getGoods_name()));

        //优惠券
        cvAllCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        cvCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        tvCouponMoney.setText(StringUtil.nullToEmpty(goods.getCoupon_money()) + "元优惠券");
        tvCouponDate.setText("使用期限：" + StringUtil.nullToEmpty(goods.getCoupon_start_time()) + " - " + StringUtil.nullToEmpty(goods.getCoupon_end_time()));

        DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean.ZhuanInfoBean zhuan = goods.getZhuan_info();
        // The tip row shows only when zhuan_info exists and carries a non-empty show_msg.
        llVipUpdateTip.setVisibility(zhuan != null && !StringUtil.isEmpty(zhuan.getShow_msg()) ? View.VISIBLE : View.GONE);
        tvVipTip.setText(zhuan == null ? "" : StringUtil.nullToEmpty(zhuan.getShow_msg()));
        // Runs after goods is assigned, because it reads the coupon money from that field.
        showBottomButtons(zhuan);

        //店铺
        llShopInfo.setVisibility(StringUtil.isEmpty(goods.getShop_name()) ? View.GONE : View.VISIBLE);
        // The placeholder covers both the time while loading and a failed or missing shop image.
        Glide.with(this).load(goods.getShop_img()).placeholder(R.drawable.placeholder_icon).error(R.drawable.placeholder_icon).into(ivShopImg);
        tvShopName.setText(StringUtil.nullToEmpty(goods.getShop_name()));
        tvShopDescriptionScore.setText(StringUtil.nullToEmpty(goods.getDesc_txt()));
        tvShopServiceScore.setText(StringUtil.nullToEmpty(goods.getServ_txt()));
        tvShopLogisticsScore.setText(StringUtil.nullToEmpty(goods.getLgst_txt()));

        //猜你喜欢
        List<DaoGouPddGoodsListItemEntity> likes = entity.getData().getLike_list() == null ? null : entity.getData().getLike_list().getData();
        llRecommend.setVisibility(likes == null || likes.isEmpty() ? View.GONE : View.VISIBLE);
        recommendAdapter.setNewData(likes);

        //详情图
        List<String> detailImgs = goods.getDetail_imgs();
        llDetail.setVisibility(detailImgs == null || detailImgs.isEmpty() ? View.GONE : View.VISIBLE);
        imageAdapter.setNewData(detailImgs);
    }

    /**
     * Logged in: 分享赚 shows the earning and 自购省 the earning plus the coupon. Logged out the
     * buttons read 分享 and 自购 without amounts. show_type 0 and 2 carry a text, not an amount.
     */
    private void showBottomButtons(DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean.ZhuanInfoBean zhuan) {
        // Login is read on each call, so a reload after a login event switches the labels and the
        // amounts.
        boolean login = CommUtil.getInstance().isLogin();
        tvShareTip.setText(login ? "分享赚" : "分享");
        tvBuyTip.setText(login ? "自购省" : "自购");
        if (zhuan == null || !login) {
            tvShareMoney.setVisibility(View.GONE);
            tvBuyMoney.setVisibility(View.GONE);
            return;
        }
        tvShareMoney.setVisibility(View.VISIBLE);
        if (zhuan.getShow_type() == 0 || zhuan.getShow_type() == 2) {
            tvShareMoney.setText(StringUtil.nullToEmpty(zhuan.getShow_txt()));
            tvBuyMoney.setVisibility(View.GONE);
        } else {
            tvShareMoney.setText(StringUtil.nullToEmpty(zhuan.getShow_txt()).concat("元"));
            // Worked example: show_txt 3.5 and coupon_money 10 give 13.5, rounded half up to two
            // places and shown as 13.5元; text that does not parse counts as 0, so 3.5 with no
            // coupon shows 3.5元.
            float earn = parseFloat(zhuan.getShow_txt());
            float coupon = parseFloat(goods.getCoupon_money());
            float save = new BigDecimal(earn + coupon).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tvBuyMoney.setVisibility(View.VISIBLE);
            tvBuyMoney.setText(String.valueOf(save).concat("元"));
        }
    }

    /**
     * Returns 0 for null, empty or unparseable text such as abc, so the sum in showBottomButtons
     * always gets a number.
     */
    private float parseFloat(String value) {
        try {
            return StringUtil.isEmpty(value) ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void showShareInfo(DaoGouPddGoodsShareEntity entity, int shareType) {
        // A response without data opens nothing.
        if (entity.getData() == null) {
            return;
        }
        if (shareType == 1) {
            // 二维码分享
            Intent intent = new Intent(this, GoodsShareActivity.class);
            Bundle bundle = new Bundle();
            // The share screen receives the stored goods serialized in a bundle, together with the
            // share text, code and ewm from the response.
            bundle.putSerializable("goods", goods);
            intent.putExtra("bundle", bundle);
            intent.putExtra("share_txt", entity.getData().getShare_txt());
            intent.putExtra("share_code", entity.getData().getYqm());
            intent.putExtra("ewm", entity.getData().getEwm());
            startActivity(intent);
        } else if (shareType == 2) {
            // 自购: the PDD app when installed, else the short link in the web screen
            if (CommUtil.getInstance().isPackageInstalled(this, "com.xunmeng.pinduoduo") && !StringUtil.isEmpty(entity.getData().getSchema_url())) {
                PddUtils.openByScheme(this, entity.getData().getSchema_url());
            } else {
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("TITLE_H5", StringUtil.nullToEmpty(goods == null ? "" : goods.getGoods_name()))
                        .putExtra("URL_H5", entity.getData().getShort_url()));
            }
        }
    }

    @Override
    public void onCollectResult(int state) {
        // The status check passed: go on with the action the user chose.
        presenter.shareGoods(goodsId, state, platform);
    }
}
