/*
 * Shows a lease item's detail page and drives its spec-selection bottom dialog. initViews reads
 * the item id from the intent, and initData wires the app bar, banner and lists and asks
 * GoodsDetailPresenter for the detail. showBorrowDetail fills the page from a loaded entity and
 * caches price, stock, phone and a flattened spec list in fields. Opening the dialog builds its
 * views over that shared specList; each value change rebuilds the selection and reloads the detail
 * in "get_specs" mode, and showDetail updates the dialog's price, stock and list. Confirming with
 * every spec chosen opens CreateOrderActivity.
 */
package com.bribeto.emall.module.lease;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseGoodsDetailEntity;
import com.bribeto.emall.entity.LeaseGoodsDetailEntity.DataBean;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.module.lease.adapter.GoodsDetailCommentAdapter;
import com.bribeto.emall.module.lease.adapter.GoodsDetailGspeAdapter;
import com.bribeto.emall.module.lease.adapter.GoodsDetailImgDetailAdapter;
import com.bribeto.emall.module.lease.presenter.GoodsDetailPresenter;
import com.bribeto.emall.module.lease.presenter.GoodsDetailView;
import com.bribeto.emall.utils.AppBarStateChangeListener;
import com.bribeto.emall.utils.BannerImageLoader;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.socks.library.KLog;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements PopupWindow.OnDismissListener, GoodsDetailView {
    /**
     * Item id from the intent's "id" extra; sent with every detail load and passed on to the order
     * screen.
     */
    private String goodsId = "";
    private GoodsDetailPresenter presenter;
    private String defaultTitle = "商品详情";
    /**
     * Last app-bar look applied: 0 before any callback, 1 after the transparent look, 2 after the
     * white look; it stops the listener from reapplying ImmersionBar on every offset change.
     */
    private int appBarState;
    /**
     * Banner image URLs; the first one also serves as the thumbnail in the spec dialog.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();
    /**
     * Preview entries for banner images, each given the banner's on-screen rectangle as its bounds
     * when loaded.
     */
    private ArrayList<PreViewInfo> bannerPreviews = new ArrayList<>();
    /**
     * Preview entries for description images, rebuilt on each load; their bounds are filled in
     * only when an image is tapped.
     */
    private ArrayList<PreViewInfo> descPreviews = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.rv_img_detail)
    RecyclerView rvImgDetail;
    private GoodsDetailImgDetailAdapter imgDetailAdapter;
    private GoodsDetailCommentAdapter commentAdapter;
    private GoodsDetailGspeAdapter specAdapter;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_rent_money)
    TextView tvRentMoney;
    @BindView(R.id.tv_deposit_money)
    TextView tvDepositMoney;
    @BindView(R.id.ymzc_product_info_tc)
    TextView ymzcProductInfoTc;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    private BottomDialogUtil bottomDialog;
    /**
     * Dialog views, assigned only in initDialogView, so they stay null until the spec dialog has
     * been opened once.
     */
    private TextView stockView;
    private TextView priceView;
    private TextView selectedView;
    /**
     * Stock and price strings from the latest load, shown in the dialog.
     */
    private String stockCount;
    private String gspeMoney;
    private String tel = "";
    /**
     * Spec id string from the latest load; only logged when confirming.
     */
    private String speIdStr;
    /**
     * Id of the selected rental-period value; 0 until a selection is read, and kept from the
     * previous read when no period value is selected.
     */
    private int cycleId;
    /**
     * Flattened spec list shared with specAdapter: the item's attributes followed by a synthetic
     * "租期" entry. buildSpecList refills it in place.
     */
    private List<LeaseGoodsDetailEntity.DataBean.SpeAttrBean> specList = new ArrayList<>();
    /**
     * Comma-joined names and ids of the current selection, rebuilt by collectSelectedSpecs.
     */
    private StringBuilder selectedSpecNames = new StringBuilder();
    private StringBuilder selectedSpecIds = new StringBuilder();

    //选择规格弹窗
    private void initDialogView(View view) {
        // Binds the freshly inflated dialog: fills price, stock, thumbnail and the selected-values
        // line, then hooks confirm, close and spec-change handling. It must run before showDetail,
        // which writes to priceView and stockView.
        ImageView picture = findView(view, R.id.image);
        priceView = findView(view, R.id.price);
        selectedView = findView(view, R.id.selected);
        stockView = findView(view, R.id.stock);
        View quit = findView(view, R.id.quit);
        View sure = findView(view, R.id.sure);
        priceView.setText(gspeMoney);
        stockView.setText("库存：".concat(String.valueOf(stockCount)).concat("件"));
        if (bannerUrls != null && !bannerUrls.isEmpty()) {
            Glide.with(this)
                    .load(bannerUrls.get(0))
                    .placeholder(R.mipmap.failure_img)
                    .error(R.mipmap.failure_img)
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(picture);
        }
        // Reads the current selection first so the "已选" line reflects the specs as loaded.
        collectSelectedSpecs();
        selectedView.setText("已选：".concat(selectedSpecNames.toString()));

        RecyclerView rvSpecs = findView(view, R.id.rv_specs);
        // The spec list never scrolls vertically by itself.
        rvSpecs.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Confirm re-reads the selection and proceeds only when every spec, period included, has a
        // chosen value. The ids extra gets a trailing comma, e.g. ids "3,7" are sent as "3,7,",
        // while the period goes separately as cycle_id.
        sure.setOnClickListener(v -> {
            boolean selected = collectSelectedSpecs();
            LogUtil.logInfo("speids", String.valueOf(speIdStr));
            if (!selected) {
                ToastUtils.show("请选择规格参数");
                return;
            }
            startActivity(new Intent(this, CreateOrderActivity.class)
                    .putExtra("id", goodsId)
                    .putExtra("speid_str", selectedSpecIds.append(",").toString())
                    .putExtra("cycle_id", String.valueOf(cycleId)));
        });
        quit.setOnClickListener(v -> bottomDialog.dismiss());
        // A new adapter over the shared specList is made each time the dialog is built.
        specAdapter = new GoodsDetailGspeAdapter(specList);
        specAdapter.bindToRecyclerView(rvSpecs);
        specAdapter.setListener(new GoodsDetailGspeAdapter.NotifPopAttrListener() {
            @Override
            public void onAttrChanged() {
                collectSelectedSpecs();
                selectedView.setText("已选：".concat(selectedSpecNames.toString()));
                // Each change reloads the detail for the new combination in "get_specs" mode,
                // passing the ids without the period and the period's id separately.
                presenter.loadGoodsDetail(goodsId, selectedSpecIds.toString(), String.valueOf(cycleId), "get_specs");
            }
        });
    }

    // Rebuilds the selected names and ids; returns whether every spec has a selected value
    private boolean collectSelectedSpecs() {
        if (selectedSpecNames.length() != 0) {
            selectedSpecNames.delete(0, selectedSpecNames.length());
        }
        if (selectedSpecIds.length() != 0) {
            selectedSpecIds.delete(0, selectedSpecIds.length());
        }
        // An empty specList leaves both builders empty and returns true.
        boolean selected = true;
        boolean valueEmpty = true;
        boolean idEmpty = true;
        // For each spec only the first value with selected == 1 counts. Example: 颜色 with 红 (id 3),
        // 内存 with 64G (id 7) and 租期 with 30天 (id 12), all selected, give names "红,64G,30天", ids
        // "3,7", cycleId 12 and true; with nothing chosen under 内存 the result is "红,30天", "3" and
        // false.
        for (int i = 0; i < specList.size(); i++) {
            String name = specList.get(i).getName();
            String value = "";
            int id = 0;
            boolean isSelected = false;
            for (LeaseGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean val : specList.get(i).getVals()) {
                if (val.getSelected() == 1) {
                    // The period's id goes to cycleId rather than to the id list.
                    if (TextUtils.equals("租期", name)) {
                        cycleId = val.getId();
                        KLog.d("cycle_id=" + cycleId);
                    } else {
                        id = val.getId();
                    }
                    value = val.getVal();
                    isSelected = true;
                    break;
                }
            }
            if (isSelected) {
                if (valueEmpty) {
                    selectedSpecNames.append(value);
                    valueEmpty = false;
                } else {
                    selectedSpecNames.append(",").append(value);
                }
                // Period values appear in the names but never in the ids.
                if (!TextUtils.equals("租期", name)) {
                    if (idEmpty) {
                        selectedSpecIds.append(id);
                        idEmpty = false;
                    } else {
                        selectedSpecIds.append(",").append(id);
                    }
                }
            }
            selected = selected && isSelected;
        }
        return selected;
    }


    private void showBottomDialog() {
        // Ignores repeat taps while the dialog is up; otherwise a new dialog is built every time,
        // rebinding the dialog views and replacing specAdapter.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = BottomDialogUtil.getInstance().create(this, R.layout.goods_detail_spe_select, false);
        View bottomSheetInitView = bottomDialog.getContentView();
        initDialogView(bottomSheetInitView);
        bottomDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initViews() {
        setStatusBarStyle();
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, replacing the "" default.
            goodsId = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDismiss() {
        // Window-dismiss callback: restoring full opacity also clears the dim flag in
        // setWindowAlpha.
        setWindowAlpha(1f);
    }

    @OnClick({R.id.iv_back, R.id.ic_shop_car, R.id.shop_info, R.id.tel, R.id.choose_spec_view, R.id.buy_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮事件
            case R.id.iv_back:
                onBackPressed();
                break;
            //购物车按钮事件
            case R.id.ic_shop_car:
                // The cart button does nothing.
                break;
            // Both the spec row and the buy button open the spec dialog; ordering happens only
            // from its confirm button.
            case R.id.choose_spec_view:
            case R.id.buy_view:
                showBottomDialog();
                break;
            case R.id.shop_info:
                startActivity(new Intent(this, ShopInfoActivity.class));
                break;
            case R.id.tel:
                // Dials only once a load has supplied a non-empty number.
                if (!StringUtil.isEmpty(tel)) {
                    CommUtil.getInstance().dialPhone(this, tel);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        //初始化图片预览相关工具
        ZoomMediaUtil.initLoader();
        // Switches the toolbar between two looks: state 0 gives an empty title over a transparent
        // bar, state 1 the default title over a white bar. appBarState makes each look apply once
        // per transition.
        appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            protected void onStateChanged(AppBarLayout appBarLayout, int i, int state) {
                if (state == 0) {
                    if (appBarState == 1) {
                        return;
                    }
                    appBarState = 1;
                    tvTitle.setText("");
                    toolbar.setBackgroundColor(ContextCompat.getColor(GoodsDetailActivity.this, android.R.color.transparent));
                    ImmersionBar
                            .with(GoodsDetailActivity.this)
                            .titleBar(toolbar)
                            .statusBarDarkFont(true)
                            .statusBarColor(android.R.color.transparent)
                            .init();
                } else if (state == 1) {
                    if (appBarState == 2) {
                        return;
                    }
                    appBarState = 2;
                    tvTitle.setText(defaultTitle);
                    toolbar.setBackgroundColor(ContextCompat.getColor(GoodsDetailActivity.this, android.R.color.white));
                    ImmersionBar
                            .with(GoodsDetailActivity.this)
                            .titleBar(toolbar)
                            .statusBarDarkFont(true)
                            .statusBarColor(android.R.color.white)
                            .init();
                }
            }
        });

        collapsingToolbarLayout.setTitleEnabled(false);

        setSupportActionBar(toolbar);
        // The framework title and up-arrow are turned off; the page's own title view and back
        // button are used instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);

        banner.setAutoPlay(false);
        banner.setImageLoader(new BannerImageLoader());
        // Banner taps open the zoom preview at the tapped position using bannerPreviews.
        banner.setOnBannerItemClickListener(position -> ZoomMediaUtil.previewInfos(this, bannerPreviews, position));

        commentAdapter = new GoodsDetailCommentAdapter();
        commentAdapter.bindToRecyclerView(rvComments);
        rvComments.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));

        imgDetailAdapter = new GoodsDetailImgDetailAdapter();
        imgDetailAdapter.bindToRecyclerView(rvImgDetail);
        rvImgDetail.setLayoutManager(new LinearLayoutManager(this));
        imgDetailAdapter.setEmptyView(createMessageView("无详情~"));
        // Before previewing, records each description image's on-screen bounds; images whose views
        // are not currently bound get an empty Rect. This relies on descPreviews holding one entry
        // per adapter item in the same order, since both are built from getDesc_imgs.
        imgDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Rect r = new Rect();
                ImageView itemImage = (ImageView) imgDetailAdapter.getViewByPosition(i, R.id.image_view);
                if (itemImage != null) {
                    itemImage.getGlobalVisibleRect(r);
                }
                descPreviews.get(i).setBounds(r);
            }
            ZoomMediaUtil.previewInfos(this, descPreviews, position);
        });

        presenter = new GoodsDetailPresenter(this, this);
        // The first load passes empty ids, period and mode.
        presenter.loadGoodsDetail(goodsId, "", "", "");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showBorrowDetail(LeaseGoodsDetailEntity model) {
        // Does nothing when the response has no data.
        if (model.getData() != null) {
            bannerUrls.clear();
            bannerUrls.addAll(model.getData().getThumb());
            banner.setViewUrls(bannerUrls);

            // Each banner preview takes the banner's current on-screen rectangle as its bounds.
            for (String url : model.getData().getThumb()) {
                PreViewInfo preViewInfo = new PreViewInfo(url);
                Rect r = new Rect();
                if (banner != null) {
                    banner.getGlobalVisibleRect(r);
                }
                preViewInfo.setBounds(r);
                bannerPreviews.add(preViewInfo);
            }
            tvGoodsName.setText(StringUtil.nullToEmpty(model.getData().getGoods_name()));
            tvDepositMoney.setText("¥" + StringUtil.nullToEmpty(model.getData().getYajin_money()));//商品押金
            tvRentMoney.setText(StringUtil.nullToEmpty(model.getData().getZujin_txt()));//商品租金
            // The count covers every comment, e.g. "用户评价（5）" for five, while the list below shows
            // at most three.
            tvCommentCount.setText("用户评价（" + (model.getData().getComment() == null ? 0 : model.getData().getComment().size()) + "）");//评论中显示评论数量

            /*设置评论内容*/
            ArrayList strippedCommentList = new ArrayList<>();
            // More than three comments keeps the first three; three or fewer, or null, passes the
            // server list through as is.
            if (model.getData().getComment() != null && model.getData().getComment().size() > 3) {
                strippedCommentList.add(model.getData().getComment().get(0));
                strippedCommentList.add(model.getData().getComment().get(1));
                strippedCommentList.add(model.getData().getComment().get(2));
            } else {
                strippedCommentList = (ArrayList) model.getData().getComment();
            }
            commentAdapter.setNewData(strippedCommentList);

            stockCount = StringUtil.nullToEmpty(model.getData().getStore_count());
            gspeMoney = StringUtil.nullToEmpty(model.getData().getGspe_money());
            speIdStr = StringUtil.nullToEmpty(model.getData().getSpeid_str());
            tel = StringUtil.nullToEmpty(model.getData().getTel());
            // Refills the shared specList from the attributes and rental periods.
            buildSpecList(model.getData());
            imgDetailAdapter.setNewData(model.getData().getDesc_imgs());
            // Description previews are rebuilt without bounds; the item click listener fills them
            // in.
            descPreviews.clear();
            for (String url : model.getData().getDesc_imgs()) {
                PreViewInfo preViewInfo = new PreViewInfo(url);
                descPreviews.add(preViewInfo);
            }
        }
    }

    public void setWindowAlpha(float alpha) {
        // Sets the window alpha and dims what is behind for any value other than 1; a value of 1
        // restores opacity and removes the dim.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(params);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showDetail(LeaseGoodsDetailEntity model) {
        // Refreshes the dialog after a spec change: updates the cached price, stock and id string,
        // rewrites priceView and stockView, and rebuilds specList. The adapter only gets the new
        // list while the dialog is showing. priceView and stockView must already exist, so this
        // expects the dialog to have been opened once.
        LeaseGoodsDetailEntity.DataBean data = model.getData();
        if (data != null) {
            gspeMoney = StringUtil.nullToEmpty(data.getGspe_money());
            stockCount = StringUtil.nullToEmpty(data.getStore_count());
            speIdStr = StringUtil.nullToEmpty(data.getSpeid_str());
            priceView.setText(gspeMoney);
            stockView.setText("库存：".concat(String.valueOf(stockCount)).concat("件"));
            List<LeaseGoodsDetailEntity.DataBean.SpeAttrBean> list = buildSpecList(data);
            if (bottomDialog != null && bottomDialog.isShowing()) {
                specAdapter.setNewData(list);
            }
        }
    }

    /**
     * Copies each attribute and its values into new beans, so specList holds its own objects apart
     * from the response. It then appends a "租期" attribute built from cycle_date, with its values
     * flagged as dates, and returns the shared specList itself. Example: two attributes and three
     * periods give three entries, the last holding three date values.
     */
    private List<LeaseGoodsDetailEntity.DataBean.SpeAttrBean> buildSpecList(DataBean data) {
        List<DataBean.CycleDateBean> cycle = data.getCycle_date();
        List<DataBean.SpeAttrBean> spec = data.getSpe_attr();
        if (!specList.isEmpty()) {
            specList.clear();
        }
        // An attribute with null or empty values still gets an entry with an empty value list,
        // which collectSelectedSpecs then treats as unselected.
        if (spec != null && !spec.isEmpty()) {
            //遍历属性列表
            for (DataBean.SpeAttrBean srcSpeAttrBean : spec) {
                List<DataBean.SpeAttrBean.ValsBean> srcValsBeans = srcSpeAttrBean.getVals();
                List<DataBean.SpeAttrBean.ValsBean> desValsBeans = new ArrayList<>();
                //遍历属性值列表
                if (srcValsBeans != null && !srcValsBeans.isEmpty()) {
                    for (DataBean.SpeAttrBean.ValsBean srcValsBean : srcValsBeans) {
                        DataBean.SpeAttrBean.ValsBean desValsBean = new DataBean.SpeAttrBean.ValsBean();
                        desValsBean.setId(srcValsBean.getId());
                        desValsBean.setSelected(srcValsBean.getSelected());
                        desValsBean.setVal(srcValsBean.getVal());
                        desValsBean.setStore_count(srcValsBean.getStore_count());
                        desValsBeans.add(desValsBean);
                    }
                }
                DataBean.SpeAttrBean desSpeAttrBean = new DataBean.SpeAttrBean();
                desSpeAttrBean.setName(srcSpeAttrBean.getName());
                desSpeAttrBean.setVals(desValsBeans);
                specList.add(desSpeAttrBean);//添加除租期外的参数
            }
        }
        // With no periods there is no "租期" entry, so cycleId is never set from a selection.
        if (cycle != null && !cycle.isEmpty()) {
            List<DataBean.SpeAttrBean.ValsBean> desValsBeans = new ArrayList<>();
            for (DataBean.CycleDateBean cycleDateBean : cycle) {
                DataBean.SpeAttrBean.ValsBean valBean = new DataBean.SpeAttrBean.ValsBean();
                valBean.setId(cycleDateBean.getId());
                valBean.setSelected(cycleDateBean.getSelected());
                valBean.setVal(cycleDateBean.getVal());
                valBean.setDate(true);//标记为日期类型
                desValsBeans.add(valBean);
            }
            DataBean.SpeAttrBean attrBean = new DataBean.SpeAttrBean();
            attrBean.setName("租期");
            attrBean.setVals(desValsBeans);
            specList.add(attrBean);//添加租期相关参数
        }
        return specList;
    }

}
