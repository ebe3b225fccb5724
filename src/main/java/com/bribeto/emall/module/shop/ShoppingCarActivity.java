/*
 * Shows the store cart as a flat list of rows, each shop's name followed by its goods lines; it
 * tracks which lines are checked, totals them, and either sends the checked goods to order
 * creation or asks before deleting them. Every change to the cart goes through
 * presenter.loadStoreCart with an action string ("list", "num" or "del") and comes back through
 * showStoreCart, which rebuilds the rows and keeps earlier checks by gspe id. showSelection runs
 * after every change of checks to recompute the shop boxes, the all box and the total. onResume
 * reloads the cart and relies on the presenter and adapter that initData creates.
 */
package com.bribeto.emall.module.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallCartIndexEntity;
import com.bribeto.emall.entity.EMallCommGoodsListEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;
import com.bribeto.emall.entity.ShoppingCarItem;
import com.bribeto.emall.module.order.CreateOrderActivity;
import com.bribeto.emall.module.shop.adapter.ShoppingCarAdapter;
import com.bribeto.emall.module.shop.presenter.ShoppingCarPresenter;
import com.bribeto.emall.module.shop.presenter.ShoppingCarView;
import com.bribeto.emall.utils.CommUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 购物车界面
 */
public class ShoppingCarActivity extends BaseActivity implements ShoppingCarView {

    /**
     * Created in initData and released first in onDestroy.
     */
    private ShoppingCarPresenter presenter;

    /**
     * Both ids come from the launching intent and are -1 when the extra is missing; shopId goes
     * with every cart request and both go to order creation.
     */
    private int shopId;     // 店铺 ID
    private int gspeId;     // 规格 ID

    @BindView(R.id.shopping_car_cart_count)
    TextView shoppingCarCartCount;
    @BindView(R.id.shopping_car_cart_modify)
    TextView shoppingCarCartModify;     // 修改进入编辑，完成退出编辑
    @BindView(R.id.shopping_car_recycler_view)
    RecyclerView shoppingCarRecyclerView;
    @BindView(R.id.shopping_car_checkbox_all)
    CheckBox shoppingCarCheckboxAll;    // 全部全选
    @BindView(R.id.shopping_car_go_pay)
    TextView shoppingCarGoPay;          // 去结算，编辑时为删除
    @BindView(R.id.shopping_car_money_all)
    TextView shoppingCarMoneyAll;       // 总价
    @BindView(R.id.shopping_car_money_show)
    View shoppingCarMoneyShow;          // 总价区域（显示，隐藏）

    private ShoppingCarAdapter cartAdapter;

    /**
     * Chooses whether the bottom button checks out or deletes; switched only by the modify button.
     */
    private boolean isEditMode = false; // 是否在编辑

    /**
     * Kept so a second tap cannot stack another dialog and so onDestroy can dismiss one that is
     * still open.
     */
    private Dialog dialog;

    public ShoppingCarActivity() {
        new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("购物车");
        setStatusBarFitsSystemWindows();

        shopId = getIntent().getIntExtra("shop_id", -1);
        gspeId = getIntent().getIntExtra("gspe_id", -1);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the dialog and before the base class tears down.
        presenter.onDestroy();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        super.onDestroy();
    }

