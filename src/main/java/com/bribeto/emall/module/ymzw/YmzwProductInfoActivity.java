/*
 * Shows a rentable product's detail page and drives spec selection and ordering through a
 * presenter. initData sets up the collapsing toolbar, banner and description list, then requests
 * the detail, which arrives in showProductDetail; that caches price, stock, phone and spec id
 * string and flattens the response into specItems. The bottom spec dialog shares specItems,
 * selectedNames, selectedIds and cycleId with refreshSelection, and each selection change asks for
 * a reload that showProductInfo applies. Confirming with every group chosen calls verifyRealName;
 * the callbacks showRealNameTip and onRequestSuccess then prompt for certification or start
 * CreateYmzcOrderActivity.
 */
package com.bribeto.emall.module.ymzw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.entity.YmzwProductInfoEntity;
import com.bribeto.emall.entity.YmzwSpeItem;
import com.bribeto.emall.module.ymzw.adapter.ProductInfoDescAdapter;
import com.bribeto.emall.module.ymzw.adapter.YmzcProductAttrAdapter;
import com.bribeto.emall.module.ymzw.presenter.YmzcProductInfoPresenter;
import com.bribeto.emall.module.ymzw.presenter.YmzcProductInfoView;
import com.bribeto.emall.utils.AppBarStateChangeListener;
import com.bribeto.emall.utils.BannerImageLoader;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.socks.library.KLog;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, and as a popup dismiss listener that restores full window opacity.
 */
