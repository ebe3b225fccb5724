/*
 * Drives the shopping-cart tab: it shows goods grouped by shop, a list of disabled goods and a
 * paged grid of recommended goods, and lets the user check goods for checkout or switch to an edit
 * mode that marks goods for deletion. ShoppingCarPresenter fetches data and reports back through
 * the ShoppingCarView callbacks, which fill cartList and the adapters. Every change to the checked
 * flags ends in updateSummary, which recomputes the total, the count and the shop and select-all
 * boxes. The editing flag picks which flag set is used: checked for checkout, delChecked for
 * deletion.
 */
package com.bribeto.emall.module.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ArrayUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EMallCartIndexEntity;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.entity.EMallCommGoodsListEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.lzMall.CreateOrderActivity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.adapter.NearCityGoodsAdapter;
import com.bribeto.emall.module.shop.adapter.ShoppingCartAdapter;
import com.bribeto.emall.module.shop.adapter.ShoppingCartGoodsAdapter;
import com.bribeto.emall.module.shop.presenter.ShoppingCarPresenter;
import com.bribeto.emall.module.shop.presenter.ShoppingCarView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartFragment extends BaseFragment implements ShoppingCarView {

    @BindView(2131363240)
    Toolbar toolBar;
    @BindView(2131362815)
    CheckBox shoppingCarCheckboxAll;
    @BindView(2131363237)
    TextView shoppingCarCartCount;
    @BindView(R.id.shopping_car_checkbox_all)
    TextView shoppingCarMoneyAll;
    @BindView(R.id.shopping_car_go_pay)
    Button shoppingCarGoPay;
    @BindView(2131362814)
    LinearLayout llAllChecked;
    @BindView(2131363004)
    LinearLayout llFailureGoods;
    @BindView(R.id.ll_rec_info)
    LinearLayout llRecGoods;
    @BindView(2131364087)
    RecyclerView shoppingCartRecGoodsList;
    @BindView(2131364081)
    RecyclerView shoppingCartFailureGoodsList;
    @BindView(R.id.shopping_car_cart_modify)
    TextView shoppingCarCartModify;
    @BindView(2131363984)
    LinearLayout llBottom;
    @BindView(2131363179)
    TextView shopCarTitle;
    @BindView(2131363230)
    RelativeLayout rlTop;
    @BindView(2131363232)
    RelativeLayout rlShopCartContent;
    @BindView(2131363985)
    LinearLayout shoppingCarMoneyShow;
    @BindView(2131364086)
    RecyclerView shoppingCarRecyclerView;
    @BindView(R.id.tv_type2)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Adapter over cartList; its rows report clicks back through the OnCartItemListener set in
     * initView.
     */
    private ShoppingCartAdapter cartAdapter;
    private CustomDialogUtil dialogUtil;
    /**
     * Created lazily in loadData, so loadData must run before any presenter call.
     */
    private ShoppingCarPresenter presenter;
    private NearCityGoodsAdapter recGoodsAdapter;
    private ShoppingCartGoodsAdapter failureGoodsAdapter;
    /**
     * True in delete mode; every selection method reads delChecked while true and checked while
     * false.
     */
    private boolean editing;
    /**
     * Shop id sent to order creation. It is set from MainActivity, from the cart index and from
     * the last shop or item the user tapped, and reset to 0 when the cart empties.
     */
    private int shopId;
    /**
     * Page of recommended goods; reset to 1 on refresh and raised by one on each load-more.
     */
    private int pageIndex = 1;

    /**
     * Shops in display order, each holding its goods. removeItem replaces the list object, and
     * showCartIndex hands this same list to the adapter.
     */
    private ArrayList<EMallCartIndexEntity.DataBean.ListBean> cartList = new ArrayList<>();

    /**
     * The count is the sum of goods_number over all cart lines plus one per disabled item. The
     * total sums price times quantity over checked lines only. Example: lines (5.5 × 2, checked)
     * and (3 × 1, unchecked) give total 11.00 and count 3, and their shop is left unchecked.
     */
    private void updateSummary() {
        double total = 0;
        int count = 0; // 购物车总数
        boolean all = true;  // 是否全选
        for (EMallCartIndexEntity.DataBean.ListBean listBean : cartList) {
            boolean shopAll = true;
            for (EMallCartIndexEntity.DataBean.GoodsBean goodsBean : listBean.getGoods()) {
                count += goodsBean.getGoods_number();
                // In edit mode any unmarked line clears both the shop box and the select-all box.
                // Outside edit mode, all is never cleared here.
                if (editing) {
                    if (!goodsBean.isDelChecked()) {
                        all = false;
                        shopAll = false;
                    }
                } else {
                    if (goodsBean.isChecked()) {
                        total += goodsBean.getGoods_price() * goodsBean.getGoods_number();
                    } else {
                        shopAll = false;
                    }
                }
            }
            // The shop's box mirrors its goods, so it is written back to the shop after its goods
            // are scanned.
            if (editing) {
                listBean.getShop().setDelChecked(shopAll);
            } else {
                listBean.getShop().setChecked(shopAll);
            }
        }
        int failure_count = failureGoodsAdapter.getData().size();
        count += failure_count;
        // The header and bottom bar are shown only while some shop has goods.
        if (cartList.size() > 0) {
            rlTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        // 判断购物车中是否有商品
        if (cartList.size() > 0) {
            shoppingCarRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // 没有商品
            if (failureGoodsAdapter.getData().size() == 0) {
                shoppingCarRecyclerView.setVisibility(View.VISIBLE);
            } else {
                shoppingCarRecyclerView.setVisibility(View.GONE);
            }
        }
        shoppingCarCheckboxAll.setChecked(all);
        // Shop boxes were changed above, so the whole list is redrawn.
        cartAdapter.notifyDataSetChanged();
        ((MainActivity) requireActivity()).showUnreadBadge(count);
        shoppingCarMoneyAll.setText(CommUtil.getInstance().formatDecimalWithPattern(total, "0.00"));
        shoppingCarCartCount.setText("商品(" + count + ")");
        if (!editing) {
            // Checkout is enabled only when the checked total is above zero. In edit mode,
            // updateEditModeUi keeps the button enabled instead.
            shoppingCarGoPay.setEnabled(total > 0);
        }
    }

    /*
     * 获取已选商品信息
     * */
    private String getSelectedIds() {
        // Joins the rec_id of each selected line with commas in cart order, for example "12,15".
        // It returns an empty string when nothing is selected, and the callers test for that
        // before acting.
        List<String> ids = new ArrayList<>();
        for (EMallCartIndexEntity.DataBean.ListBean listBean : cartList) {
            for (EMallCartIndexEntity.DataBean.GoodsBean goods : listBean.getGoods()) {
                if (editing) {
                    // 编辑状态中
                    if (goods.isDelChecked()) {
                        ids.add(String.valueOf(goods.getRec_id()));
                    }
                } else {
                    if (goods.isChecked()) {
                        ids.add(String.valueOf(goods.getRec_id()));
                    }
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    @Override
    public void removeItem(String ids) {
        // Receives the same comma-joined rec_id string that getSelectedIds builds. Ids are matched
        // as strings.
        String[] idArray = ids.split(",");
        List<String> deletedIds = ArrayUtils.asList(idArray);
        ArrayList<EMallCartIndexEntity.DataBean.ListBean> newCartList = new ArrayList<>();
        for (EMallCartIndexEntity.DataBean.ListBean listBean : cartList) {
            ArrayList<EMallCartIndexEntity.DataBean.GoodsBean> newGoodsList = new ArrayList<>();
            for (EMallCartIndexEntity.DataBean.GoodsBean goods : listBean.getGoods()) {
                if (!deletedIds.contains(String.valueOf(goods.getRec_id()))) {
                    newGoodsList.add(goods);
                }
            }
            // A shop whose goods were all removed is dropped from the new list.
            if (newGoodsList.size() < 1) {
                continue;
            }
            listBean.setGoods(newGoodsList);
            newCartList.add(listBean);
        }
        // The field now points to a new list, and the adapter is given that same list.
        cartList = newCartList;
        cartAdapter.setNewData(newCartList);
        if (cartList.size() == 0) {
            // 展示空
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            shoppingCarCheckboxAll.setChecked(false);
            shoppingCarCartCount.setText("商品(0)");
            shopId = 0;
            // Shown while the cart is empty; updateEditModeUi still runs with the current editing
            // value.
            updateEditModeUi();
        }
        updateSummary();
    }

    /**
     * Switches the header text, the bottom button and the visible sections between delete mode and
     * checkout mode. Leaving delete mode runs updateSummary, which sets the checkout button state
     * again.
     */
    private void updateEditModeUi() {
        //  购物车头部编辑按钮处理
        if (editing) {
            boolean all = true;
            cartAdapter.setDelMode(true);
            shoppingCarCartModify.setText("完成");
            shoppingCarMoneyShow.setVisibility(View.GONE);
            shoppingCarGoPay.setText("删除");
            shoppingCarGoPay.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
            shoppingCarGoPay.setBackgroundResource(R.drawable.shape_red);
            llAllChecked.setVisibility(View.VISIBLE); // 底部全选框
            shoppingCarGoPay.setEnabled(true);
            for (EMallCartIndexEntity.DataBean.ListBean listBean : cartList) {
                for (EMallCartIndexEntity.DataBean.GoodsBean goodsBean : listBean.getGoods()) {
                    if (!goodsBean.isDelChecked()) {
                        all = false;
                        // This break leaves only the inner loop; all is already false, so the
                        // outer loop goes on without changing the result.
                        break;
                    }
                }
            }
            shoppingCarCheckboxAll.setChecked(all);
        } else {
            cartAdapter.setDelMode(false);
            shoppingCarCartModify.setText("编辑");
            shoppingCarGoPay.setText("去结算");
            shoppingCarGoPay.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            shoppingCarGoPay.setBackgroundResource(R.drawable.shape_orange_30);
            shoppingCarMoneyShow.setVisibility(View.VISIBLE);
            llAllChecked.setVisibility(View.GONE);
            updateSummary();
        }
    }

    @Override
    public void clearCart() {
        // Empties the disabled-goods list in place and hides its section. The count from
        // updateSummary then drops by the number of items removed.
        failureGoodsAdapter.getData().clear();
        failureGoodsAdapter.notifyDataSetChanged();
        llFailureGoods.setVisibility(View.GONE);
        updateSummary();
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (dialogUtil != null) {
            // Dismisses a dialog that is still showing so it does not outlive the view.
            if (dialogUtil.getDialog().isShowing()) {
                dialogUtil.getDialog().dismiss();
            }
            dialogUtil = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On each return to this tab, the empty-view label is updated for the current login state
        // and the cart is reloaded.
        if (!hidden) {
            TextView textView = cartAdapter.getEmptyView().findViewById(R.id.txt);
            textView.setText(CommUtil.getInstance().isLogin() ? "去逛逛" : "去登录");
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.RefreshEMallCart refreshCart) {
        loadData();
    }

    @OnClick({R.id.shopping_car_cart_modify, 2131362814, R.id.shopping_car_go_pay, R.id.clear_disabled_goods})
    public void onViewClicked(View view) {
        // All of these buttons require login; a logged-out tap opens login instead.
        if (CommUtil.getInstance().isLogin()) {
            switch (view.getId()) {
                case R.id.shopping_car_cart_modify:
                    // 编辑
                    editing = !editing;
                    // Entering edit mode redraws the rows in delete mode, and leaving it
                    // recomputes the checkout summary.
                    updateEditModeUi();
                    break;
                case R.id.ll_all_checked:
                    // The box state is flipped first, and that new state is copied to every shop's
                    // and line's delete flag. The container for this is visible only in edit mode.
                    shoppingCarCheckboxAll.setChecked(!shoppingCarCheckboxAll.isChecked());
                    for (EMallCartIndexEntity.DataBean.ListBean listBean : cartList) {
                        // 编辑状态中
                        listBean.getShop().setDelChecked(shoppingCarCheckboxAll.isChecked());
                        for (EMallCartIndexEntity.DataBean.GoodsBean goodsBean : listBean.getGoods()) {
                            goodsBean.setDelChecked(shoppingCarCheckboxAll.isChecked());
                        }
                    }
                    cartAdapter.notifyDataSetChanged();
                    break;
                case R.id.shopping_car_go_pay:
                    // Built before the branch, so it holds delete marks in edit mode and checkout
                    // checks otherwise.
                    final String ids = getSelectedIds();
                    if (editing) {
                        // 删除操作
                        if (StringUtil.isEmpty(ids)) {
                            return;
                        }
                        ConfirmDialogUtil.getInstance().show(requireContext(), "", "确认删除这些商品？", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // Uses the final ids captured when the button was pressed, not the
                                // marks at confirm time.
                                presenter.editCart("del", "", "", ids, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "showClearDiaolg");
                    } else {
                        // 正常结算
                        if (TextUtils.isEmpty(ids)) {
                            ToastUtils.show("请勾选购物车商品");
                            return;
                        }
                        // Starts order creation with the comma-joined rec_ids as gids and the
                        // current shopId as a string.
                        Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                        intent.putExtra("cid", "");
                        intent.putExtra("gids", ids);
                        intent.putExtra("goods_id", "");
                        intent.putExtra("shop_id", String.valueOf(shopId));
                        intent.putExtra("isFrom", "shopping_car");
                        startActivity(intent);
                    }


                    break;
                case R.id.clear_disabled_goods:
                    // 有失效商品：清空失效商品
                    ConfirmDialogUtil.getInstance().show(requireContext(), "", "确认清空失效商品？", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            // The "clear" action is sent with empty id arguments.
                            presenter.editCart("clear", "", "", "", false);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "showClearDialog");
                    break;
            }
        } else {
            CommUtil.getInstance().goToLogin(getContext());
        }
    }


    @Override
    protected void initView() {
        // 初始化view
        EventBus.getDefault().register(this);
        // Applies the immersion-bar title-bar adjustment to the toolbar.
        ImmersionBar.setTitleBar(this, toolBar);
        ((MainActivity) getActivity()).showUnreadBadge(0);
        if (CommUtil.getInstance().isLogin()) {
            shopCarTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page of recommendations; showHasMore ends the load-more state.
                pageIndex = pageIndex + 1;
                presenter.loadCart(pageIndex, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the cart, allows load-more again, reloads the cart index and restarts
                // the recommendations at page 1.
                cartList.clear();
                smartRefreshLayout.setNoMoreData(false);
                loadData();
                pageIndex = 1;
                presenter.loadCart(pageIndex, false);
            }
        });
        shoppingCarRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) Objects.requireNonNull(shoppingCarRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        cartAdapter = new ShoppingCartAdapter();
        cartAdapter.bindToRecyclerView(shoppingCarRecyclerView);
        // Shown by the adapter when cartList is empty. Its button goes to the home tab when logged
        // in, or to login when not.
        cartAdapter.setEmptyView(((BaseActivity) requireActivity()).inflateView(getContext(), R.layout.empty_shopping_car));
        TextView textView = cartAdapter.getEmptyView().findViewById(R.id.txt);
        textView.setText(CommUtil.getInstance().isLogin() ? "去逛逛" : "去登录");
        cartAdapter.getEmptyView().findViewById(R.id.goLogin).setOnClickListener(view -> {
            if (CommUtil.getInstance().isLogin()) {
                ((MainActivity) requireActivity()).selectHomeTab();
            } else {
                CommUtil.getInstance().goToLogin(requireContext());
            }
        });
        cartAdapter.setCartItemListener(new ShoppingCartAdapter.OnCartItemListener() {
            @Override
            public void onGoodsSpecChanged(int shopPosition, int goodsPosition, String sku, boolean remove) {
                EMallCartIndexEntity.DataBean.GoodsBean goods = cartList.get(shopPosition).getGoods().get(goodsPosition);
                presenter.editCart(remove ? "edit" : "add", goods.getSku_id(), sku, "", remove);
            }

            @Override
            public void onGoodsChecked(int shopPosition, int goodsPosition) {
                // The line is looked up when the dialog opens, not when the user confirms.
                EMallCartIndexEntity.DataBean.GoodsBean goods = cartList.get(shopPosition).getGoods().get(goodsPosition);
                ConfirmDialogUtil.getInstance().show(requireContext(), "", "确认删除该商品", "取消", "删除", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.editCart("del", "", "", String.valueOf(goods.getRec_id()), false);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "showDelDialog");
            }

            @Override
            public void onGoodsViewClicked(int shopPosition, int goodsPosition, View view) {
                // The view id decides the action: one id opens the goods details, and the other
                // flips a selection.
                switch (view.getId()) {
                    case R.id.check_box:
                        EMallCartIndexEntity.DataBean.GoodsBean goodsBean =
                                cartList.get(shopPosition).getGoods().get(goodsPosition);
                        startActivity(new Intent(requireContext(), GoodsDetailActivity.class).putExtra("goods_id", goodsBean.getGoods_id()));
                        break;
                    case R.id.check:
                        shopId = cartList.get(shopPosition).getShop().getShopid();
                        for (int i = 0; i < cartList.size(); i++) {
                            EMallCartIndexEntity.DataBean.ListBean shopGoodsBean = cartList.get(i);
                            for (int j = 0; j < shopGoodsBean.getGoods().size(); j++) {
                                EMallCartIndexEntity.DataBean.GoodsBean goodsBean1 = shopGoodsBean.getGoods().get(j);
                                if (editing) {
                                    // An XOR with the position test flips only the tapped line and
                                    // leaves all other delete marks as they are.
                                    goodsBean1.setDelChecked((i == shopPosition && j == goodsPosition) != goodsBean1.isDelChecked());
                                } else {
                                    // This parses as i == shopPosition && ((j == goodsPosition) !=
                                    // checked). Lines in other shops are unchecked, the tapped
                                    // line flips, and its shop-mates keep their state, so checked
                                    // goods stay within one shop.
                                    goodsBean1.setChecked(i == shopPosition && j == goodsPosition != goodsBean1.isChecked());
                                }
                            }
                        }
                        updateSummary();
                        break;
                }
            }

            @Override
            public void onShopChecked(int shopPosition) {
                // 选中某个店铺的全部商品
                shopId = cartList.get(shopPosition).getShop().getShopid();
                for (int i = 0; i < cartList.size(); i++) {
                    EMallCartIndexEntity.DataBean.ListBean shopGoodsBean = cartList.get(i);
                    if (editing) {
                        shopGoodsBean.getShop().setDelChecked(i == shopPosition != shopGoodsBean.getShop().isDelChecked());
                    } else {
                        shopGoodsBean.getShop().setChecked(i == shopPosition && !shopGoodsBean.getShop().isChecked());
                    }
                    for (EMallCartIndexEntity.DataBean.GoodsBean goodsBean : shopGoodsBean.getGoods()) {
                        if (editing) {
                            goodsBean.setDelChecked(shopGoodsBean.getShop().isDelChecked());
                        } else {
                            goodsBean.setChecked(shopGoodsBean.getShop().isChecked());
                        }
                    }
                }
                cartAdapter.notifyDataSetChanged();
                updateSummary();
            }

        });
        // Adapter for disabled goods; updateSummary reads its size for the count.
        failureGoodsAdapter = new ShoppingCartGoodsAdapter(true);
        failureGoodsAdapter.bindToRecyclerView(shoppingCartFailureGoodsList);
        shoppingCartFailureGoodsList.setLayoutManager(new LinearLayoutManager(requireContext()));

        recGoodsAdapter = new NearCityGoodsAdapter();
        recGoodsAdapter.bindToRecyclerView(shoppingCartRecGoodsList);
        shoppingCartRecGoodsList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        shoppingCartRecGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, JUtils.dpToPx(10), false));
        // Opens the goods details for the tapped recommendation.
        recGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCommGoodsBean goodsBean = (EMallCommGoodsBean) adapter.getData().get(position);
            startActivity(new Intent(requireContext(), GoodsDetailActivity.class).putExtra("goods_id", goodsBean.getGoods_id()));
        });
        // Runs first because it creates the presenter used on the next line.
        loadData();
        pageIndex = 1;
        presenter.loadCart(pageIndex, false);
    }

    @Override
    protected void loadData() {
        // 请求数据
        shopId = ((MainActivity) requireActivity()).shopId;
        if (presenter == null) {
            presenter = new ShoppingCarPresenter(getActivity(), this);
        }
        // Cleared here because showCartIndex appends to this list; without the clear a reload
        // would show each line twice.
        cartList.clear();
        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        if (CommUtil.getInstance().isLogin()) {
            // The cart index is fetched only for a logged-in user; otherwise the list stays empty.
            presenter.loadCartIndex(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.ExitLoginSuccess exitLoginSuccess) {
        cartList.clear();
        cartAdapter.notifyDataSetChanged();
        ((MainActivity) requireActivity()).showUnreadBadge(0);
        shoppingCarCartCount.setText("商品(0)");
        rlTop.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showCartIndex(EMallCartIndexEntity entity) {
        // Data is shown only while still logged in, so a reply that arrives after logout is
        // treated like an empty result.
        if (entity.getData() != null && CommUtil.getInstance().isLogin()) {
            shopId = entity.getData().getShopid();
            // Appends to the list that loadData cleared, and the adapter is given this same list.
            cartList.addAll(entity.getData().getList());
            cartAdapter.setNewData(cartList);
            shoppingCarCartCount.setText("商品(" + entity.getData().getCartcount() + ")");
            ((MainActivity) requireActivity()).showUnreadBadge(Integer.parseInt(StringUtil.defaultIfEmpty(entity.getData().getCartcount(), "0")));
            // The disabled section is shown only when the list is non-empty; otherwise the adapter
            // data is emptied in place.
            if (entity.getData().getDisabled_list() != null && entity.getData().getDisabled_list().size() > 0) {
                llFailureGoods.setVisibility(View.VISIBLE);
                failureGoodsAdapter.setNewData(entity.getData().getDisabled_list());
            } else {
                llFailureGoods.setVisibility(View.GONE);
                failureGoodsAdapter.getData().clear();
                failureGoodsAdapter.notifyDataSetChanged();
            }
        } else {
            // 没有信息
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llFailureGoods.setVisibility(View.GONE);
            failureGoodsAdapter.getData().clear();
            failureGoodsAdapter.notifyDataSetChanged();
            ((MainActivity) requireActivity()).showUnreadBadge(0);
        }
        updateSummary();
    }


    /*
    * 商品列表数据 用来推荐商品
    * */
    @Override
    public void showGoodsList(EMallCommGoodsListEntity data, int page) {
        // 显示商品列表
        if (page == 1) {
            // On page 1 the grid is replaced, and the section is hidden when the page is missing
            // or empty. Later pages are appended without these null checks.
            if (data.getData() == null || data.getData().getData() == null || data.getData().getData().size() < 1) {
                llRecGoods.setVisibility(View.GONE);
            } else {
                llRecGoods.setVisibility(View.VISIBLE);
                recGoodsAdapter.setNewData(data.getData().getData());
            }
        } else {
            recGoodsAdapter.addData(data.getData().getData());
        }
    }

    @Override
    public void clearList() {
        // Ends the pull-to-refresh animation.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showHasMore(boolean hasMore) {
        // Ends load-more, and when no pages remain it also blocks further load-more until the next
        // refresh calls setNoMoreData(false).
        if (hasMore) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showEditResult(String skuId, int num, boolean replace) {
        // Every line with a matching sku_id is updated. With replace the number is set to num;
        // otherwise num is added, so 2 plus 1 gives 3.
        for (EMallCartIndexEntity.DataBean.ListBean listBean : cartList) {
            for (EMallCartIndexEntity.DataBean.GoodsBean goods : listBean.getGoods()) {
                if (skuId.equals(goods.getSku_id())) {
                    // 替换
                    if (replace) {
                        goods.setGoods_number(num);
                    } else {
                        goods.setGoods_number(goods.getGoods_number() + num);
                    }
                }
            }
        }
        cartAdapter.notifyDataSetChanged();
        updateSummary();
    }


}
