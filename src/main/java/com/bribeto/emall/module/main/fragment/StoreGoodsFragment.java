/*
 * Shows a two-pane store menu, with categories on the left and one flat goods list on the right,
 * and keeps the two panes in step in both directions. It also runs a bottom dialog for choosing a
 * product's spec and quantity. initView flattens the category argument into allGoods. It wires
 * category taps to scroll the goods list, and goods-list scrolling to highlight the matching
 * category. Tapping a goods add button asks the presenter for spec data, and showProductAttr
 * stores the reply in fields and then either builds the dialog through initViews or refreshes the
 * open one. Picking values requests the specs again with the chosen value ids, and the dialog
 * buttons end in submitOrder.
 */
package com.bribeto.emall.module.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.IndexNewEntity;
import com.bribeto.emall.entity.ProductAttrEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;
import com.bribeto.emall.module.main.adapter.GoOrderAttrAdapter;
import com.bribeto.emall.module.main.adapter.GoOrderClassifyAdapter;
import com.bribeto.emall.module.main.adapter.GoOrderItemAdapter;
import com.bribeto.emall.module.main.presenter.GoOrderFragmentPresenter;
import com.bribeto.emall.module.main.presenter.GoOrderFragmentView;
import com.bribeto.emall.module.order.CreateOrderActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsFragment extends BaseFragment implements GoOrderFragmentView, PopupWindow.OnDismissListener {

    @BindView(R.id.classify_recycler_view)
    RecyclerView classifyRecyclerView;
    @BindView(R.id.item_recycler_view)
    RecyclerView itemRecyclerView;

    /**
     * Every category's goods in one list, each stamped with its category name. This same list
     * object is handed to itemAdapter, and buildGoodsList refills it in place.
     */
    private ArrayList<IndexNewEntity.DataBean.CatListBean.GoodsListBean> allGoods = new ArrayList<>();
    /**
     * Category list read from the "classify" argument in initView, and used to build both panes.
     */
    ArrayList<IndexNewEntity.DataBean.CatListBean> categories = null;
    private GoOrderClassifyAdapter classifyAdapter;
    private GoOrderItemAdapter itemAdapter;
    /**
     * Index in allGoods of the first goods of the category tapped last.
     */
    private int currentPosition;
    private LinearLayoutManager itemLayoutManager;

    /**
     * Attribute rows of the current product, refilled in place by showProductAttr. The list object
     * is the one given to attrAdapter.
     */
    private List<ProductAttrEntity.DataBean.SpeAttrBean> specAttrs = new ArrayList<>();
    private int pendingAction = -1;        // 待选规格->0=加入购物车,1=立即购买
    private BottomDialogUtil bottomDialog;
    private ImageView productImage;
    private TextView priceView;
    /**
     * Latest spec response. Its num is the quantity changed by the plus and minus buttons and sent
     * with the order or cart request.
     */
    ProductAttrEntity.DataBean productData;
    private List<String> imageUrls;
    private TextView specTextView;
    private GoOrderAttrAdapter attrAdapter;
    private GoOrderFragmentPresenter presenter;
    /**
     * gspe_id from the latest spec response. It is used when specs are requested again and when
     * ordering.
     */
    private int specId;
    private int goodsId;
    private String goodsName;
    private String price;
    /**
     * Upper bound for the quantity in the dialog, taken from the latest response.
     */
    private int storeCount;
    private TextView stockView;
    /**
     * Read again from CommUtil's default shop in onResume, so every later request and intent uses
     * the current shop.
     */
    private int shopId;


    /**
     * Stores the list as a Serializable under "classify", which initView reads back. ArrayList is
     * used because putSerializable needs a Serializable type.
     */
    public static StoreGoodsFragment newInstance(ArrayList<IndexNewEntity.DataBean.CatListBean> catList) {
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle args = new Bundle();
        args.putSerializable("classify", catList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // The presenter is created in initView, so this relies on initView having run for this
        // view.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        shopId = CommUtil.getInstance().getDefaultShopId();
    }

    /**
     * Brings goods position pos to the top of the list. When pos lies before the first visible row
     * or after the last one, scrollToPosition only scrolls until the row is visible. When the row
     * is already on screen, scrollToPosition would not move it, so the list is scrolled by the
     * row's top offset instead. Example: with first visible 3 and pos 5, the child at index 2 is
     * used, and a top of 240 px scrolls the list up by 240.
     */
    private void scrollToItem(int pos) {
        int firstVisibleItemPosition = itemLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = itemLayoutManager.findLastVisibleItemPosition();
        if (pos <= firstVisibleItemPosition) {
            LogUtil.logInfo("首页", "当要置顶的项在当前显示的第一个项的前面时");
            itemRecyclerView.scrollToPosition(pos);
        } else if (pos <= lastVisibleItemPosition) {
            LogUtil.logInfo("首页", "当要置顶的项已经在屏幕上显示时");
            int top = itemRecyclerView.getChildAt(pos - firstVisibleItemPosition).getTop();
            itemRecyclerView.scrollBy(0, top);
        } else {
            LogUtil.logInfo("首页", "当要置顶的项在当前显示的最后一项的后面时");
            itemRecyclerView.scrollToPosition(pos);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_indx_item;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        if (getArguments() != null) {
            categories = (ArrayList<IndexNewEntity.DataBean.CatListBean>) getArguments().getSerializable("classify");
        }
        classifyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classifyAdapter = new GoOrderClassifyAdapter(categories);
        classifyAdapter.bindToRecyclerView(classifyRecyclerView);
        // Category taps are ignored while the goods list is still moving. suppressSelection stays
        // true until the user next touches the goods list, which the touch listener below handles.
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (itemRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                if (classifyAdapter != null) {
                    classifyAdapter.suppressSelection = true;
                    classifyAdapter.selectPosition(position);
                }
                // The category name comes from the tapped view's tag and is compared, trimmed,
                // with each goods' cat_name. The first match is the category's first goods,
                // because buildGoodsList appends goods one category at a time.
                String catName = view.getTag().toString();
                if (allGoods != null && !allGoods.isEmpty()) {
                    for (int i = 0; i < allGoods.size(); i++) {
                        String catName2 = allGoods.get(i).getCat_name();
                        if (TextUtils.equals(catName2, catName.trim())) {
                            currentPosition = i;
                            scrollToItem(currentPosition);
                            break;
                        }
                    }
                }
            }

        });

        itemLayoutManager = new LinearLayoutManager(getActivity());
        itemRecyclerView.setLayoutManager(itemLayoutManager);
        // itemAdapter receives allGoods itself, so the index positions match those searched in the
        // category click handler.
        itemAdapter = new GoOrderItemAdapter(buildGoodsList(categories));
        itemAdapter.bindToRecyclerView(itemRecyclerView);
        itemRecyclerView.setOnTouchListener((v, event) -> {
            // 当用户手动滚动商品列表时，恢复分类的自动选择
            classifyAdapter.suppressSelection = false;
            // Returning false leaves the touch to the RecyclerView, so scrolling still works.
            return false; // 继续处理事件
        });
        itemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Both positions are -1 when the list has no visible rows, which the check
                    // below skips.
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // 根据滚动方向选中可见商品对应的分类标题
                    if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                        // A negative dy means the list moved up, so the topmost visible goods
                        // decides the category. A positive dy uses the bottom-most goods. A dy of
                        // 0 leaves the selection as it is.
                        if (dy < 0) {
                            // 展示 RecyclerView 中第一项商品对应的分类标题
                            classifyAdapter.selectCategory(itemAdapter.getData().get(firstVisibleItem).getCat_name());
                        } else if (dy > 0) {

                            classifyAdapter.selectCategory(itemAdapter.getData().get(lastVisibleItem).getCat_name());
                        }
                    }
                }
            }
        });

        // Only the add button acts, and only for a logged-in user. It requests specs for the
        // goods' gspe_id with an empty value-id string, and the reply arrives in showProductAttr.
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (CommUtil.getInstance().isLogin()) {
                if (view.getId() == R.id.iv_item_go_order_product_add) {
                    IndexNewEntity.DataBean.CatListBean.GoodsListBean goodsListBean = (IndexNewEntity.DataBean.CatListBean.GoodsListBean) adapter.getItem(position);
                    if (goodsListBean == null) return;
                    int gspeId = goodsListBean.getGspe_id();
                    String token = CommUtil.getInstance().getUid();
                    presenter.loadProductAttr(shopId, token, gspeId, "", "get_specs");

                }
            } else {
                CommUtil.getInstance().goToLogin(getContext());
            }


        });
        // Opens ProductInfoActivity with a shared-element transition on the goods' main image.
        // Repeated taps in quick succession are dropped by the double-click check.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (CommUtil.getInstance().isLogin()) {
                IndexNewEntity.DataBean.CatListBean.GoodsListBean goodsListBean = (IndexNewEntity.DataBean.CatListBean.GoodsListBean) adapter.getItem(position);
                if (goodsListBean == null) return;
                if (CommUtil.getInstance().isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ProductInfoActivity.class);
                intent.putExtra("product_id", goodsListBean.getGspe_id());
                intent.putExtra("shop_id", shopId);
                View imageView = adapter.getViewByPosition(position, R.id.iv_item_go_order_product_main);
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, "testImg");
                startActivity(intent, compat.toBundle());
            } else {
                CommUtil.getInstance().goToLogin(getContext());
            }

        });
        // Created last; the listeners above use it only when a click happens.
        presenter = new GoOrderFragmentPresenter(getActivity(), this);
    }

    /**
     * Flattens the categories into allGoods in category order and sets each goods' cat_name so the
     * two panes can be matched. Example: categories A [g1, g2] and B [g3] give [g1(A), g2(A),
     * g3(B)], so tapping B scrolls to index 2. Clearing first keeps repeated calls from adding
     * duplicates. The passed beans themselves are changed.
     */
    public List<IndexNewEntity.DataBean.CatListBean.GoodsListBean> buildGoodsList(ArrayList<IndexNewEntity.DataBean.CatListBean> dataBeanList) {
        // 展开所有分类的 goods_list
        if (!allGoods.isEmpty()) {
            allGoods.clear();
        }
        for (IndexNewEntity.DataBean.CatListBean catListBean : dataBeanList) {
            for (IndexNewEntity.DataBean.CatListBean.GoodsListBean goodsListBean : catListBean.getGoods_list()) {
                goodsListBean.setCat_name(catListBean.getCat_name());
                allGoods.add(goodsListBean);
            }
        }
        return allGoods;
    }

    /**
     * Replaces the data of both panes. Both adapters must already exist, so call this only after
     * initView.
     */
    public void updateCategories(ArrayList<IndexNewEntity.DataBean.CatListBean> newCategories) {
        classifyAdapter.setNewData(newCategories);
        itemAdapter.setNewData(buildGoodsList(newCategories));
    }

    @Override
    protected void loadData() {

    }

    /**
     * Binds the spec dialog's views, fills them from the fields set by showProductAttr, and wires
     * its buttons. It runs for each newly created dialog, so the view fields always point into the
     * current one.
     */
    private void initViews(View contentView) {
        TextView goodsNameView = (TextView) findView(contentView, R.id.tvProductName);
        productImage = (ImageView) findView(contentView, R.id.ivProductImage);
        priceView = (TextView) findView(contentView, R.id.tvProductPrice);
        specTextView = (TextView) findView(contentView, R.id.tvSelectedSpec);
        stockView = (TextView) findView(contentView, R.id.tvStock);
        TextView numView = (TextView) findView(contentView, R.id.tvQuantity);
        View closeView = findView(contentView, R.id.ivClose);
        View minusView = findView(contentView, R.id.ivMinus);
        View plusView = findView(contentView, R.id.ivPlus);
        View layoutCustoms = findView(contentView, R.id.layoutCustoms);
        View btnAddCart = findView(contentView, R.id.btnAddCart);
        View btnBuyNow = findView(contentView, R.id.btnBuyNow);
        layoutCustoms.setVisibility(View.VISIBLE);
        if (productData != null) {
            // Quantity starts from productData's num. It is the value the plus and minus buttons
            // read and change.
            numView.setText(String.valueOf(productData.getNum()));
        }
        goodsNameView.setText(goodsName);

        priceView.setText("\u00A5".concat(CommUtil.getInstance().formatPrice(price)));
        stockView.setText("库存".concat(String.valueOf(storeCount)).concat("件"));
        if (imageUrls != null && !imageUrls.isEmpty()) {
            Glide.with(getActivity()).load(imageUrls.get(0))
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(productImage);
        }
        RecyclerView recyclerView = (RecyclerView) findView(contentView, R.id.recyclerViewAttributes);
        // The attribute list is laid out at full height inside the dialog, without scrolling of
        // its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        attrAdapter = new GoOrderAttrAdapter();
        attrAdapter.bindToRecyclerView(recyclerView);
        attrAdapter.setNewData(specAttrs);
        // A user pick passes 1, so refreshSelectedSpec requests specs again. The first call below
        // passes 0 and only sets the label.
        attrAdapter.setAttrListener(() -> {
            refreshSelectedSpec(1);
        });
        refreshSelectedSpec(0);
        closeView.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });
        plusView.setOnClickListener(v -> {
            // The count is read from the shown text, which mirrors productData's num. Example:
            // with storeCount 3 and 3 shown, a tap shows the toast instead of going to 4.
            if (Integer.parseInt(numView.getText().toString()) < storeCount) {
                if (productData != null) {
                    productData.setNum(productData.getNum() + 1);
                    numView.setText(String.valueOf(productData.getNum()));
                }
            } else {
                ToastUtils.show("已到达上线库存");
            }

        });
        minusView.setOnClickListener(v -> {
            // The quantity never drops below 1.
            if (Integer.parseInt(numView.getText().toString()) > 1) {
                if (productData != null) {
                    productData.setNum(productData.getNum() - 1);
                    numView.setText(String.valueOf(productData.getNum()));
                }
            } else {
                ToastUtils.show("不能再少了");
            }
        });

        btnAddCart.setOnClickListener(v -> {
            // Checked again here because a spec reload can lower storeCount while the quantity
            // already chosen is kept.
            if (Integer.parseInt(numView.getText().toString()) > storeCount) {
                ToastUtils.show("超出库存数量");
                return;
            }
            // submitOrder reads pendingAction to choose between cart and order, so this must be
            // set first.
            pendingAction = 0;
            submitOrder();
        });

        btnBuyNow.setOnClickListener(v -> {
            if (Integer.parseInt(numView.getText().toString()) > storeCount) {
                ToastUtils.show("超出库存数量");
                return;
            }
            pendingAction = 1;
            submitOrder();
        });

    }

    @Override
    public void showProductAttr(ProductAttrEntity entity) {


        // While the dialog is open, the quantity carries over from the previous response. A newly
        // opened dialog starts from the num in the response.
        ProductAttrEntity.DataBean previousData = productData;
        productData = entity.getData();
        if (productData != null && previousData != null && bottomDialog != null && bottomDialog.isShowing()) {
            productData.setNum(previousData.getNum());
        }

        if (productData != null) {
            // Cleared in place, since attrAdapter holds this same list.
            if (!specAttrs.isEmpty()) {
                specAttrs.clear();
            }
            specId = productData.getGspe_id();

            List<ProductAttrEntity.DataBean.SpeAttrBean> spe_attr = productData.getSpe_attr();
            if (spe_attr != null && !spe_attr.isEmpty()) {
                specAttrs.addAll(spe_attr);
                StringBuilder specName = new StringBuilder();
                boolean isFirst = true;
                for (int i = 0; i < spe_attr.size(); i++) {
                    String name = spe_attr.get(i).getName();
                    if (isFirst) {
                        specName.append(name);
                        isFirst = false;
                    } else {
                        specName.append(",").append(name);
                    }
                }

            }
            // Name, price, stock and images are kept from the previous response when the new one
            // has no goods.
            ProductAttrEntity.DataBean.GoodsBean goodsBean = productData.getGoods();
            if (goodsBean != null) {
                goodsId = goodsBean.getGoods_id();
                goodsName = goodsBean.getGoods_name();
                price = goodsBean.getGoods_price();
                storeCount = goodsBean.getStore_count();
                imageUrls = goodsBean.getGoods_img_url();
            }
            // A missing or closed dialog is rebuilt from the fields. An open one, reached after
            // the user picks a value, only has its price, stock, image and rows refreshed, and
            // keeps its quantity and listeners.
            if (bottomDialog == null || !bottomDialog.isShowing()) {
                bottomDialog = BottomDialogUtil.getInstance().create(getActivity(), R.layout.dlg_product_options, false);
                initViews(bottomDialog.getContentView());
                bottomDialog.show();
            } else {
                if (attrAdapter != null) {
                    priceView.setText("\u00A5".concat(CommUtil.getInstance().formatPrice(price)));
                    stockView.setText("库存".concat(String.valueOf(storeCount)).concat("件"));
                    if (imageUrls != null && !imageUrls.isEmpty()) {
                        Glide.with(getActivity()).load(imageUrls.get(0))
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(productImage);
                    }
                    attrAdapter.setNewData(specAttrs);

                }
            }
        }


    }

    @Override
    public void showCartAdded(ShoppingCarEntity entity) {

    }

    /**
     * 刷新已选规格文字显示
     */
    private void refreshSelectedSpec(int from) {
        // Finds, in each attribute row, the first value whose selected is 1. The names of rows
        // without one are shown in a prompt, which takes precedence. When every row has a value,
        // the chosen values are shown; if from is 1, specs are requested again with the
        // comma-joined value ids. Example: Color (Red, id 7, selected) and Size (none) prompt for
        // Size; once M, id 9, is picked, the request sends "7,9". With no rows, neither text is
        // set.
        List<ProductAttrEntity.DataBean.SpeAttrBean> listRows = attrAdapter.getData();
        StringBuilder description = new StringBuilder();
        StringBuilder attrLabel = new StringBuilder();
        StringBuilder attrValue = new StringBuilder();
        boolean isFirst1 = true;
        boolean isFirst2 = true;
        for (int i = 0; i < listRows.size(); i++) {

            boolean valueSelected = false;
            String valCon = "";
            String attrName = listRows.get(i).getName();
            int attrVauleId = 0;
            for (ProductAttrEntity.DataBean.SpeAttrBean.ValsBean valsBean : listRows.get(i).getVals()) {
                int selected = valsBean.getSelected();
                if (selected == 1) {
                    attrVauleId = valsBean.getId();
                    valCon = valsBean.getVal();
                    valueSelected = true;
                    break;
                } else {
                    attrVauleId = valsBean.getId();
                }
            }
            if (!valueSelected) {
                if (isFirst1) {
                    description.append(attrName);
                    isFirst1 = false;
                } else {
                    description.append(",").append(attrName);
                }
            } else {
                if (isFirst2) {
                    attrLabel.append(valCon);
                    attrValue.append(String.valueOf(attrVauleId));
                    isFirst2 = false;
                } else {
                    attrLabel.append(",").append(valCon);
                    attrValue.append(",").append(String.valueOf(attrVauleId));
                }
            }
        }
        if (!TextUtils.isEmpty(description)) {
            specTextView.setText("请选择 ".concat(description.toString()));
        } else {
            if (!TextUtils.isEmpty(attrLabel)) {
                specTextView.setText("已选择 ".concat(attrLabel.toString()));
                if (from == 1) {
                    String token = CommUtil.getInstance().getUid();
                    presenter.loadProductAttr(shopId, token, specId, attrValue.toString(), "get_specs");
                }

            }
        }


    }

    /**
     * Runs the same selection check as refreshSelectedSpec. Once every row has a value, it closes
     * the dialog and then buys now or adds to cart according to pendingAction, also when there
     * are no attribute rows.
     */
    private void submitOrder() {
        // Reads attrAdapter's rows, so the dialog must have been built by initViews first.
        List<ProductAttrEntity.DataBean.SpeAttrBean> listRows = attrAdapter.getData();
        StringBuilder description = new StringBuilder();
        StringBuilder attrLabel = new StringBuilder();
        boolean isFirst1 = true;
        boolean isFirst2 = true;

        for (int i = 0; i < listRows.size(); i++) {

            boolean valueSelected = false;
            String valCon = "";
            String attrName = listRows.get(i).getName();
            for (ProductAttrEntity.DataBean.SpeAttrBean.ValsBean valsBean : listRows.get(i).getVals()) {
                int selected = valsBean.getSelected();
                if (selected == 1) {
                    valCon = valsBean.getVal();
                    valueSelected = true;
                    break;
                }
            }
            if (!valueSelected) {
                if (isFirst1) {
                    description.append(attrName);
                    isFirst1 = false;
                } else {
                    description.append(",").append(attrName);
                }
            } else {
                if (isFirst2) {
                    attrLabel.append(valCon);
                    isFirst2 = false;
                } else {
                    attrLabel.append(",").append(valCon);
                }
            }
        }
        if (!TextUtils.isEmpty(description)) {
            ToastUtils.show("请选择 ".concat(description.toString()));
        } else {
            // The dialog is closed before either action starts.
            bottomDialog.dismiss();
            if (pendingAction == 1) {
                // Buy now passes the goods and spec ids as strings and the quantity from
                // productData to CreateOrderActivity.
                Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                intent.putExtra("dopost", "order");
                intent.putExtra("cid", "-1");
                intent.putExtra("gids", String.valueOf(goodsId));
                intent.putExtra("gspe_id", String.valueOf(specId));
                intent.putExtra("num", productData.getNum());
                intent.putExtra("shop_id", shopId);
                intent.putExtra("isFrom", "product_info");
                startActivity(intent);
            } else {
                if (pendingAction == 0) {
                    String token = CommUtil.getInstance().getUid();
                    // Add to cart sends the same goods id, spec id and quantity through the
                    // presenter.
                    presenter.addToCart(shopId, token, "add", "list", goodsId, specId, productData.getNum());

                }
            }
        }
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * Sets the alpha of the whole activity window. Exactly 1 clears the dim flag and any other
     * value sets it; onDismiss goes back to 1.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }
}