public class YmzwProductInfoActivity extends BaseActivity implements YmzcProductInfoView, PopupWindow.OnDismissListener {

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ymzc_info_banner)
    BannerLayout ymzcInfoBanner;
    @BindView(R.id.ymzc_product_info_product_name)
    TextView ymzcProductInfoProductName;
    @BindView(R.id.ymzc_product_info_rent)
    TextView ymzcProductInfoRent;
    @BindView(R.id.ymzc_product_info_zcmd)
    TextView ymzcProductInfoZcmd;
    @BindView(R.id.ymzc_product_info_bzcxz)
    TextView ymzcProductInfoBzcxz;
    @BindView(R.id.ymzc_product_info_recyclerView)
    RecyclerView ymzcProductInfoRecyclerView;
    @BindView(R.id.ymzc_product_info_deposit)
    TextView ymzcProductInfoDeposit;

    /**
     * Spec selection sheet, recreated whenever showBottomDialog runs while it is not showing, and
     * dismissed by back press and onDestroy.
     */
    private BottomDialogUtil bottomDialog;
    /**
     * Id of the selected value in the "租期" group, set by refreshSelection and sent both with spec
     * reloads and to the order screen.
     */
    private int cycleId;
    /**
     * Phone number from the detail response for the call button; it can be null, so the click
     * handler wraps it with nullToEmpty.
     */
    private String tel;
    /**
     * Stays -1 when the launching intent has no "id" extra.
     */
    private int productId;
    private ProductInfoDescAdapter descAdapter;
    private YmzcProductAttrAdapter attrAdapter;

    /**
     * Shown in tvTitle while the app bar is collapsed; replaced by the goods name once details
     * load.
     */
    private String title = "商品详情";
    /**
     * One preview entry per banner image, in the same order as thumbs, so a banner position
     * indexes straight into this list.
     */
    private ArrayList<PreViewInfo> bannerPreviews = new ArrayList<>();
    /**
     * Parallel to the description image list given to descAdapter, so adapter position i maps to
     * entry i.
     */
    private ArrayList<PreViewInfo> descPreviews = new ArrayList<>();
    private Dialog dialog;
    /**
     * Flattened spec groups: one per spe_attr entry, plus a trailing "租期" group when cycle dates
     * exist; attrAdapter is built on this list.
     */
    private List<YmzwSpeItem> specItems = new ArrayList<>();

    /**
     * Comma-joined values of the chosen entry in each group, rebuilt in place by refreshSelection.
     */
    private StringBuilder selectedNames = new StringBuilder();
    /**
     * Comma-joined ids of the chosen non-"租期" entries, sent as the spec parameter when product
     * info is reloaded.
     */
    private StringBuilder selectedIds = new StringBuilder();
    private List<String> thumbs;
    /**
     * Passed as the "mobile" extra to the certification screen; set from the response tel or from
     * showRealNameTip.
     */
    private String phoneNumber = "";
    /**
     * Spec id string from the latest response, handed to the order screen as "speid_str".
     */
    private String specIdStr;
    private YmzcProductInfoPresenter presenter;

    /**
     * 记录当前toolbar状态 1 ：隐藏状态  2 ： 显示状态
     */
    private int titleState;
    /**
     * Views inside the spec dialog, assigned by bindDialogViews each time the dialog is built.
     */
    private TextView selectedText;
    private TextView priceText;
    private TextView stockText;
    /**
     * Latest price and stock text, shown when the dialog opens and replaced by each
     * showProductInfo.
     */
    private String price;
    private String storeCount;

    @Override
    protected int getLayoutId() {
        // setupWindow is called here, while the layout id is being supplied.
        setupWindow();
        return R.layout.activity_ymzw_product_info;
    }


    @Override
    protected void initViews() {
        productId = getIntent().getIntExtra("id", -1);
    }


    /**
     * 绑定dialog view
     */
    private void bindDialogViews(View dialogView) {
        ImageView headImg = (ImageView) findView(dialogView, R.id.spec_select_dialog_pic);
        priceText = (TextView) findView(dialogView, R.id.spec_select_dialog_money);
        selectedText = (TextView) findView(dialogView, R.id.spec_select_dialog_selected);
        stockText = (TextView) findView(dialogView, R.id.spec_select_dialog_surplus_count);
        View closeButton = findView(dialogView, R.id.spec_select_dialog_close);
        View confirmButton = findView(dialogView, R.id.spec_select_dialog_confirm);
        priceText.setText(price);
        // Stock reads as 库存N件, e.g. storeCount "5" gives "库存5件".
        stockText.setText("库存".concat(String.valueOf(storeCount)).concat("件"));
        // With no thumbnails the header keeps the image the layout gives it.
        if (thumbs != null && !thumbs.isEmpty()) {
            Glide.with(this)
                    .load(thumbs.get(0))
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(headImg);
        }

        // 初始化 默认选中的规格
        refreshSelection();
        selectedText.setText("已选：".concat(selectedNames.toString()));
        RecyclerView specRecyclerView = (RecyclerView) findView(dialogView, R.id.spec_select_dialog_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        specRecyclerView.setLayoutManager(layoutManager);
        // 去购买
        confirmButton.setOnClickListener(v -> {


            // refreshSelection returns false when any group, "租期" included, has no selected value,
            // so buying is blocked until every group has a choice.
            if (!refreshSelection()) {
                ToastUtils.show("请选择规格参数");
            } else {
                String uid = CommUtil.getInstance().getUid();
                int shopId = CommUtil.getInstance().getDefaultShopId();
                presenter.verifyRealName(uid, shopId, productId);
            }

        });

        closeButton.setOnClickListener(v -> bottomDialog.dismiss());
        // The adapter is built on specItems, the same list refreshSelection scans, so both work
        // from the same selected flags.
        attrAdapter = new YmzcProductAttrAdapter(specItems);
        attrAdapter.bindToRecyclerView(specRecyclerView);
        // Every change recomputes the selection and reloads product info with the new spec ids and
        // cycleId, even while some groups are still unchosen.
        attrAdapter.setOnSelectionChangedListener(() -> {
            boolean all = refreshSelection();

            selectedText.setText("已选：".concat(selectedNames.toString()));

            KLog.d("all=" + all);
            String uid = CommUtil.getInstance().getUid();
            int shopId = CommUtil.getInstance().getDefaultShopId();
            presenter.loadProductInfo(uid, shopId, productId, selectedIds.toString(), cycleId, "get_specs");
        });
    }

    /**
     * Rebuilds selectedNames and selectedIds from the selected value in each group and reports
     * whether every group had one. E.g. a group whose selected value has id 7 and val "Red", then
     * a "租期" group whose selected value has id 3 and val "12", give names "Red,12", ids "7",
     * cycleId 3 and true. An empty specItems returns true with both builders empty.
     */
    private boolean refreshSelection() {
        // id carries over between groups, but it is only appended right after a non-"租期" match has
        // set it.
        int id = 0;
        // Both builders are emptied first so repeated calls never accumulate text.
        if (selectedNames.length() != 0) {
            selectedNames.delete(0, selectedNames.length());
        }
        if (selectedIds.length() != 0) {
            selectedIds.delete(0, selectedIds.length());
        }
        boolean all = true;
        // Separate first flags are needed because a "租期" match adds a name but no id, so the two
        // lists can start at different groups.
        boolean isFirstNames = true;
        boolean isFirstIds = true;
        String text = "";
        for (int i = 0; i < specItems.size(); i++) {
            String name = specItems.get(i).getName();
            boolean isMatch = false;
            // Only the first value with selected == 1 counts; later selected values in the same
            // group are ignored.
            for (YmzwSpeItem.ValsBean valsBean : specItems.get(i).getVals()) {
                if (valsBean.getSelected() == 1) {
                    if (TextUtils.equals(name, "租期")) {
                        cycleId = valsBean.getId();
                        KLog.d("cycle_id=" + cycleId);
                    } else {
                        id = valsBean.getId();
                    }
                    text = valsBean.getVal();
                    isMatch = true;
                    break;
                }
            }
            if (isMatch) {
                if (isFirstNames) {
                    selectedNames.append(text);
                    isFirstNames = false;
                } else {
                    selectedNames.append(",").append(text);
                }

                if (!TextUtils.equals(name, "租期")) {
                    if (isFirstIds) {
                        selectedIds.append(String.valueOf(id));
                        isFirstIds = false;
                    } else {
                        selectedIds.append(",").append(String.valueOf(id));
                    }
                }
            }

            // A group with no selected value, or no values at all, makes the result false without
            // stopping the scan.
            all = all && isMatch;

        }
        return all;
    }

    /**
     * While the sheet is open, repeated taps do nothing; otherwise each opening inflates a new
     * dialog and rebinds, replacing the dialog views and attrAdapter.
     */
    private void showBottomDialog() {
        if (bottomDialog == null || !bottomDialog.isShowing()) {
            bottomDialog = BottomDialogUtil.getInstance()
                    .create(this, R.layout.dialog_bottom_spec_ymzc, false);
            bindDialogViews(bottomDialog.getContentView());
            bottomDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Tears down the presenter and dismisses any dialog still showing before the activity goes
        // away.
        presenter.onDestroy();
        if (!specItems.isEmpty()) {
            specItems.clear();
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }


        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
            bottomDialog = null;
        }

        super.onDestroy();
    }


    @Override
    public void showRealNameTip(String tel) {
        // Stores the number so the certification screen receives it, then shows the non-call
        // prompt.
        this.phoneNumber = tel;
        showConfirmDialog(2, tel);
    }

    @Override
    public void onRequestSuccess() {
        // 下单
        Intent intent = new Intent(this, CreateYmzcOrderActivity.class);
        // Opens the order screen with the product id, the chosen "租期" id and the latest spec id
        // string.
        intent.putExtra("product_id", productId);
        intent.putExtra("cycle_id", cycleId);
        intent.putExtra("speid_str", specIdStr);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open spec sheet; only the next back leaves the screen.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void initData() {
        // Sets up the page and fires the first detail request; presenter is created near the end,
        // so nothing that uses it may run before this method.
        ZoomMediaUtil.initLoader();
        appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            protected void onStateChanged(AppBarLayout appBarLayout, int offset, int state) {
                // State 0 gives a transparent, untitled toolbar and state 1 a white, titled one;
                // titleState makes each switch run once per change instead of on every offset
                // callback.
                if (state == 0) {
                    if (titleState == 1) {
                        return;
                    }
                    titleState = 1;
                    tvTitle.setText("");
                    toolbar.setBackgroundColor(ContextCompat.getColor(
                            YmzwProductInfoActivity.this, android.R.color.transparent));
                    ImmersionBar.with(YmzwProductInfoActivity.this)
                            .titleBar(toolbar)
                            .statusBarDarkFont(true)
                            .statusBarColor(android.R.color.transparent)
                            .init();
                } else if (state == 1) {
                    if (titleState == 2) {
                        return;
                    }
                    titleState = 2;
                    tvTitle.setText(title);
                    toolbar.setBackgroundColor(ContextCompat.getColor(
                            YmzwProductInfoActivity.this, android.R.color.white));
                    ImmersionBar.with(YmzwProductInfoActivity.this)
                            .titleBar(toolbar)
                            .statusBarDarkFont(true)
                            .statusBarColor(android.R.color.white)
                            .init();
                }
            }
        });

        collapsingToolbarLayout.setTitleEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);

        // 重新设置banner宽高
        ViewGroup.LayoutParams vp = ymzcInfoBanner.getLayoutParams();
        // The banner starts at half the screen height and full width; showProductDetail later sets
        // the height to the screen width, e.g. 1170 then 1080 on a 1080x2340 screen.
        vp.height = JUtils.getScreenHeight() / 2;
        vp.width = JUtils.getScreenWidth();
        ymzcInfoBanner.setLayoutParams(vp);
        ymzcInfoBanner.setAutoPlay(false);
        ymzcInfoBanner.setImageLoader(new BannerImageLoader());
        //banner点击
        ymzcInfoBanner.setOnBannerItemClickListener(position -> {
            // The tapped banner's on-screen rect is stored on the matching preview entry before
            // the zoom viewer opens.
            Rect bounds = new Rect();
            ymzcInfoBanner.getGlobalVisibleRect(bounds);
            bannerPreviews.get(position).setBounds(bounds);
            ZoomMediaUtil.previewInfos(YmzwProductInfoActivity.this, bannerPreviews, position);
        });


        //初始化内容RecyclerView
        ymzcProductInfoRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //初始化商品介绍
        descAdapter = new ProductInfoDescAdapter();
        descAdapter.bindToRecyclerView(ymzcProductInfoRecyclerView);
        descAdapter.setEmptyView(createMessageView("暂无介绍"));
        //详情图点击
        descAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Bounds are set for every entry, not just the tapped one, indexing descPreviews by
            // adapter position, so the two lists must stay the same length; an item with no
            // laid-out view keeps an empty Rect.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Rect bounds = new Rect();
                ImageView imgView = (ImageView) descAdapter.getViewByPosition(i, R.id.iv_desc_photo);
                if (imgView != null) {
                    imgView.getGlobalVisibleRect(bounds);
                }
                descPreviews.get(i).setBounds(bounds);
            }
            ZoomMediaUtil.previewInfos(YmzwProductInfoActivity.this, descPreviews, position);
        });

        presenter = new YmzcProductInfoPresenter(this, this);

        // 调用接口
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // productId is sent as is, even when it is -1.
        presenter.loadProductDetail(uid, shopId, productId);
    }

    @Override
    public void showProductDetail(YmzwProductInfoEntity entity) {
        // Applies the first detail response: resets both preview lists from the thumb and
        // description image lists (null lists become empty), caches phone, price, stock and spec
        // id string, rebuilds specItems and fills the header texts. A null data block leaves the
        // page unchanged.
        YmzwProductInfoEntity.DataBean data = entity.getData();
        if (data != null) {
            this.phoneNumber = StringUtil.nullToEmpty(data.getTel());

            //初始化轮播图数据，赋值Previews
            this.thumbs = data.getThumb() != null ? data.getThumb() : new ArrayList<>();
            bannerPreviews.clear();
            for (String v : thumbs) {
                bannerPreviews.add(new PreViewInfo(v));
            }

            //初始化内容数据
            List<String> descList = data.getDesc_imgs() != null ? data.getDesc_imgs() : new ArrayList<>();
            //初始化预览数据
            descPreviews.clear();
            for (String v : descList) {
                descPreviews.add(new PreViewInfo(v));
            }

            int is_maiduan = data.getIs_maiduan();
            int is_xuzu = data.getIs_xuzu();
            String zujin_txt = data.getZujin_txt();
            String yajin_money = data.getYajin_money();
            String goods_name = data.getGoods_name();
            tel = data.getTel();
            specIdStr = StringUtil.nullToEmpty(data.getSpeid_str());
            price = data.getGspe_money();
            storeCount = data.getStore_count();

            // The return value is ignored because buildSpecItems fills the specItems field in
            // place.
            buildSpecItems(data);


            ymzcProductInfoProductName.setText(goods_name);
            this.title = goods_name;
            ymzcProductInfoRent.setText(zujin_txt);
            ymzcProductInfoDeposit.setText(yajin_money);
            // is_maiduan 1 shows the zcmd label and is_xuzu 0 shows the bzcxz label; other values
            // hide them.
            ymzcProductInfoZcmd.setVisibility(is_maiduan == 1 ? View.VISIBLE : View.GONE);
            ymzcProductInfoBzcxz.setVisibility(is_xuzu == 0 ? View.VISIBLE : View.GONE);
            ymzcInfoBanner.setViewUrls(thumbs);
            //更新加载详情
            descAdapter.setNewData(descList);
            // 重新设置banner宽高
            ViewGroup.LayoutParams vp = ymzcInfoBanner.getLayoutParams();
            // The height is set to the screen width, making the banner square; the width stays as
            // set in initData.
            vp.height = JUtils.getScreenWidth();
            ymzcInfoBanner.setLayoutParams(vp);


        }
    }

    /**
     * Clears specItems and refills it. Each spe_attr group becomes an item whose values copy id,
     * selected, val and store_count. A non-empty cycle_date is then appended as a final "租期" group
     * with its values flagged as dates. Returns the same specItems list. A group with null or
     * empty vals still yields an item with no values, which makes refreshSelection report an
     * incomplete choice.
     */
    private List<YmzwSpeItem> buildSpecItems(YmzwProductInfoEntity.DataBean data) {
        List<YmzwProductInfoEntity.DataBean.CycleDateBean> cycle_date = data.getCycle_date();

        List<YmzwProductInfoEntity.DataBean.SpeAttrBean> spe_attr = data.getSpe_attr();
        if (!specItems.isEmpty()) {
            specItems.clear();
        }

        if (null !=spe_attr && !spe_attr.isEmpty()) {
            for (YmzwProductInfoEntity.DataBean.SpeAttrBean speAttrBean : spe_attr) {
                List<YmzwProductInfoEntity.DataBean.SpeAttrBean.ValsBean> vals = speAttrBean.getVals();
                List<YmzwSpeItem.ValsBean> valsBeans = new ArrayList<>();
                if (vals != null && !vals.isEmpty()) {
                    for (YmzwProductInfoEntity.DataBean.SpeAttrBean.ValsBean x : vals) {
                        YmzwSpeItem.ValsBean bean = new YmzwSpeItem.ValsBean();
                        bean.setId(x.getId());
                        bean.setSelected(x.getSelected());
                        bean.setVal(x.getVal());
                        bean.setStore_count(x.getStore_count());
                        valsBeans.add(bean);
                    }
                }

                YmzwSpeItem speItem = new YmzwSpeItem();
                speItem.setName(speAttrBean.getName());
                speItem.setVals(valsBeans);
                specItems.add(speItem);

            }
        }


        // 租期
        if (null != cycle_date && !cycle_date.isEmpty()) {
            List<YmzwSpeItem.ValsBean> valsBeans = new ArrayList<>();
            for (YmzwProductInfoEntity.DataBean.CycleDateBean cycleDateBean : cycle_date) {
                YmzwSpeItem.ValsBean bean = new YmzwSpeItem.ValsBean();
                bean.setId(cycleDateBean.getId());
                bean.setSelected(cycleDateBean.getSelected());
                bean.setVal(cycleDateBean.getVal());
                bean.setDate(true);
                valsBeans.add(bean);
            }

            YmzwSpeItem speItem = new YmzwSpeItem();
            speItem.setName("租期");
            speItem.setVals(valsBeans);
            specItems.add(speItem);
        }


        return specItems;
    }

    @Override
    public void onDismiss() {
        // Restores full opacity and clears the dim flag through setWindowAlpha.
        setWindowAlpha(1f);
    }


    @OnClick({R.id.ymzc_rent, R.id.ymzc_rent_spec, R.id.ymzc_buy_spec,
            R.id.ymzc_product_info_call, R.id.back_button})
    public void onViewClicked(View view) {
        // ymzc_rent passes thumbs, which is null until the first detail response arrives; both
        // spec buttons open the same sheet.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.ymzc_product_info_call:  //拨打电话
                showConfirmDialog(1, StringUtil.nullToEmpty(tel));
                break;
            case R.id.ymzc_rent:  //商品租赁
                // 去请求
                presenter.shareProductWithImage(productId, thumbs);
                break;
            case R.id.ymzc_rent_spec:  //商品规格
            case R.id.ymzc_buy_spec:
                showBottomDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示二次弹窗
     *
     * @param type    1 拨打电话，其他为去实名认证
     * @param content 电话号码
     */
    private void showConfirmDialog(int type, String content) {
        ConfirmDialogUtil dialog = ConfirmDialogUtil.getInstance();
        // Type 1 builds a dial prompt with the number appended after "是否拨打电话："; any other type
        // uses the certification text and a "去认证" button.
        dialog.show(this, "提示", type == 1 ? "是否拨打电话：".concat(content) :
                "尚未进行实名认证，请认证后继续", "取消",
                type == 1 ? "确定" : "去认证", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        // Type 1 dials the number shown in content; any other type opens
                        // certification with phoneNumber.
                        if (type == 1) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content)));
                        } else {
                            Intent intent = new Intent(YmzwProductInfoActivity.this, CreditCertificationActivity.class);
                            intent.putExtra("mobile", phoneNumber);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "creditCertificationDialog");
    }

    @Override
    public void showProductInfo(YmzwProductInfoEntity data) {
        // Handles a spec reload: updates price, stock and spec id string, writes them to the
        // dialog's views, rebuilds specItems and pushes them to attrAdapter only while the sheet
        // is showing.
        YmzwProductInfoEntity.DataBean dataBean = data.getData();
        if (dataBean != null) {
            phoneNumber = StringUtil.nullToEmpty(dataBean.getTel());
            price = StringUtil.nullToEmpty(dataBean.getGspe_money());
            storeCount = StringUtil.nullToEmpty(dataBean.getStore_count());
            // specIdStr, which onRequestSuccess passes on, is refreshed here for the chosen specs.
            specIdStr = StringUtil.nullToEmpty(dataBean.getSpeid_str());
            priceText.setText(price);
            stockText.setText("库存".concat(String.valueOf(storeCount)).concat("件"));

            // This local is the specItems field itself, since buildSpecItems returns that list.
            List<YmzwSpeItem> specItems = buildSpecItems(dataBean);
            if (bottomDialog != null && bottomDialog.isShowing()) {
                attrAdapter.setNewData(specItems);
            }

        }

    }

    /**
     * Applies alpha to the window; exactly 1f clears FLAG_DIM_BEHIND and any other value sets it,
     * e.g. 0.5f dims and 1f restores.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams vp = getWindow().getAttributes();
        vp.alpha = alpha;
        if (alpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(vp);
    }
}
