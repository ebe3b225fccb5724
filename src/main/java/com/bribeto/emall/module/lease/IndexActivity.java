/*
 * Shows a lease home screen: a header with the user's verification state, a shop card with rating,
 * status, phone and map actions, the current order entries and a goods grid. initData wires the
 * views and adapters, then creates IndexPresenter with this activity as its IndexView and starts
 * the first load. showIndex fills the views from the response and caches the shop's phone,
 * coordinate string, name and address in fields that the click handler reads later.
 * Pull-to-refresh and two EventBus events start further loads. The bus is registered in initViews
 * and unregistered in onDestroy.
 */
package com.bribeto.emall.module.lease;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LeaseIndexEntity;
import com.bribeto.emall.module.lease.adapter.IndexOrderAdapter;
import com.bribeto.emall.module.lease.adapter.IndexProductAdapter;
import com.bribeto.emall.module.lease.adapter.IndexZdAdapter;
import com.bribeto.emall.module.lease.presenter.IndexPresenter;
import com.bribeto.emall.module.lease.presenter.IndexView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexActivity extends BaseActivity implements IndexView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_title_tv)
    TextView activityTitleTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_service_shop)
    LinearLayout llServiceShop;
    @BindView(R.id.cv_lookShopGoods)
    CardView cvLookShopGoods;
    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.rv_goodsList)
    RecyclerView rvGoodsList;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_top_content)
    LinearLayout llTopContent;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_no_auth)
    LinearLayout llNoAuth;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.srb_shop)
    SimpleRatingBar srbShop;
    @BindView(R.id.tv_shop_score)
    TextView tvShopScore;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_zd_list)
    RecyclerView rvZdList;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    private IndexPresenter presenter;
    private IndexZdAdapter adapter;
    private IndexProductAdapter productAdapter;
    /**
     * Backs productAdapter and is indexed by position in the goods click listener; showIndex
     * points it at the server's list on each load, so it can become null when a response has no
     * goods.
     */
    private ArrayList<LeaseIndexEntity.DataBean.GoodsBean> goodsList = new ArrayList<>();
    /**
     * Holds at most one entry, the latest order_sub, because showIndex clears it before adding.
     */
    private ArrayList<LeaseIndexEntity.DataBean.OrderSubBean> dataBeans = new ArrayList<>();
    private IndexOrderAdapter orderAdapter;
    /**
     * Holds at most the first entry of order_list; the full count only decides the adapter's list
     * mode.
     */
    private ArrayList<LeaseIndexEntity.DataBean.OrderBean> orderBeans = new ArrayList<>();
    /**
     * Shop details cached by showIndex for the call and map buttons; before the first load the
     * phone is an empty string and coordinate is null, which makes the map button do nothing.
     */
    private String shopTel = "";
    private String[] coordinate = null;
    private String trueName = "";
    private String address = "";

    @Override
    protected void initViews() {
        // Starts with a light status bar font; the scroll listener in initData switches the font
        // darkness later.
        ImmersionBar.with(this).titleBar(toolbar).statusBarColor(R.color.color_white).statusBarDarkFont(false).init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(null);
        // Paired with unregister in onDestroy; both onEvent methods are delivered on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initData, so this relies on initData having run before the
        // activity is destroyed.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.FaceCheckSuccess success) {
        // A successful face check reloads with true, the same flag as the first load.
        presenter.loadIndex(true);
    }


    @OnClick({R.id.cv_lookShopGoods, R.id.iv_back, R.id.tv_loan, R.id.tv_callShop, R.id.tv_map, R.id.tv_orderPush, R.id.tv_shopInfo, R.id.tv_authenticate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_loan:
                startActivity(new Intent(this, MyLoanActivity.class));
                break;
            case R.id.tv_orderPush:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.tv_shopInfo:
                startActivity(new Intent(this, ShopInfoActivity.class));
                break;
            case R.id.cv_lookShopGoods:
                showServiceShopPanel();
                break;
            case R.id.tv_callShop:
                // Dials whatever the last showIndex stored, an empty string before any load.
                CommUtil.getInstance().dialPhone(this, shopTel);
                break;
            case R.id.tv_map:
                // coordinate stays null until a load returns a non-empty coordinate string.
                if (coordinate == null)
                    return;
                // The split parts are passed second element first: for "a,b" the call receives "b"
                // then "a".
                OpenLocalMapUtil.openMap(this, coordinate[1], coordinate[0], trueName, address);
                break;
            case R.id.tv_authenticate:
                startActivity(new Intent(this, RealNameCertificationActivity.class).putExtra("isFromUserClick", true));
                break;

        }
    }


    @Override
    protected void initData() {
        // Refresh is on and load-more off; a pull reloads with false, while the first load and
        // both events pass true.
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(refreshLayout -> {
            presenter.loadIndex(false);
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Switches to the dark toolbar style once scrolling passes the bottom edge of llGrid;
            // with llGrid top 300 and height 200 the switch happens at scrollY 500 and reverts
            // below it. Every scroll step reapplies one style or the other.
            if (scrollY >= llGrid.getTop() + llGrid.getMeasuredHeight()) {
                ImmersionBar.with(IndexActivity.this)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                activityTitleTv.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                ivBack.setImageResource(R.mipmap.icon_back_dark);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white_f));
            } else {
                ImmersionBar.with(IndexActivity.this)
                        .statusBarDarkFont(false)
                        .init();
                activityTitleTv.setTextColor(ContextCompat.getColor(this, R.color.color_white_f));
                ivBack.setImageResource(R.mipmap.icon_back_white);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
            }
        });

        // Measures the header with unspecified specs before layout, because the background height
        // here and the target height in showServiceShopPanel both read its measured height.
        llTopContent.measure(0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTopBg.getLayoutParams();
        // Background height = header measured height + status bar + dp_48 + 50dp; with a 400 px
        // header, a 72 px status bar, dp_48 at 144 and 50dp at 150 this gives 766 px.
        layoutParams.height = llTopContent.getMeasuredHeight() + (int) (JUtils.getStatusBarHeight() + getResources().getDimension(R.dimen.dp_48)) + JUtils.dpToPx(50.0F);
        ivTopBg.setLayoutParams(layoutParams);
        adapter = new IndexZdAdapter();
        adapter.bindToRecyclerView(rvZdList);
        rvZdList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new IndexOrderAdapter();
        orderAdapter.bindToRecyclerView(rvOrderList);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new IndexProductAdapter();
        productAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        // The empty view shows the text 无商品~ while the goods list has no rows.
        productAdapter.setEmptyView(createMessageView("无商品~"));
        // Position indexes goodsList, the same list last handed to the adapter, so rows and clicks
        // stay aligned. The shared element is the row's R.id.iv_product_img image under the name
        // "goods_img".
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("id", goodsList.get(position).getId());
            ActivityOptionsCompat compat = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(this, adapter.getViewByPosition(position, R.id.iv_product_img),
                            "goods_img");
            startActivity(intent, compat.toBundle());
        });
        // Built after every adapter is bound, so a result from loadIndex finds them ready.
        presenter = new IndexPresenter(this, this);
        presenter.loadIndex(true);
    }


    @Override
    public void showIndex(LeaseIndexEntity leaseIndexEntity) {
        // A response without data leaves every view and cached field as it was.
        if (leaseIndexEntity.getData() == null) {
            return;
        }
        // is_auth of 1 shows the name and avatar; any other value shows the llNoAuth block and a
        // fixed image resource.
        if (leaseIndexEntity.getData().getIs_auth() == 1) {
            llNoAuth.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(StringUtil.nullToEmpty(leaseIndexEntity.getData().getTrue_name()));
            Glide.with(this).load(StringUtil.nullToEmpty(leaseIndexEntity.getData().getAvatar())).placeholder(R.mipmap.picture_user_placeholder).error(R.mipmap.picture_user_placeholder).into(ivAvatar);
        } else {
            llNoAuth.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            ivAvatar.setImageResource(2131231301);
        }
        // Every shop field below is read through getDeptinfo() with no null check, so the response
        // is expected to carry it.
        Glide.with(this).load(leaseIndexEntity.getData().getDeptinfo().getThumb()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(ivShopPhoto);
        tvShopName.setText(leaseIndexEntity.getData().getDeptinfo().getName());
        // is_business_open of 1 selects the first status label, any other value the second.
        tvShopStatus.setText(leaseIndexEntity.getData().getDeptinfo().getIs_business_open() == 1 ? "营业中" : "休息中");
        // The score goes through its String form into BigDecimal and is rounded half-up to one
        // decimal: 4.25 becomes 4.3 and is shown as 4.3分, while the rating bar gets the unrounded
        // value.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(leaseIndexEntity.getData().getDeptinfo().getScore()));
        tvShopScore.setText(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "分");
        srbShop.setRating(leaseIndexEntity.getData().getDeptinfo().getScore());
        shopTel = leaseIndexEntity.getData().getDeptinfo().getTel();
        // An empty coordinate string keeps the previous split array, so the map button keeps the
        // last known location.
        if (!StringUtil.isEmpty(leaseIndexEntity.getData().getDeptinfo().getCoordinate())) {
            coordinate = leaseIndexEntity.getData().getDeptinfo().getCoordinate().split(",");
        }
        trueName = leaseIndexEntity.getData().getDeptinfo().getName();
        address = leaseIndexEntity.getData().getDeptinfo().getAddress();

        // The order_sub row is replaced only when it carries an order_sn; otherwise the rows from
        // the previous load stay.
        if (leaseIndexEntity.getData().getOrder_sub() != null && leaseIndexEntity.getData().getOrder_sub().getOrder_sn() != null) {
            dataBeans.clear();
            dataBeans.add(leaseIndexEntity.getData().getOrder_sub());
            adapter.setNewData(dataBeans);
        }

        // No orders opens the service shop panel; with orders only the first is listed and list
        // mode turns on when there are more, so three orders give one row with setListMode(true).
        if (leaseIndexEntity.getData().getOrder_list() == null || leaseIndexEntity.getData().getOrder_list().size() == 0) {
            showServiceShopPanel();
        } else {
            orderBeans.clear();
            orderBeans.add(leaseIndexEntity.getData().getOrder_list().get(0));
            orderAdapter.setNewData(orderBeans);
            orderAdapter.setListMode(leaseIndexEntity.getData().getOrder_list().size() > 1);
        }
        // Clears the previous list, which the adapter still holds, before the field is pointed at
        // the new server list; the cast fails at runtime if getGoods() does not return an
        // ArrayList.
        if (goodsList != null) {
            goodsList.clear();
        }
        goodsList = (ArrayList<LeaseIndexEntity.DataBean.GoodsBean>) leaseIndexEntity.getData().getGoods();
        productAdapter.setNewData(goodsList);
        if (goodsList != null) {
            if (goodsList != null && goodsList.size() > 0) {
                rvGoodsList.removeAllViews();
                // A non-empty list gets a two-column grid; the 15dp spacing decoration is added
                // only when none is attached, so repeated loads do not stack spacing.
                rvGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
                if (rvGoodsList.getItemDecorationCount() == 0) {
                    rvGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, JUtils.dpToPx(15.0F), false));
                }
            } else {
                rvGoodsList.removeAllViews();
                // An empty list goes back to a single-column linear layout.
                rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
            }
            // Hands the list to the adapter again after the layout manager was swapped.
            productAdapter.setNewData(goodsList);
        }
    }

    // Slides the shop-goods card away and expands the order list to reveal the service shop panel
    private void showServiceShopPanel() {
        // Refresh is re-enabled on every call, even when the panel is already showing and the
        // method returns early.
        srl.setEnableRefresh(true);
        // A visible llServiceShop means the panel was already shown; nothing here hides it again,
        // so the slide and height change run at most once per activity instance.
        if (llServiceShop.getVisibility() == View.VISIBLE)
            return;
        // The card slides down by JUtils.dpToPx(74f) over 600 ms and is set GONE only when the
        // animation ends.
        cvLookShopGoods.animate().translationY(JUtils.dpToPx(74.0F)).setInterpolator(new LinearInterpolator()).setDuration(600).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cvLookShopGoods.setVisibility(View.GONE);
            }
        }).start();

        // Target height is the screen height minus status bar, dp_48, the header's measured height
        // and 25dp; for example 2340 - 72 - 144 - 400 - 75 = 1649 px.
        int height = (int) (JUtils.getScreenHeight() - JUtils.getStatusBarHeight() - getResources().getDimension(R.dimen.dp_48) - llTopContent.getMeasuredHeight() - JUtils.dpToPx(25.0F));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvOrderList.getLayoutParams();
        // Setting WRAP_CONTENT only requests a new layout, so getMeasuredHeight below still
        // returns the size from the last measure pass.
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rvOrderList.setLayoutParams(layoutParams);
        int measuredHeight = rvOrderList.getMeasuredHeight();
        llServiceShop.setVisibility(View.VISIBLE);

        // The animation runs only when that measured height is below the target, and goes from the
        // target height to the measured height, since animateHeight takes the start before the
        // end.
        if (measuredHeight < height) {
            animateHeight(rvOrderList, height, measuredHeight, 600);
        }

    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh indicator without touching the content views.
        srl.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.LeaseIndexRefresh leaseIndexRefresh) {
        // Reloads with true when a LeaseIndexRefresh event is posted.
        presenter.loadIndex(true);
    }

    /**
     * Animates a view's layout height between two pixel values; a null view or a negative height
     * makes it return without animating.
     */
    public static void animateHeight(View view, int startHeight, int endHeight, int duration) {
        if (view == null || startHeight < 0 || endHeight < 0) {
            return;
        }
        // For example, ofInt(1649, 300) with duration 600 steps the height from 1649 down to 300
        // px over 600 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame logs the value, writes it into the existing layout params and
                // reapplies them so the view is laid out again at that height.
                LogUtil.logError("变化", animation.getAnimatedValue() + "");
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.setLayoutParams(view.getLayoutParams());
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

}