    /**
     * Runs each time the screen comes back, so changes made elsewhere show up without a manual
     * refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String uid = CommUtil.getInstance().getUid();
        String ids = buildCartIds(cartAdapter, 0);
        // "list" fetches the whole cart; the gspe id and number are 0 because no line is being
        // changed.
        presenter.loadStoreCart(shopId, "list", ids, 0, 0);
    }

    @OnClick({R.id.shopping_car_cart_modify, R.id.shopping_car_checkbox_all, R.id.shopping_car_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_car_cart_modify:    // 切换编辑状态
                // Entering edit mode hides the total and turns checkout into delete; leaving it
                // restores both.
                isEditMode = !isEditMode;
                if (isEditMode) {
                    shoppingCarCartModify.setText("完成");
                    shoppingCarMoneyShow.setVisibility(View.GONE);
                    shoppingCarGoPay.setText("删除");
                } else {
                    shoppingCarCartModify.setText("修改");
                    shoppingCarGoPay.setText("去结算");
                    shoppingCarMoneyShow.setVisibility(View.VISIBLE);
                    String uid = CommUtil.getInstance().getUid();
                }
                break;
            case R.id.shopping_car_go_pay:           // 去结算或删除
                // Gathered once for both branches, as a comma-separated list of goods ids.
                String cartIds = collectCheckedIds(cartAdapter);
                if (isEditMode) {
                    showDeleteDialog(cartIds);
                } else {
                    Intent intent = new Intent(this, CreateOrderActivity.class);
                    // The order screen receives the checked goods ids, the spec id as a string and
                    // the shop id, marked as coming from the cart.
                    intent.putExtra("dopost", "order");
                    intent.putExtra("cid", "");
                    intent.putExtra("gids", cartIds);
                    intent.putExtra("gspe_id", String.valueOf(gspeId));
                    intent.putExtra("shop_id", shopId);
                    intent.putExtra("isFrom", "shopping_car");
                    startActivity(intent);
                }
                break;
            // The box has already changed state by the time of the click, so that new state is
            // copied to every goods line; shop rows are skipped because showSelection sets them
            // from their lines.
            case R.id.shopping_car_checkbox_all:
                for (ShoppingCarItem item : cartAdapter.getData()) {
                    if (!item.isHeader) item.t.setCheck(shoppingCarCheckboxAll.isChecked());
                }
                showSelection();
                break;
        }
    }

    @Override
    protected void initData() {
        shoppingCarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) Objects.requireNonNull(
                shoppingCarRecyclerView.getItemAnimator()))
                .setSupportsChangeAnimations(false);

        cartAdapter = new ShoppingCarAdapter();
        cartAdapter.bindToRecyclerView(shoppingCarRecyclerView);
        // A line's box checks it and a shop's box all its lines; plus and minus set the number on
        // the server, which answers with the cart.
        cartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShoppingCarItem item = cartAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.isHeader) {
                // Walks the lines after the shop row up to the next shop row or the end, setting
                // each to the opposite of the shop box; a shop with 2 of 3 lines checked shows its
                // box off, so all 3 become checked.
                for (int i = position + 1; i < cartAdapter.getData().size() && !cartAdapter.getItem(i).isHeader; i++) {
                    cartAdapter.getItem(i).t.setCheck(!item.isSectionCheck());
                }
            } else if (view.getId() == R.id.checkbox) {
                item.t.setCheck(!item.t.isCheck());
            } else {
                // The plus view adds one and any other child view subtracts one; a line at 2
                // becomes a request for 1.
                int step = view.getId() == R.id.iv_add ? 1 : -1;
                presenter.loadStoreCart(shopId, "num", "", item.t.getGspe_id(), item.t.getGoods_number() + step);
                // Returns without showSelection because the server's answer reaches showStoreCart,
                // which runs it.
                return;
            }
            showSelection();
        });

        cartAdapter.setEmptyView(inflateView(this, R.layout.setting_cccnt_item));

        // Created after the adapter, which onResume also uses.
        presenter = new ShoppingCarPresenter(this, this);
    }

    private String buildCartIds(ShoppingCarAdapter adapter, int filterId) {
        String uid = CommUtil.getInstance().getUid();
        int total = adapter.getData().size();
        StringBuilder idBuilder = new StringBuilder();
        return idBuilder.toString();
    }

    /**
     * The store cart: a row for each shop, then its lines. Lines checked before stay checked; the
     * count shows the goods in the cart.
     */
    @Override
    public void showStoreCart(ShoppingCarEntity cart) {
        // Checked lines are remembered by gspe id before the rows are replaced, since the new
        // goods objects start unchecked.
        Set<Integer> checked = new HashSet<>();
        for (ShoppingCarItem item : cartAdapter.getData()) {
            if (!item.isHeader && item.t.isCheck()) checked.add(item.t.getGspe_id());
        }
        List<ShoppingCarItem> rows = new ArrayList<>();
        // With no data or no list the rows stay empty, the adapter shows its empty view and the
        // count text keeps its old value.
        if (cart.getData() != null && cart.getData().getList() != null) {
            for (ShoppingCarEntity.DataBean.ListBean shop : cart.getData().getList()) {
                // The shop row carries only the shop's name; its goods follow it directly.
                rows.add(new ShoppingCarItem(true, shop.getShop().getShopname()));
                for (ShoppingCarEntity.DataBean.ListBean.GoodsBean goods : shop.getGoods()) {
                    // A line stays checked only if its gspe id was checked before; lines new to
                    // the cart come in unchecked.
                    goods.setCheck(checked.contains(goods.getGspe_id()));
                    rows.add(new ShoppingCarItem(goods));
                }
            }
            shoppingCarCartCount.setText("共" + cart.getData().getCartcount() + "件商品");
        }
        cartAdapter.setNewData(rows);
        showSelection();
    }

