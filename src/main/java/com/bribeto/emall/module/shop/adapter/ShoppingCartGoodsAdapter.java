/*
 * Renders each shopping-cart goods row and forwards user actions to one registered OnItemListener
 * rather than changing cart data itself. convert binds an item: it sets visibility by editMode,
 * shows one of two check flags by deleteMode, and wires delete, check, quantity and swipe
 * handlers. Quantity changes leave as strings, either a ±1 step from the buttons or an absolute
 * value from the text field once it loses focus. setDeleteMode rebinds every row, so the check
 * boxes switch to the other flag.
 */
package com.bribeto.emall.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallCartIndexEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.SoftKeyboardStateHelper;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

public class ShoppingCartGoodsAdapter extends BaseQuickAdapter<EMallCartIndexEntity.DataBean.GoodsBean, BaseViewHolder> {

    // 购物车编辑模式
    private boolean editMode = false;
    // 删除模式
    private boolean deleteMode = false;
    /**
     * Receiver of delete, check and quantity events; each handler does nothing while it is null.
     */
    private OnItemListener onItemListener;

    public ShoppingCartGoodsAdapter() {
        super(R.layout.item_shopping_cart_goods);
    }

    /**
     * editMode is only set here, so a row's edit layout is fixed when the adapter is built.
     */
    public ShoppingCartGoodsAdapter(boolean editMode) {
        super(R.layout.item_shopping_cart_goods);
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallCartIndexEntity.DataBean.GoodsBean item) {
        SwipeRevealLayout layout = helper.getView(R.id.layout_swipe);
        // In edit mode swiping the row open is locked, so the delete button stays hidden.
        if (editMode) {
            layout.setLockDrag(true);
        }
        // 标题行
        helper.setTextColor(R.id.text_goods_title, ContextCompat.getColor(mContext, editMode ? R.color.app_text_gray:R.color.app_text_black));
        // With this adapter's setGone, a true second argument shows the view and false hides it.
        helper.setGone(R.id.text_goods_attribute, !editMode);
        helper.setGone(R.id.text_in_stock, !editMode);
        helper.setGone(R.id.tv_edit, editMode);
        helper.setEnabled(R.id.check, !editMode);
        // Delete mode and normal mode keep separate selections: isDelChecked versus isChecked.
        helper.setChecked(R.id.check, deleteMode ? item.isDelChecked() : item.isChecked());
        helper.setGone(R.id.text_goods_expired, editMode);
        // 分割线
        helper.setGone(R.id.view_divider, helper.getAdapterPosition() < getItemCount() - 1);
        // 购物数量输入栏
        EditTextView etQuantity = helper.getView(R.id.et_quantity);
        // The bind-time position is stored on the field so the focus handler can report which row
        // was edited.
        etQuantity.setTag(helper.getAdapterPosition());
        etQuantity.setOnFocusChange((v, hasFocus) -> {
            if (hasFocus) {
                LogUtil.logInfo("输入数量", "获取焦点");
            } else {
                LogUtil.logInfo("输入数量", "失去焦点" + v.getTag());
                // Empty text counts as 1 and 0 is raised to 1; the value sent is capped at stock,
                // e.g. typing 8 with store_count 5 shows a toast and sends "5" with direct=true.
                int currentQuantity = Integer.parseInt(StringUtil.defaultIfEmpty(etQuantity.getText().toString(), "1"));
                if (currentQuantity == 0) {
                    currentQuantity = 1;
                }
                Object position = v.getTag();
                if (currentQuantity > item.getStore_count()) {
                    ToastUtils.show("输入数量超出商品库存～");
                }
                if (onItemListener != null) {
                    onItemListener.onQuantityChange((int) position, String.valueOf(Math.min(currentQuantity, item.getStore_count())), true);
                }
            }
        });
        // Closing the keyboard clears focus, which runs the focus-loss branch above and commits
        // the typed quantity.
        SoftKeyboardStateHelper softKeyboardHelper = new SoftKeyboardStateHelper(etQuantity);
        softKeyboardHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {

            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                etQuantity.clearFocus();
            }

        });
        // 删除按钮
        helper.getView(R.id.layout_delete).setOnClickListener(v -> {
            // The swipe panel closes before the listener hears of the delete.
            layout.close(true);
            if (onItemListener != null) {
                onItemListener.onItemDelete(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.check).setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onItemCheck(helper.getAdapterPosition(), helper.getView(R.id.check));
            }
        });
        helper.getView(R.id.check_box).setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onItemCheck(helper.getAdapterPosition(), helper.getView(R.id.check_box));
            }
        });
        helper.getView(R.id.btn_minus).setOnClickListener(v -> {
            // The minus button stops at 1 with a toast; otherwise it sends the step "-1" with
            // direct=false.
            if (item.getGoods_number() == 1) {
                ToastUtils.show("不能再少啦~");
            } else {
                if (onItemListener != null) {
                    onItemListener.onQuantityChange(helper.getAdapterPosition(), "-1", false);
                }
            }
        });
        helper.getView(R.id.btn_plus).setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onQuantityChange(helper.getAdapterPosition(), "1", false);
            }
        });
        Glide.with(mContext)
                .load(item.getGoods_img())
                .placeholder(R.mipmap.ic_image_placeholder).error(R.mipmap.ic_image_placeholder)
                .into((ImageView) helper.getView(R.id.img_goods));
        // 绑定数据
        helper.setText(R.id.text_goods_title, StringUtil.nullToEmpty(item.getGoods_name()));
        helper.setGone(R.id.text_goods_attribute, !editMode && !StringUtil.isEmpty(item.getSpe_str()));
        helper.setText(R.id.text_goods_attribute, StringUtil.nullToEmpty(item.getSpe_str()));
        helper.setText(R.id.goods_price, CommUtil.getInstance().formatDecimal(item.getGoods_price()));
        etQuantity.setText(String.valueOf(item.getGoods_number()));
    }

    /**
     * Rebinding all rows makes each check box redraw from the flag that fits the new mode.
     */
    public void setDeleteMode(boolean isDeleteMode) {
        this.deleteMode = isDeleteMode;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemDelete(int position);

        void onItemCheck(int position, View checkView);

        /**
         * quantity is a step ("1" or "-1") when direct is false and an absolute count when direct
         * is true.
         */
        void onQuantityChange(int position, String quantity, boolean direct);
    }

}
