/*
 * Shows one product's detail page and lets the user add it to the cart, buy it now or share it.
 * initViews reads the product and shop ids from the Intent, initData sets up the views and asks
 * the presenter for product and cart data, and showProductInfo and showCartResult render what
 * comes back. A bottom dialog lets the user pick one value per specification attribute and a
 * quantity. Each change of pick in that dialog reloads the product for the chosen value ids, and
 * its buy button opens order creation or adds to the cart, depending on the buyMode set by the
 * button that opened the dialog. productData is shared state: it holds the quantity counter, which
 * is carried over a reload while the dialog is showing.
 */
package com.bribeto.emall.module.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.entity.ProductInfoEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.order.CreateOrderActivity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shop.adapter.ProductAttrAdapter;
import com.bribeto.emall.module.shop.adapter.ProductInfoRecAdapter;
import com.bribeto.emall.module.shop.presenter.ProductInfoPresenter;
import com.bribeto.emall.module.shop.presenter.ProductInfoView;
import com.bribeto.emall.module.ymzw.adapter.ProductInfoDescAdapter;
import com.bribeto.emall.utils.AppBarStateChangeListener;
import com.bribeto.emall.utils.BannerImageLoader;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yyydjk.library.BannerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnDismissListener so that onDismiss can put the window alpha back to fully opaque.
 */
public class ProductInfoActivity extends BaseActivity implements ProductInfoView, PopupWindow.OnDismissListener {
    @BindView(R.id.product_info_banner)
    BannerLayout productInfoBanner;
    @BindView(R.id.product_info_shop_pic)
    CircleImageView productInfoShopPic;
    @BindView(R.id.product_info_shop_name)
    TextView productInfoShopName;
    @BindView(R.id.product_info_shop_onsale)
    TextView productInfoShopOnsale;
    @BindView(R.id.product_info_product_name)
    TextView productInfoProductName;
    @BindView(R.id.product_info_disc_price)
    TextView productInfoDiscPrice;
    @BindView(R.id.product_info_original_price)
    TextView productInfoOriginalPrice;
    @BindView(R.id.product_info_ask_click)
    LinearLayout productInfoAskClick;
    /**
     * Holds the specification summary on the page, prefixed with "选择 " after loading, and "请选择 "
     * or "已选择 " once the dialog has scanned the selections.
     */
    @BindView(R.id.product_info_attr_text)
    TextView productInfoAttrText;
    @BindView(R.id.product_info_desc_recycler_view)
    RecyclerView productInfoDescRecyclerView;
    @BindView(R.id.product_info_rec_recycler_view)
    RecyclerView productInfoRecRecyclerView;
    /**
     * Cart badge: showCartResult shows it only when the cart count is above zero.
     */
    @BindView(R.id.product_info_shop_car_num)
    TextView productInfoShopCarNum;
    @BindView(R.id.product_info_share)
    TextView productInfoShare;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ProductInfoPresenter presenter;
    /**
     * Set from the goods block of the latest response and sent as the "gids" extra or as the goods
     * id for addToCart.
     */
    private int goodsId;
    private String categoryId;
    /**
     * Comes from the "product_id" extra (-1 when absent) and is reused on every reload after a
     * specification change, so the page always reloads the product it was opened for.
     */
    private int productId;
    /**
     * The gspe_id of the latest response, so after a specification reload it names the chosen
     * variant; share links, the cart screen, orders and cart adds all use it.
     */
    private int productSpecId;
    private ProductInfoDescAdapter descAdapter;
    private ProductInfoRecAdapter recAdapter;
    /**
     * Kept as one list instance: showProductInfo clears and refills it rather than replacing it,
     * and the same instance is handed to the dialog's attribute adapter.
     */
    private List<ProductInfoEntity.DataBean.SpeAttrBean> attrList = new ArrayList<>();
    private ProductAttrAdapter attrAdapter;
    private ImageView popupImage;
    private TextView popupPrice;
    private TextView popupStock;
    private TextView popupAttrText;
    /**
     * A new dialog is created each time showAttrDialog opens one; it is set to null once the
     * activity is destroyed.
     */
    private BottomDialogUtil bottomDialog;
    /**
     * Stock of the current variant; the dialog's add button will not raise the quantity past it.
     */
    private int storeCount;
    private double price;
    /**
     * 1 means the price is shown with the product's score points appended; any other value shows
     * the price alone.
     */
    private int scoreFlag = 0;
    /**
     * Empty until a product has loaded, so the ask button dials an empty number before then.
     */
    private String serviceTel = "";
    private int shopId;
    /**
     * Latest product data; its num field is the quantity counter that the dialog's add and remove
     * buttons change and that orders and cart adds send.
     */
    private ProductInfoEntity.DataBean productData;
    /**
     * Same list reference as the goods image urls; when null or empty, sharing uses the default
     * thumbnail and the dialog image is not loaded.
     */
    private List<String> imageUrls;

