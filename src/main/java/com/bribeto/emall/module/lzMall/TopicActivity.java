/*
 * Shows a topic page with a list of ad rows above a list of goods, backed by TopicPresenter, which
 * the activity calls through loadTopic(tag, sortKey) and which calls back into showTopic and
 * finishLoading. initData wires the pull-to-refresh, the scroll-driven slide of the invitation
 * image and both adapters, then starts the first load. Tab clicks change sortKey, restyle the tabs
 * in updateTabs and reload. Each showTopic resets adLists and adIndex and hands the new ad rows to
 * loadAdImages, which measures them and appends them one row at a time into the same adLists the
 * ad adapter displays, while the goods list is replaced at once.
 */
package com.bribeto.emall.module.lzMall;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallTopicEntity;
import com.bribeto.emall.module.lzMall.adapter.TopicAdAdapter;
import com.bribeto.emall.module.lzMall.adapter.TopicGoodsAdapter;
import com.bribeto.emall.module.lzMall.presenter.TopicPresenter;
import com.bribeto.emall.module.lzMall.presenter.TopicView;
import com.bribeto.emall.module.shoppingGuide.PrivilegeEscalationActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

//专题页
public class TopicActivity extends BaseActivity implements TopicView {

    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.iv_type2_up)
    ImageView ivType2Up;
    @BindView(R.id.iv_type2_down)
    ImageView ivType2Down;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.iv_type3_up)
    ImageView ivType3Up;
    @BindView(R.id.iv_type3_down)
    ImageView ivType3Down;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.iv_type4_up)
    ImageView ivType4Up;
    @BindView(R.id.iv_type4_down)
    ImageView ivType4Down;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    /**
     * Assigned only in initData; updateTabs and onDestroy call it without a null check.
     */
    private TopicPresenter presenter;

    @BindView(R.id.cv_top_activity)
    RecyclerView cvTopActivity;
    @BindView(R.id.iv_mall_invitation)
    ImageView ivMallInvitation;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.ll_page)
    LinearLayout llPage;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private TopicAdAdapter adAdapter;
    private TopicGoodsAdapter goodsAdapter;

    /**
     * Topic id from the "tag" intent extra, set in initViews and sent with every loadTopic call;
     * getStringExtra returns null when the extra is absent.
     */
    private String tag = "";
    /**
     * Sort parameter for loadTopic; empty means the default order of the first tab, otherwise it
     * holds one of the _asc or _desc keys set in onViewClicked.
     */
    private String sortKey = "";

    /**
     * The very list object given to adAdapter.setNewData in initData, so clearing it in showTopic
     * and appending to it in onResourceReady changes what the adapter shows; a row enters it only
     * after that row's first image has loaded.
     */
    private List<List<EMallTopicEntity.DataBean.AdBean>> adLists = new ArrayList<>();

    /**
     * Index into loadingAds of the row whose first image is loading; showTopic resets it to 0 and
     * both image callbacks advance it.
     */
    private int adIndex = 0;

    /**
     * Ad rows of the most recent load. Image callbacks for any other list are ignored.
     */
    private List<List<EMallTopicEntity.DataBean.AdBean>> loadingAds;
    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        // Falls back to the fixed title when StringUtil.isEmpty reports the "title" extra empty;
        // showTopic later replaces the title with the one from the server.
        setToolbarTitle(StringUtil.isEmpty(getIntent().getStringExtra("title")) ? "专题页" : getIntent().getStringExtra("title"));
        tag = getIntent().getStringExtra("tag");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Per-tab sort state for price, sales and comment: 0 none, 1 ascending, 2 descending. Each
     * keeps its value when another tab is chosen, so returning to a tab continues its cycle.
     */
    private int priceSort = 0;
    private int salesSort = 0;
    private int commentSort = 0;

    @OnClick({
            R.id.ll_type1,
            R.id.ll_type2,
            R.id.ll_type3,
            R.id.ll_type4,
            R.id.iv_mall_invitation,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type1:
                // The first tab clears the sort key but leaves the three sort counters as they
                // are.
                sortKey = "";
                updateTabs(0);
                break;
            // each sort state cycles: none -> ascending -> descending -> none
            case R.id.ll_type2:
                // The key is picked from the state before it advances: from priceSort 0 the click
                // sends "price_asc" and leaves 1, from 1 it sends "price_desc" and leaves 2, from
                // 2 it sends "" and leaves 0.
                sortKey = (priceSort == 0 ? "price_asc" : (priceSort == 1 ? "price_desc" : ""));
                priceSort = (priceSort == 0) ? 1 : ((priceSort == 1) ? 2 : 0);
                // updateTabs reads the advanced state, so after the first price click priceSort is
                // 1 and the up arrow is highlighted; updateTabs also triggers the reload.
                updateTabs(1);
                break;
            case R.id.ll_type3:
                sortKey = (salesSort == 0 ? "sell_asc" : (salesSort == 1 ? "sell_desc" : ""));
                salesSort = (salesSort == 0) ? 1 : ((salesSort == 1) ? 2 : 0);
                updateTabs(2);
                break;
            case R.id.ll_type4:
                sortKey = (commentSort == 0 ? "comment_asc" : (commentSort == 1 ? "comment_desc" : ""));
                commentSort = (commentSort == 0) ? 1 : ((commentSort == 1) ? 2 : 0);
                updateTabs(3);
                break;
            case R.id.iv_mall_invitation:
                // Guests are sent to login and the privilege page is not opened.
                if (!CommUtil.getInstance().isLogin()) {
                    CommUtil.getInstance().goToLogin(this);
                    return;
                }
                startActivity(new Intent(this, PrivilegeEscalationActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        // Only pull-to-refresh is enabled; a refresh reloads with the current tag and sortKey, and
        // finishLoading ends the spinner.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(true);
        srl.setOnRefreshListener((RefreshLayout refreshLayout) -> presenter.loadTopic(tag, sortKey));

        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            // Keeps one slide-out per scroll: repeated onScrollStarted calls are ignored until
            // onScrollStopped clears the flag.
            private boolean collapsed = false;

            @Override
            public void onScrollStarted() {
                if (collapsed) {
                    return;
                }
                collapsed = true;
                LogUtil.logInfo("首页", "收缩");
                // Posting queues the animation on the view's message queue rather than starting it
                // inside the scroll callback.
                scrollView.post(() -> {
                    // Slides the invitation image right by the offset JUtils.dpToPx(72) returns,
                    // linearly over 400 ms.
                    final ValueAnimator animator = ValueAnimator.ofFloat(0, (float) JUtils.dpToPx(72));
                    animator.addUpdateListener(animation -> {
                        // The animation can outlive the bound views; once unbind has set
                        // ivMallInvitation to null, updates are skipped.
                        if (null != ivMallInvitation) {
                            ivMallInvitation.setTranslationX((float) animation.getAnimatedValue());
                        }
                    });
                    animator.setDuration(400);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                });
            }

            @Override
            public void onScrollStopped() {
                collapsed = false;
                LogUtil.logInfo("首页", "展开");
                scrollView.post(() -> {
                    // Reverse slide over the same offset back to 0 in 400 ms, always starting from
                    // the full offset whatever translation the image has at that moment.
                    final ValueAnimator animator = ValueAnimator.ofFloat((float) JUtils.dpToPx(72), 0);
                    animator.addUpdateListener(animation -> {
                        if (null != ivMallInvitation) {
                            ivMallInvitation.setTranslationX((float) animation.getAnimatedValue());
                        }
                    });
                    animator.setDuration(400);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                });
            }
        });

        // The ad adapter gets the screen width from ScreenUtils and shares adLists, so later
        // changes to that list appear after a notify call.
        adAdapter = new TopicAdAdapter(ScreenUtils.getScreenWidth());
        adAdapter.bindToRecyclerView(cvTopActivity);
        adAdapter.setNewData(adLists);
        ((SimpleItemAnimator) cvTopActivity.getItemAnimator()).setSupportsChangeAnimations(false);
        cvTopActivity.setLayoutManager(new LinearLayoutManager(this));

        adAdapter.setOnItemClickListener((adapter, view, position) -> {
            @SuppressWarnings("unchecked")
            List<EMallTopicEntity.DataBean.AdBean> adRow = (List<EMallTopicEntity.DataBean.AdBean>) adapter.getData().get(position);
            // A row may hold several ads, but a click anywhere on the row opens only the first
            // ad's target.
            EMallTopicEntity.DataBean.AdBean adBean = adRow.get(0);
            CommUtil.getInstance().openTopicLink(this, adBean.getTarget().getFlag(), adBean.getTarget().getVal(), adBean.getTarget().getTitle());
        });


        goodsAdapter = new TopicGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));

        // Opens the goods detail page with the tapped item's goods_id as the "goods_id" extra.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods_id", ((EMallTopicEntity.DataBean.GoodsListBean) adapter.getData().get(position)).getGoods_id())));

        // The presenter is created last, after the adapters and listeners that showTopic and
        // finishLoading use are in place, and loads the topic immediately.
        presenter = new TopicPresenter(this, this);
        presenter.loadTopic(tag, sortKey);

    }

    /**
     * Bolds and colours the selected tab (0 default, 1 price, 2 sales, 3 comment) and greys the
     * rest, shows the _lan up arrow on the selected tab only when its state is 1 and the _lan down
     * arrow only when it is 2, then reloads. After a second price click, type 1 with priceSort 2
     * gives a grey up arrow and a _lan down arrow on the price tab.
     */
    private void updateTabs(int type) {
        tvType1.setTypeface(type == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        tvType2.setTypeface(type == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        tvType3.setTypeface(type == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        tvType4.setTypeface(type == 3 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);

        tvType1.setTextColor(ContextCompat.getColor(this, type == 0 ? R.color.red : R.color.text_gray));
        tvType2.setTextColor(ContextCompat.getColor(this, type == 1 ? R.color.red : R.color.text_gray));
        tvType3.setTextColor(ContextCompat.getColor(this, type == 2 ? R.color.red : R.color.text_gray));
        tvType4.setTextColor(ContextCompat.getColor(this, type == 3 ? R.color.red : R.color.text_gray));

        ivType2Up.setImageResource(priceSort == 1 && type == 1 ? R.mipmap.jiantou_shang_lan : R.mipmap.jiantou_shang_grey);
        ivType3Up.setImageResource(salesSort == 1 && type == 2 ? R.mipmap.jiantou_shang_lan : R.mipmap.jiantou_shang_grey);
        ivType4Up.setImageResource(commentSort == 1 && type == 3 ? R.mipmap.jiantou_shang_lan : R.mipmap.jiantou_shang_grey);
        ivType2Down.setImageResource(priceSort == 2 && type == 1 ? R.mipmap.jiantou_xia_lan : R.mipmap.jiantou_xia_grey);
        ivType3Down.setImageResource(salesSort == 2 && type == 2 ? R.mipmap.jiantou_xia_lan : R.mipmap.jiantou_xia_grey);
        ivType4Down.setImageResource(commentSort == 2 && type == 3 ? R.mipmap.jiantou_xia_lan : R.mipmap.jiantou_xia_grey);

        presenter.loadTopic(tag, sortKey);
    }

    /**
     * Loads ad rows one after another. Each row's first image sets that row's size, and the next
     * row is requested from onResourceReady, or from onLoadFailed, which skips the failed row, so
     * rows appear in list order. Callbacks for a list other than loadingAds are ignored.
     */
    private void loadAdImages(List<List<EMallTopicEntity.DataBean.AdBean>> ads) {
        // Returns at once for a null or empty list, and once adIndex has passed the last row,
        // which ends the chain.
        if (ads == null || ads.size() == 0) return;
        if (adIndex >= ads.size()) return;

        //计算图片宽高
        Glide.with(this)
                .load(ads.get(adIndex).get(0).getImg())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>() {
            // Nothing is kept outside the callbacks, so there is nothing to release when Glide
            // clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed row is skipped: it never enters adLists, and the chain moves on to the
                // next row.
                if (ads != loadingAds) return;
                adIndex++;
                if (adIndex < ads.size()) {
                    loadAdImages(ads);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                // Identity check: after showTopic swaps loadingAds, callbacks still arriving for
                // the old list return here without touching adIndex or adLists.
                if (ads != loadingAds) return;
                // The row width is JUtils.getScreenWidth() split evenly across the ads in the row. The height
                // keeps the first image's aspect ratio. If JUtils.getScreenWidth() returns 1080 and the row has
                // 2 ads, the width is 540. A 600×300 image then gives a height of 300/600×540 =
                // 270.
                int width = JUtils.getScreenWidth() / ads.get(adIndex).size();
                // The float factor keeps the fraction; in integer arithmetic 300/600 would be 0
                // and every height would come out 0.
                int height = (int) (drawable.getIntrinsicHeight() * 1.0F / drawable.getIntrinsicWidth() * width);
                // Only the first ad of the row gets the size; the whole row, including any further
                // ads, is appended as it is.
                ads.get(adIndex).get(0).setWidth(width);
                ads.get(adIndex).get(0).setHeight(height);
                adLists.add(ads.get(adIndex));
                // adLists is the adapter's own data list, so a full notify is enough to show the
                // appended row.
                adAdapter.notifyDataSetChanged();

                LogUtil.logInfo("加载图片", "共：" + ads.size() + " ， 当前：" + adIndex + " 宽：" + width + " 高：" + height);

                adIndex++;
                if (adIndex < ads.size()) {
                    loadAdImages(ads);
                }
            }
        });

    }

    @Override
    public void showTopic(EMallTopicEntity topicEntity) {
        // A response with null data leaves the screen unchanged.
        if (topicEntity.getData() != null) {
            setToolbarTitle(StringUtil.nullToEmpty(topicEntity.getData().getSpecial().getTitle()));
            // Clearing the list, resetting the index and swapping loadingAds together restart the
            // chain for the new rows and cut off any chain still running for the previous load.
            adLists.clear();
            adIndex = 0;
            loadingAds = topicEntity.getData().getAd_lists();
            loadAdImages(loadingAds);

            // Goods are replaced in one step, unlike the ads, which arrive row by row.
            goodsAdapter.setNewData(topicEntity.getData().getGoods_list());
            // bgcolor must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
            // makes it throw IllegalArgumentException.
            llPage.setBackgroundColor(Color.parseColor(topicEntity.getData().getSpecial().getBgcolor()));
        }

    }

    @Override
    public void finishLoading() {
        // Called by the presenter to end the pull-to-refresh animation.
        srl.finishRefresh();
    }

}
