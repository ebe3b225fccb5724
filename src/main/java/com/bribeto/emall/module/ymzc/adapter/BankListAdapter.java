/*
 * Shows saved bank cards from a list passed in at construction. Each row gets a masked card
 * number, a default-card toggle, and a bank icon loaded by Glide. Taps on the row, toggle, edit
 * and delete views are forwarded to the adapter's child-click listener for the screen to handle.
 */
package com.bribeto.emall.module.ymzc.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.YmzcBankListEntity;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;

/**
 * 银行卡列表
 */
public class BankListAdapter extends BaseQuickAdapter<YmzcBankListEntity.DataBean, BaseViewHolder> {
    public BankListAdapter(ArrayList<YmzcBankListEntity.DataBean> list) {
        super(R.layout.item_bank_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, YmzcBankListEntity.DataBean item) {
        // is_default equal to 1 checks the toggle; any other value unchecks it.
        helper.setText(R.id.item_bank_list_number, maskCardNumber(item.getAll_card_num()));

        //是否默认
        helper.setChecked(R.id.item_bank_list_default, item.getIs_default() == 1);

        //图标
        ImageView icon = helper.getView(R.id.item_bank_list_icon);

        // A non-empty icon URL is loaded with the default image as placeholder and error image;
        // DATA caches the downloaded source bytes on disk.
        if (item.getBankimage() != null && !item.getBankimage().isEmpty()) {
            Glide.with(mContext)
                    .load(item.getBankimage())
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(icon);
        } else {
            // Clearing cancels any Glide load still pending for this reused ImageView, so a late
            // result cannot replace the default image set on the next line.
            Glide.with(mContext).clear(icon);
            icon.setImageResource(R.drawable.ic_default_img);
        }

        //点击事件
        helper.addOnClickListener(R.id.item_layout, R.id.item_bank_list_default, R.id.item_edit, R.id.item_del);
    }

    /**
     * 卡号脱敏
     */
    protected String maskCardNumber(String s) {
        // Null or empty input gives just four stars.
        if (StringUtil.isEmpty(s)) {
            return "****";
        } else {
            // Keeps the last four characters visible; every character before them becomes a star,
            // with a space after each group of four stars.
            String tail = s.substring(s.length() - 4, s.length()); //末尾4位
            String middle = "";

            //卡号中间部分
            for (int i = 0, l = s.length() - 4, count = 0; i < l; i++) {
                middle += "*";
                count++;

                if(count % 4 == 0) {
                    middle += " ";
                }
            }

            // With 16 characters the loop leaves "**** **** **** " and the tail follows directly.
            // With 19, the 15 stars end as "**** **** **** ***" with no trailing space, so this
            // adds the space before the tail.
            if(s.length() == 19) {
                middle += " ";
            }

            return middle + tail;
        }
    }
}
