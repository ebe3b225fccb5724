/*
 * Shows the cart as one row per shop, each holding its own nested RecyclerView of that shop's
 * goods drawn by ShoppingCartGoodsAdapter. Shop checkbox taps and the goods events from the inner
 * adapter all go to one OnCartItemListener. Each call passes the shop's adapter position, taken at
 * the moment of the tap, along with the goods position where there is one. The delMode flag
 * decides whether checkboxes show the delete-selection flag or the purchase-selection flag, and
 * changing it rebinds every row.
 */
package com.bribeto.emall.module.shop.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallCartIndexEntity;
import com.bribeto.emall.module.main.ShopIndexActivity;
import com.bribeto.emall.utils.StringUtil;

public class ShoppingCartAdapter extends BaseQuickAdapter<EMallCartIndexEntity.DataBean.ListBean, BaseViewHolder> {

    private OnCartItemListener cartItemListener;
    /**
     * Delete mode shows and edits a separate set of checked flags, so leaving it keeps the
     * purchase selection as it was.
     */
    private boolean delMode = false;

    public ShoppingCartAdapter() {
        super(R.layout.item_shopping_cart);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final EMallCartIndexEntity.DataBean.ListBean item) {
        // 商家数据
        holder.setChecked(R.id.checkbox_head, delMode ? item.getShop().isDelChecked() : item.getShop().isChecked()); // 是否选中
        holder.setText(R.id.tv_shop_name, StringUtil.nullToEmpty(item.getShop().getShopname())); // 商家名

        // A tap on the arrow opens the shop's index page with its id passed as the "shop_id"
        // extra.
        holder.getView(R.id.iv_into_shop).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, ShopIndexActivity.class)
                    .putExtra("shop_id", item.getShop().getShopid()));
        });
        holder.getView(R.id.checkbox_head).setOnClickListener(view -> {
            if (cartItemListener != null) {
                // The position is read when the tap happens, so it stays right after rows above it
                // are added or removed.
                cartItemListener.onShopChecked(holder.getAdapterPosition());
            }
        });

        // 商家里面的商品
        RecyclerView recyclerView = holder.getView(R.id.rv);
        // A new inner adapter is built on every bind, and the mode is set before binding so the
        // goods rows are drawn in the right mode.
        final ShoppingCartGoodsAdapter adapter = new ShoppingCartGoodsAdapter();
        adapter.setDeleteMode(delMode); // 设置删除模式
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemListener(new ShoppingCartGoodsAdapter.OnItemListener() {
            @Override
            public void onQuantityChange(int position, String quantity, boolean isFastClick) {
                if (cartItemListener != null) {
                    // 商品数量改变
                    cartItemListener.onGoodsSpecChanged(holder.getAdapterPosition(), position, quantity, isFastClick);
                }
            }

            @Override
            public void onItemDelete(int position) {
                if (cartItemListener != null) {
                    // A delete-mode event from the inner adapter is passed on as onGoodsChecked.
                    cartItemListener.onGoodsChecked(holder.getAdapterPosition(), position);
                }
            }

            @Override
            public void onItemCheck(int position, View view) {
                if (cartItemListener != null) {
                    // A goods check event is passed on as onGoodsViewClicked, with the clicked
                    // view.
                    cartItemListener.onGoodsViewClicked(holder.getAdapterPosition(), position, view);
                }
            }
        });

        // The goods are set last, after the mode, the layout manager and the listener are ready.
        adapter.setNewData(item.getGoods());
    }

    // 商品各种事件
    public void setCartItemListener(OnCartItemListener cartItemListener) {
        this.cartItemListener = cartItemListener;
    }

    // 设置删除模式
    public void setDelMode(boolean delMode) {
        // Every row is rebound, so each shop gets a new inner adapter built with the new mode.
        this.delMode = delMode;
        notifyDataSetChanged();
    }

    // 商品各种事件
    public interface OnCartItemListener {
        // 商家选中//取消选中
        void onShopChecked(int shopPosition);
        // 商品选中/取消选中
        void onGoodsChecked(int shopPosition, int goodsPosition);
        // 商品查看
        void onGoodsViewClicked(int position, int parentPosition, View v);
        // 商品数量发生变化
        void onGoodsSpecChanged(int position, int parentPosition, String count, boolean isFastClick);
    }
}
