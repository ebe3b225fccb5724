/*
 * Renders store order rows in item_door_order. Plain fields are copied straight from the item. The
 * status code sets the colour and text of the time-state label, and the visibility and background
 * of the status badge. The constructor passes no list, so data is supplied later through the base
 * adapter.
 */
package com.bribeto.emall.module.door.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DoorOrderEntity;

/**
 * 门店订单
 */

public class DoorOrderAdapter extends BaseQuickAdapter<DoorOrderEntity.DataBeanX.DataBean,BaseViewHolder>{
    public DoorOrderAdapter() {
        super(R.layout.item_door_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorOrderEntity.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_time,item.getAddtime());
        helper.setText(R.id.tv_address,item.getAddress());
        helper.setText(R.id.tv_machine, item.getEname());
        helper.setText(R.id.tv_serve_name,item.getTechname());

        // Statuses 0 to 3 colour the label colorPrimary and all others black. Status 9 shows the
        // completed text when score is above zero and the pending-review prompt otherwise, so
        // status 9 with score 0 gives the prompt. Any other status shows getStatxt().
        helper.setTextColor(R.id.tv_time_state, item.getStatus() == 0 || item.getStatus() == 1 ||
                item.getStatus() == 2 || item.getStatus() == 3
                ? ContextCompat.getColor(mContext,R.color.colorPrimary)
                : ContextCompat.getColor(mContext,R.color.black))
                .setText(R.id.tv_time_state, item.getStatus() == 9
                        ? item.getScore() > 0
                        ? "已完成"
                        : "待评价 >"
                        : item.getStatxt());
        // setGone's flag means visible here, so the badge is shown only for statuses 0 to 3 and
        // removed from the layout for every other status.
        helper.setText(R.id.tv_status,item.getStatus_txt())
                .setGone(R.id.tv_status,item.getStatus() == 0 || item.getStatus() == 1
                        || item.getStatus() == 2 || item.getStatus() == 3);

        // Status 0 gets the grey background, and statuses 1 to 3 and 9 get the main-colour one.
        // Other statuses leave the background unchanged.
        switch (item.getStatus()) {
            case 0:
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_grey_round_8dp);
                break;
            case 1:
            case 2:
            case 3:
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_mian_round_8dp);
                break;
            case 9:
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_mian_round_8dp);
                break;
            default:
                break;
        }
    }
}