    /** The total of the checked lines; a shop's box and the all box follow their lines. */
    private void showSelection() {
        double total = 0;
        boolean all = true;
        ShoppingCarItem section = null;
        // Relies on a shop row coming before any goods line, as showStoreCart builds them.
        for (ShoppingCarItem item : cartAdapter.getData()) {
            if (item.isHeader) {
                section = item;
                // A shop box starts checked and any unchecked line after it clears it, so a shop
                // with no lines shows as checked.
                section.setSectionCheck(true);
            } else if (item.t.isCheck()) {
                // Adds price times quantity of each checked line; lines of 12.5 × 2 and 3 × 1 give
                // 28.0.
                total += item.t.getGoods_price() * item.t.getGoods_number();
            } else {
                section.setSectionCheck(false);
                all = false;
            }
        }
        // An empty cart leaves all true, so the length check keeps the all box off.
        shoppingCarCheckboxAll.setChecked(all && !cartAdapter.getData().isEmpty());
        shoppingCarMoneyAll.setText("¥".concat(CommUtil.getInstance().formatDecimal(total)));
        // A full refresh is needed because shop rows change along with the lines.
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearList() {

    }

    @Override
    public void showCartIndex(EMallCartIndexEntity entity) {

    }

    @Override
    public void clearCart() {

    }

    @Override
    public void removeItem(String ids) {

    }

    @Override
    public void showEditResult(String message, int cartId, boolean delete) {

    }

    @Override
    public void showHasMore(boolean hasMore) {

    }

    @Override
    public void showGoodsList(EMallCommGoodsListEntity entity, int isCurrent) {

    }

    /**
     * 收集选中商品的 ID，以逗号分隔
     */
    private String collectCheckedIds(BaseQuickAdapter adapter) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean firstValue = true;
        // Lines are read in list order, so ids appear in the order shown.
        for (int index = 0; index < adapter.getData().size(); index++) {
            ShoppingCarItem item = (ShoppingCarItem) adapter.getItem(index);
            if (item == null) {
                // A null row ends the walk with an empty result, dropping any ids already
                // gathered.
                return "";
            }

            if (!item.isHeader) {
                ShoppingCarEntity.DataBean.ListBean.GoodsBean cartItem =
                        (ShoppingCarEntity.DataBean.ListBean.GoodsBean) item.t;
                if (cartItem == null) {
                    continue;
                }
                if (cartItem.isCheck()) {
                    // The goods id is collected, not the gspe id used for checks, so two specs of
                    // one goods give the same id twice.
                    String valueStr = String.valueOf(cartItem.getGoods_id());
                    // The first id goes in without a comma; goods ids 5 then 9 give "5,9".
                    if (firstValue) {
                        firstValue = false;
                        stringBuilder.append(valueStr);
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append(valueStr);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    private void showDeleteDialog(String cartIds) {
        // A tap while the dialog is open changes nothing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new Dialog(ShoppingCarActivity.this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.my_alert_dialog_layout, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutParams);

        // The decor view gets 50 pixels of padding on the left and the right; the content is set
        // to full width.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        // Shown before the child views are filled in; the texts are set while it is on screen.
        dialog.show();

        TextView textView = view.findViewById(R.id.alert_title);
        TextView alertMsg = view.findViewById(R.id.alert_msg);
        TextView tvCancel = view.findViewById(R.id.alert_cancel);
        TextView tvOk = view.findViewById(R.id.alert_ok);

        textView.setText("系统提示");
        alertMsg.setText("是否删除当前选中商品");
        tvCancel.setText("取消");
        tvOk.setText("删除");

        alertMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // The ids are the ones gathered when the dialog opened; the "del" action sends them and
        // the presenter answers with the new cart.
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            String uid = CommUtil.getInstance().getUid();
            presenter.loadStoreCart(shopId, "del", cartIds, 0, 0);
        });
    }
}