    /**
     * One preview per banner url, in banner order, so a banner position indexes straight into it.
     */
    private ArrayList<PreViewInfo> bannerPreviews = new ArrayList<>();
    /**
     * One preview per description image url, built from the same list given to descAdapter, so
     * adapter position i matches entry i.
     */
    private ArrayList<PreViewInfo> detailPreviews = new ArrayList<>();

    private int buyMode = -1;// 立即购买 1，加入购物车 0

    @OnClick({R.id.ib_back, R.id.iv_back, R.id.product_info_ask_click,
            R.id.product_info_attr_click,
            R.id.product_info_shop_car_btn, R.id.product_info_share, R.id.product_info_shop,
            R.id.product_info_share2, R.id.product_info_add_car, R.id.product_info_buy})
    public void onViewClicked(View view) {
        // Both "add to cart" entry points (the add button and the specification row) set buyMode 0
        // before opening the dialog, and the buy button sets 1, so the dialog's buy button knows
        // which action to take.
        switch (view.getId()) {
            case R.id.product_info_add_car: {
                buyMode = 0;
                showAttrDialog();
                break;
            }
            case R.id.product_info_buy: {
                buyMode = 1;
                showAttrDialog();
                break;
            }
            case R.id.product_info_shop_car_btn: {
                Intent intent = new Intent(ProductInfoActivity.this, ShoppingCarActivity.class);
                intent.putExtra("shop_id", shopId);
                intent.putExtra("gspe_id", productSpecId);
                startActivity(intent);
                break;
            }
            case R.id.product_info_ask_click: {
                CommUtil.getInstance().dialPhone(this, serviceTel);
                break;
            }
            // Opening the dialog from the specification row uses cart mode, so confirming there
            // adds to the cart rather than ordering.
            case R.id.product_info_attr_click: {
                buyMode = 0;
                showAttrDialog();
                break;
            }
            case R.id.product_info_share:
            case R.id.product_info_share2: {
                // Without banner images there is nothing to use as a thumbnail, so it shares at
                // once with the default one; otherwise the first image is downloaded off the main
                // thread first.
                if (imageUrls == null || imageUrls.isEmpty()) {
                    shareProduct();
                } else {
                    // A new task is started on every tap; it holds the activity only weakly.
                    new ImageDownLoadTask(this).execute(imageUrls.get(0));
                }
                break;
            }
            case R.id.product_info_shop: {
                // Opens MainActivity with the current shop id so that it can show this product's
                // shop.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("shop_id", shopId);
                startActivity(intent);
                break;
            }
            // Both back buttons just finish, unlike the system back key, which runs the return
            // transition.
            case R.id.ib_back: {
                finish();
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        // setupWindow runs as a side effect of getLayoutId, so its window setup happens whenever
        // the layout id is requested.
        setupWindow();
        return R.layout.product_info_activity;
    }

    @Override
    protected void initViews() {
        // Both ids default to -1 when the extras are missing and are passed on unchanged to the
        // presenter.
        productId = getIntent().getIntExtra("product_id", -1);
        shopId = getIntent().getIntExtra("shop_id", -1);

    }

    @Override
    public void onBackPressed() {
        // Plays the shared element return transition if there is one; otherwise it behaves like
        // finish.
        supportFinishAfterTransition();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // The enter transition then waits until showProductInfo has given the banner its urls and
        // called supportStartPostponedEnterTransition.
        postponeEnterTransition();
    }

    @Override
    protected void initData() {
        // The zoom preview loader is set up before any banner or description image can be tapped.
        ZoomMediaUtil.initLoader();

        // toolbar is inherited. Its default title and navigation icon are turned off, so tvTitle
        // and the custom back buttons are the only title controls.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);

        collapsingToolbarLayout.setTitleEnabled(false);
        // Switches the bar style with the scroll state: collapsed gives a white status bar and
        // toolbar with the title shown, and expanded gives a transparent status bar, a half
        // transparent toolbar and no title.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            protected void onStateChanged(AppBarLayout appBarLayout, int offset, int state) {
                // 1：折叠，0：展开
                if (state == COLLAPSED) {
                    tvTitle.setText("商品详情");
                    ImmersionBar.with(ProductInfoActivity.this)
                            .titleBar(toolbar)
                            .statusBarColor(R.color.main_white)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                    toolbar.setBackgroundColor(ContextCompat.getColor(ProductInfoActivity.this, R.color.main_white));
                } else if (state == EXPANDED) {
                    tvTitle.setText("");
                    ImmersionBar.with(ProductInfoActivity.this)
                            .titleBar(toolbar)
                            .transparentStatusBar()
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                    toolbar.setBackgroundColor(ContextCompat.getColor(ProductInfoActivity.this, R.color.main_half_transparent));

                }
            }
        });

        productInfoDescRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        descAdapter = new ProductInfoDescAdapter();
        descAdapter.bindToRecyclerView(productInfoDescRecyclerView);
        // The empty view is shown while the product has no description images.
        View descView = inflateView(this, R.layout.recyclerview_empty_view);
        descAdapter.setEmptyView(descView);
        // Records each description image's on-screen rectangle in the preview at the same index,
        // so the zoom preview can animate from where each image sits before it opens at the tapped
        // position.
        descAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Rect bounds2 = new Rect();
                ImageView iamgeView = (ImageView) descAdapter.getViewByPosition(i, R.id.iv_desc_photo);
                iamgeView.getGlobalVisibleRect(bounds2);
                detailPreviews.get(i).setBounds(bounds2);
            }

            ZoomMediaUtil.previewInfos(ProductInfoActivity.this, detailPreviews, position);
        });

        // Recommendations are laid out in three columns.
        productInfoRecRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recAdapter = new ProductInfoRecAdapter();
        recAdapter.bindToRecyclerView(productInfoRecRecyclerView);
        recAdapter.setEmptyView(createMessageView("暂无推荐"));
        // A tapped recommendation opens another instance of this activity, with the item's gspe_id
        // as its product id and the same shop id.
        recAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ProductInfoActivity.class);
            intent.putExtra("product_id", recAdapter.getItem(position).getGspe_id());
            LogUtil.logError("商品id", "" + recAdapter.getItem(position).getGspe_id());
            intent.putExtra("shop_id", shopId);
            startActivity(intent);
        });

        // The banner starts at 3:5 of the screen width, for example 1080 px wide by 648 px high;
        // showProductInfo makes it square once images arrive.
        ViewGroup.LayoutParams layoutParams = productInfoBanner.getLayoutParams();
        layoutParams.height = JUtils.getScreenWidth() * 3 / 5;
        layoutParams.width = JUtils.getScreenWidth();
        productInfoBanner.setLayoutParams(layoutParams);

        productInfoBanner.setImageLoader(new BannerImageLoader());
        // The whole banner's visible rectangle is used as the bounds for whichever page was
        // tapped, since only one page shows at a time.
        productInfoBanner.setOnBannerItemClickListener(position -> {
            Rect bounds2 = new Rect();
            productInfoBanner.getGlobalVisibleRect(bounds2);

            bannerPreviews.get(position).setBounds(bounds2);

            ZoomMediaUtil.previewInfos(ProductInfoActivity.this, bannerPreviews, position);
        });

        // Strikes through the original price text, which is shown only when it is above the
        // selling price.
        productInfoOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        presenter = new ProductInfoPresenter(this, this);

        // The user id comes from CommUtil and is sent with the first combined product and cart
        // request, which uses the "list" source.
        String uid = CommUtil.getInstance().getUid();

        presenter.loadProductInfoAndCart(shopId, uid, productId, categoryId, "list");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked, after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void showProductInfo(ProductInfoEntity data) {
        // productData is swapped for the new data first, but the old object is kept for the
        // quantity carry-over below.
        ProductInfoEntity.DataBean productInfo = data.getData();
        ProductInfoEntity.DataBean previousData = productData;
        productData = productInfo;
        // A reload caused by a specification change while the dialog is open keeps the quantity
        // already chosen. For example, if the user raised it to 3 and then picked another colour,
        // the new data gets num 3.
        if (productInfo != null && previousData != null && bottomDialog != null && bottomDialog.isShowing()) {
            productInfo.setNum(previousData.getNum());
        }
        if (productInfo != null) {
            // These fields are overwritten on every load, so the service phone and the score
            // display follow the latest variant.
            productSpecId = productInfo.getGspe_id();
            serviceTel = productInfo.getTel();
            scoreFlag = productInfo.getIs_score();
            String name = productInfo.getName();
            int storenum = productInfo.getStorenum();
            String logo = productInfo.getLogo();
            ProductInfoEntity.DataBean.ContentBean content = productInfo.getContent();
            List<ProductInfoEntity.DataBean.RecommendBean> recommendData = productInfo.getRecommend();
            // Description images and their previews are replaced only when the response has a
            // content block. A null image list gives an empty preview list.
            if (content != null) {
                List<String> descImagesData = content.getGoods_img_urls();
                descAdapter.setNewData(descImagesData);
                detailPreviews.clear();
                for (String url : descImagesData != null ? descImagesData : new ArrayList<String>()) {
                    PreViewInfo previewInfo = new PreViewInfo(url);
                    detailPreviews.add(previewInfo);
                }
            }

            // Recommendations are replaced only by a non-empty list, so a reload without any keeps
            // the ones already shown.
            if (recommendData != null && !recommendData.isEmpty()) {
                recAdapter.setNewData(recommendData);
            }

            productInfoShopName.setText(name);
            showOnsaleCount(storenum);

            // Cleared in place so the list instance shared with the dialog adapter stays the same.
            if (!attrList.isEmpty()) {
                attrList.clear();
            }

            List<ProductInfoEntity.DataBean.SpeAttrBean> speAttrBeans = productInfo.getSpe_attr();
            if (speAttrBeans != null && !speAttrBeans.isEmpty()) {
                attrList.addAll(speAttrBeans);

                // Joins the attribute names with commas. For example, names 颜色 and 尺码 give "选择
                // 颜色,尺码".
                StringBuilder stringBuilder = new StringBuilder();
                boolean isFirst = true;
                for (int i = 0; i < speAttrBeans.size(); i++) {
                    String name1 = speAttrBeans.get(i).getName();
                    if (isFirst) {
                        stringBuilder.append(name1);
                        isFirst = false;
                    } else {
                        stringBuilder.append(",").append(name1);
                    }
                }

                if (!TextUtils.isEmpty(stringBuilder)) {
                    productInfoAttrText.setText("选择 ".concat(stringBuilder.toString()));
                }

            }

            ProductInfoEntity.DataBean.GoodsBean goods = productInfo.getGoods();

            // Without a goods block, the name, prices, stock, banner and goodsId all keep their
            // previous values.
            if (goods != null) {
                goodsId = goods.getGoods_id();
                String goodsName = goods.getGoods_name();
                price = goods.getGoods_price();
                String marketPrice = goods.getMarket_price();
                storeCount = goods.getStore_count();
                productInfoProductName.setText(goodsName);

                // The original price shows only when the market price is positive and above the
                // selling price. For example, market "199" with price 149 shows "¥" plus the
                // formatted 199, while market "149" hides it.
                if (!StringUtil.isEmpty(marketPrice)) {
                    if (Double.parseDouble(marketPrice) > 0 && Double.parseDouble(marketPrice) > price) {
                        productInfoOriginalPrice.setVisibility(View.VISIBLE);
                        productInfoOriginalPrice.setText("¥".concat(CommUtil.getInstance().formatPrice(marketPrice)));
                    } else {
                        productInfoOriginalPrice.setVisibility(View.GONE);
                    }
                } else {
                    productInfoOriginalPrice.setVisibility(View.GONE);
                }

                // With the score flag, the price reads "¥" plus the formatted price, then "+", the
                // score and "积分", for example "¥" + price + "+100积分".
                if (scoreFlag == 1) {
                    productInfoDiscPrice.setText("¥".concat(CommUtil.getInstance().formatDecimal(price)).concat("+")
                            .concat(String.valueOf(productData.getScore())).concat("积分"));
                } else {
                    productInfoDiscPrice.setText("¥".concat(CommUtil.getInstance().formatDecimal(price)));
                }

                List<String> imgUrls = goods.getGoods_img_url();
                // imageUrls is replaced even when the new list is null or empty, but the banner
                // and its previews change only for a non-empty list.
                imageUrls = imgUrls;
                if (imgUrls != null && !imgUrls.isEmpty()) {
                    bannerPreviews.clear();
                    for (String url : imageUrls) {
                        PreViewInfo previewInfo = new PreViewInfo(url);
                        bannerPreviews.add(previewInfo);
                    }
                    productInfoBanner.setViewUrls(imageUrls);
                    // Resumes the enter transition postponed in the two-argument onCreate, now
                    // that the banner has its images.
                    supportStartPostponedEnterTransition();
                    // Once images are set, the banner becomes square: its height equals the screen
                    // width.
                    ViewGroup.LayoutParams layoutParams = productInfoBanner.getLayoutParams();
                    layoutParams.height = JUtils.getScreenWidth();
                    productInfoBanner.setLayoutParams(layoutParams);
                }
            }

            // The shop logo loads through Picasso, cropped to 200x200, with the default image as
            // placeholder and on error.
            RequestCreator requestCreator = Picasso.with(this).load(logo);
            requestCreator.placeholder(R.drawable.default_image);
            requestCreator.error(R.drawable.default_image);
            requestCreator.resize(200, 200);
            requestCreator.centerCrop();
            requestCreator.into(productInfoShopPic);

            // After a spec reload while the dialog is open, this refreshes the popup's price,
            // stock, image and attribute list from the new data.
            if (bottomDialog != null && bottomDialog.isShowing() && attrAdapter != null) {
                popupPrice.setText("¥".concat(CommUtil.getInstance().formatDecimal(price)));
                popupStock.setText("库存".concat(String.valueOf(storeCount)).concat("件"));

                if (imageUrls != null && !imageUrls.isEmpty()) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                            .load(imageUrls.get(0))
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image);
                    // DATA caches the downloaded source bytes on disk for this popup image.
                    requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA).into(popupImage);
                }
                attrAdapter.setNewData(attrList);
            }

        }

    }

    @Override
    public void showCartResult(ShoppingCarEntity data) {
        // A null data block leaves the badge as it was.
        ShoppingCarEntity.DataBean dataBean = data.getData();
        if (dataBean != null) {
            int cartCount = dataBean.getCartcount();
            if (cartCount > 0) {
                productInfoShopCarNum.setText(String.valueOf(cartCount));
                productInfoShopCarNum.setVisibility(View.VISIBLE);
            } else {
                productInfoShopCarNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colours the label in three spans: "在售商品" in black, the count in the primary colour and the
     * final "件" in black. For 12, "在售商品12件" has length 7, so the spans cover 0-4, 4-6 and 6-7.
     */
    private void showOnsaleCount(int onsaleCount) {
        String onsale = "在售商品".concat(String.valueOf(onsaleCount)).concat("件");
        SpannableStringBuilder builder = new SpannableStringBuilder(onsale);

        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_black));
        builder.setSpan(blackColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.setSpan(colorSpan, 4, onsale.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blackColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_black));
        builder.setSpan(blackColorSpan2, onsale.length() - 1, onsale.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        productInfoShopOnsale.setText(builder);
    }

    /**
     * Binds a freshly inflated dialog. It shows the buy layout, hides the category layout and
     * fills price, stock, image and quantity from the fields set by the last showProductInfo.
     */
    private void initPopupViews(View contentView) {
        popupImage = findView(contentView, R.id.item_popup_shopping_car_image);
        popupPrice = findView(contentView, R.id.item_popup_shopping_car_price);
        popupAttrText = findView(contentView, R.id.item_popup_shopping_car_attr_text);
        popupStock = findView(contentView, R.id.item_popup_shopping_car_stock);
        TextView popupGoodsNum = findView(contentView, R.id.item_popup_shopping_car_goods_num);
        View completionBtn = findView(contentView, R.id.item_popup_shopping_car_attr_completion);
        View addBtn = findView(contentView, R.id.item_popup_shopping_car_goods_add);
        View removeBtn = findView(contentView, R.id.item_popup_shopping_car_goods_remove);
        View buyLayout = findView(contentView, R.id.popup_shopping_car_buy_layout);
        buyLayout.setVisibility(View.VISIBLE);
        View cateroyLayout = findView(contentView, R.id.popup_shopping_car_category_layout);
        cateroyLayout.setVisibility(View.GONE);

        // The quantity shown is productData's num, so it survives closing and reopening the
        // dialog.
        if (productData != null) {
            popupGoodsNum.setText(String.valueOf(productData.getNum()));
        }

        popupPrice.setText("¥".concat(CommUtil.getInstance().formatDecimal(price)));
        popupStock.setText("库存".concat(String.valueOf(storeCount)).concat("件"));
        if (imageUrls != null && !imageUrls.isEmpty()) {
            Glide.with(this)
                    .load(imageUrls.get(0))
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(popupImage);
        }


        RecyclerView recyclerView = findView(contentView, R.id.item_popup_shopping_car_attr_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            // 禁止列表自身纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made each time the dialog opens. Its listener passes mode 1 so that
        // every user change can reload the product, while the first call below passes 0 and only
        // refreshes the texts, without a request.
        attrAdapter = new ProductAttrAdapter();
        attrAdapter.bindToRecyclerView(recyclerView);
        attrAdapter.setNewData(attrList);
        attrAdapter.setAttrListener(() -> updateAttrSelection(1));
        updateAttrSelection(0);

        // The done button only closes the dialog; nothing is bought or added.
        completionBtn.setOnClickListener(view -> bottomDialog.dismiss());

        // Compares the shown quantity with the stock; for example, with stock 5 and 5 shown it
        // shows the limit toast instead. productData's num is the real counter, and the text
        // mirrors it.
        addBtn.setOnClickListener(view -> {
            int checkNum = Integer.parseInt(popupGoodsNum.getText().toString());
            if (checkNum < storeCount) {
                if (productData != null) {
                    productData.setNum(productData.getNum() + 1);
                    popupGoodsNum.setText(String.valueOf(productData.getNum()));
                }
            } else {
                ToastUtils.show("已到达上线库存");
            }
        });

        // The quantity cannot drop below 1.
        removeBtn.setOnClickListener(view -> {
            int num = Integer.parseInt(popupGoodsNum.getText().toString());
            if (num > 1) {
                if (productData != null) {
                    productData.setNum(productData.getNum() - 1);
                    popupGoodsNum.setText(String.valueOf(productData.getNum()));
                }
            } else {
                ToastUtils.show("不能再少了");
            }
        });

        // Repeats the selection scan. It refuses with a toast naming every unselected attribute.
        // If the product has no attributes, both builders stay empty and the click goes straight on
        // to the order or cart.
        buyLayout.setOnClickListener(view -> {
            List<ProductInfoEntity.DataBean.SpeAttrBean> currentData = attrAdapter.getData();
            StringBuilder noStringBuilder = new StringBuilder();
            StringBuilder stringBuilder = new StringBuilder();
            boolean isFirst = true;
            boolean isFirst2 = true;
            for (int i = 0; i < currentData.size(); i++) {
                String name1 = currentData.get(i).getName();
                boolean selected = false;
                String selectedValue = "";
                for (ProductInfoEntity.DataBean.SpeAttrBean.ValsBean bean : currentData.get(i).getVals()) {
                    if (bean.getSelected() == 1) {
                        selected = true;
                        selectedValue = bean.getVal();
                        break;
                    }
                }
                if (!selected) {
                    if (isFirst) {
                        noStringBuilder.append(name1);
                        isFirst = false;
                    } else {
                        noStringBuilder.append(",").append(name1);
                    }
                } else {
                    if (isFirst2) {
                        stringBuilder.append(selectedValue);
                        isFirst2 = false;
                    } else {
                        stringBuilder.append(",").append(selectedValue);
                    }
                }
            }

            if (!TextUtils.isEmpty(noStringBuilder)) {
                ToastUtils.show("请选择 ".concat(noStringBuilder.toString()));
            } else {
                bottomDialog.dismiss();
                if (!TextUtils.isEmpty(stringBuilder)) {
                    productInfoAttrText.setText("已选择 ".concat(stringBuilder.toString()));
                }
                // Mode 1 opens order creation with goods and spec ids as strings and the quantity
                // as an int; mode 0 asks the presenter to add that quantity to the cart.
                if (buyMode == 1) {
                    Intent intent = new Intent(ProductInfoActivity.this, CreateOrderActivity.class);
                    intent.putExtra("dopost", "order");
                    intent.putExtra("cid", "-1");
                    intent.putExtra("gids", String.valueOf(goodsId));
                    intent.putExtra("gspe_id", String.valueOf(productSpecId));
                    intent.putExtra("num", productData.getNum());
                    intent.putExtra("shop_id", shopId);
                    intent.putExtra("isFrom", "product_info");
                    startActivity(intent);
                } else if (buyMode == 0) {
                    String uid = CommUtil.getInstance().getUid();
                    presenter.addToCart(shopId, uid, "add", "list", goodsId, productSpecId, productData.getNum());
                }
            }
        });

    }

    /**
     * For each attribute it takes the first value whose selected flag is 1, then collects the
     * names of unselected attributes, the chosen values and their ids. For example, 颜色 with 红 (id
     * 11) selected and 尺码 with L (id 22) selected give "红,L" and "11,22". If 尺码 has nothing
     * selected, the text becomes "请选择 尺码" and nothing reloads.
     */
    private void updateAttrSelection(int mode) {
        List<ProductInfoEntity.DataBean.SpeAttrBean> currentData = attrAdapter.getData();
        StringBuilder noStringBuilder = new StringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        boolean isFirst = true;
        boolean isFrist2 = true;
        for (int i = 0; i < currentData.size(); i++) {
            String name1 = currentData.get(i).getName();
            boolean selected = false;
            int selectedId = 0;
            String selectedValue = "";
            for (ProductInfoEntity.DataBean.SpeAttrBean.ValsBean bean : currentData.get(i).getVals()) {
                if (bean.getSelected() == 1) {
                    selected = true;
                    selectedValue = bean.getVal();
                    selectedId = bean.getId();
                    break;
                } else {
                    // Ids of unselected values are overwritten here or replaced at the break, and
                    // are appended only for a selected value, so only chosen ids reach the id
                    // string.
                    selectedId = bean.getId();
                }
            }
            if (!selected) {
                if (isFirst) {
                    noStringBuilder.append(name1);
                    isFirst = false;
                } else {
                    noStringBuilder.append(",").append(name1);
                }
            } else {
                if (isFrist2) {
                    stringBuilder.append(selectedValue);
                    stringBuilder2.append(String.valueOf(selectedId));
                    isFrist2 = false;
                } else {
                    stringBuilder.append(",").append(selectedValue);
                    stringBuilder2.append(",").append(String.valueOf(selectedId));
                }
            }
        }
        // Any unselected attribute takes priority over the chosen summary. With no attributes at
        // all, both builders stay empty and neither text changes.
        if (!TextUtils.isEmpty(noStringBuilder)) {
            popupAttrText.setText("请选择 ".concat(noStringBuilder.toString()));
            productInfoAttrText.setText("请选择 ".concat(noStringBuilder.toString()));
        } else if (!TextUtils.isEmpty(stringBuilder)) {
            popupAttrText.setText("已选择 ".concat(stringBuilder.toString()));
            productInfoAttrText.setText("已选择 ".concat(stringBuilder.toString()));

            // 规格选择变化后按所选规格重新加载商品信息
            if (mode == 1) {
                // Reloads only when every attribute has a value and the change came from the user
                // (mode 1), sending the comma-joined value ids.
                String uid = CommUtil.getInstance().getUid();
                presenter.loadProductInfo(shopId, uid, productId, stringBuilder2.toString());
            }
        }
    }

    /**
     * Sets the window alpha; 1 clears the dim behind flag and any other value sets it, and
     * onDismiss restores 1.0.
     */
    public void setWindowAlpha(float alpha) {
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
    protected void onDestroy() {
        // The presenter is told first. Then the dialog is dismissed and dropped, so no dialog
        // window stays tied to the finished activity.
        presenter.onDestroy();
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
            bottomDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * Static, and holding only a WeakReference, so a pending download does not keep a finished
     * activity alive; onPostExecute does nothing once it is gone.
     */
    private static class ImageDownLoadTask extends AsyncTask<String, Integer, Bitmap> {
        private final WeakReference<ProductInfoActivity> activityRef;

        private ImageDownLoadTask(ProductInfoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                // Any exception during download is printed and turned into null, which makes
                // onPostExecute fall back to the default thumbnail share.
                Bitmap bitmap = CommUtil.getInstance().downloadBitmap(strings[0]);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap resource) {
            ProductInfoActivity activity = activityRef.get();
            if (activity != null) {
                if (resource != null) {
                    // Builds the same mini program path as shareProduct from the invite code and
                    // the current spec id, then shares it with the downloaded image compressed at
                    // quality 100 as the thumbnail.
                    String url = "packageA/ui/goodsDetail/goodsDetail?yqm_flag=2" + "&referral_code=" + CommUtil.getInstance().getInviteCode()
                            + "&id=" + activity.productSpecId + "&sharestr=";
                    WxPayHelper.getInstance().shareMiniProgramWithThumb("您的好友向您推荐了一件商品，快来看看吧！", url,
                            CommUtil.getInstance().compressBitmapToBytes(resource, 100));
                } else {
                    activity.shareProduct();
                }
            }
        }
    }

    private void shareProduct() {
        // The id in the path is productSpecId, so a share after a specification change points to
        // the chosen variant.
        String url = "packageA/ui/goodsDetail/goodsDetail?yqm_flag=2"
                + "&referral_code=" + CommUtil.getInstance().getInviteCode() + "&id=" + productSpecId + "&sharestr=";
        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb("您的好友向您推荐了一件商品，快来看看吧！", url);
    }

    private void showAttrDialog() {
        // A tap while the dialog is already showing is ignored, so two dialogs never stack.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        // Each opening inflates a new dialog and rebinds its views, so the popup always starts
        // from the current fields and productData's quantity.
        bottomDialog = BottomDialogUtil.getInstance().create(this, R.layout.popup_shopping_car_dialog, false);
        initPopupViews(bottomDialog.getContentView());
        bottomDialog.show();
    }
}
