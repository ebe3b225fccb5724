/*
 * Lets the user extend the rental of one order, named by the order_sn extra. initData sets up a
 * three-column grid of renewal cycles and asks the presenter for the order's goods and cycles.
 * showRenewalMsg fills the header, preselects the first cycle and loads the grid. A tap on a cycle
 * stores its date_id and updates the end time and price. The renew button sends that id, and
 * showCreateRenewal then opens the cashier with the new bill.
 */
package com.bribeto.emall.module.ymzw;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CreateRenewalEntity;
import com.bribeto.emall.entity.RenewalMsgEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzw.adapter.RenewalAdapter;
import com.bribeto.emall.module.ymzw.presenter.RenewalPresenter;
import com.bribeto.emall.module.ymzw.presenter.RenewalView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RenewalActivity extends BaseActivity implements RenewalView {
    @BindView(R.id.renewal_product_pic)
    ImageView renewalProductPic;
    @BindView(R.id.renewal_product_name)
    TextView renewalProductName;
    @BindView(R.id.renewal_product_attr)
    TextView renewalProductAttr;
    @BindView(R.id.renewal_product_recyclerview)
    RecyclerView renewalProductRecyclerview;
    @BindView(R.id.renewal_product_end_time)
    TextView renewalProductEndTime;
    @BindView(R.id.renewal_product_balance)
    TextView renewalProductBalance;
    @BindView(R.id.renewal_product_bottom_balance)
    TextView renewalProductBottomBalance;
    private RenewalPresenter presenter;
    private RenewalAdapter adapter;
    /**
     * 0 means no cycle is chosen, so onViewClicked will not submit while it is 0, and a cycle
     * whose date_id is 0 can never be submitted.
     */
    private int selectedDateId;
    private String orderSn;

    @Override
    protected void initViews() {
        // Registers this screen through addActivity; onDestroy calls finishActivity with this
        // class.
        addActivity(this);
        setToolbarTitle("续租");
        setStatusBarFitsSystemWindows();
        orderSn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();

        finishActivity(RenewalActivity.class);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renewal;
    }

    @OnClick(R.id.renew_rent)
    public void onViewClicked() {
        // Prompts the user to pick a renewal period and sends nothing when no cycle is selected.
        if (selectedDateId == 0) {
            ToastUtils.show("请选择续租时间");
            return;
        }
        String uid = CommUtil.getInstance().getUid();
        int defaultShopId = CommUtil.getInstance().getDefaultShopId();

        // Sends the selected cycle with "create_zd" and "xuzu". The same "xuzu" goes with
        // loadRenewalMsg and reaches the cashier as dopost.
        presenter.createRenewal(uid, defaultShopId, orderSn, "create_zd", selectedDateId, "xuzu");

    }

    @Override
    protected void initData() {
        renewalProductRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RenewalAdapter();
        adapter.bindToRecyclerView(renewalProductRecyclerview);
        // Fires for taps on child views inside a grid cell, not on the cell itself. The lambda's
        // adapter parameter hides the field of the same name.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            RenewalMsgEntity.DataBean.CycleArrBean cycleArrBean = (RenewalMsgEntity.DataBean.CycleArrBean)
                    adapter.getItem(position);

            if (cycleArrBean == null) {
                return;
            }

            String money = cycleArrBean.getMoney();
            selectedDateId = cycleArrBean.getDate_id();
            String date_tip = cycleArrBean.getDate_tip();

            renewalProductEndTime.setText(date_tip);
            // The formatted price is shown twice, once with a ¥ prefix and once bare. If
            // formatPrice returns "99.00", the views read "¥99.00" and "99.00".
            String yuan = CommUtil.getInstance().formatPrice(money);
            renewalProductBalance.setText("¥".concat(yuan));
            renewalProductBottomBalance.setText(yuan);

            // only the tapped cycle stays checked
            for (RenewalMsgEntity.DataBean.CycleArrBean cycleArrBean2 : (ArrayList<RenewalMsgEntity.DataBean.CycleArrBean>) adapter.getData()) {
                cycleArrBean2.setChecked(false);
                // Matching is by date_id, so every item that shares the tapped id ends up checked
                // and all others unchecked.
                if (cycleArrBean.getDate_id() == cycleArrBean2.getDate_id()) {
                    cycleArrBean2.setChecked(true);
                }
            }

            // A full redraw clears the old check mark in whichever cell held it.
            adapter.notifyDataSetChanged();

        });


        String uid = CommUtil.getInstance().getUid();
        int defaultShopId = CommUtil.getInstance().getDefaultShopId();

        presenter = new RenewalPresenter(this, this);
        presenter.loadRenewalMsg(uid, defaultShopId, orderSn, "xuzu");

    }

    @Override
    public void showRenewalMsg(RenewalMsgEntity msg) {
        RenewalMsgEntity.DataBean data = msg.getData();

        // A response without data leaves the screen unchanged.
        if (data != null) {
            RenewalMsgEntity.DataBean.GoodsBean goods = data.getGoods();
            List<RenewalMsgEntity.DataBean.CycleArrBean> cycleArrBeans = data.getCycle_arr();

            // goods is read without a null check, so the data must include it.
            String goods_name = goods.getGoods_name();
            String spe_str = goods.getSpe_str();
            String goods_img = goods.getGoods_img();


            renewalProductName.setText(goods_name);
            renewalProductAttr.setText(spe_str);
            // The first cycle is preselected so that renewing works without a tap. Its money is
            // shown formatted, as after a tap.
            if (cycleArrBeans != null && !cycleArrBeans.isEmpty()) {
                RenewalMsgEntity.DataBean.CycleArrBean cycleArrBean = cycleArrBeans.get(0);
                if (cycleArrBean != null) {
                    String date_tip = cycleArrBean.getDate_tip();
                    selectedDateId = cycleArrBean.getDate_id();
                    String money = cycleArrBean.getMoney();
                    cycleArrBean.setChecked(true);
                    renewalProductEndTime.setText(date_tip);
                    String yuan = CommUtil.getInstance().formatPrice(money);
                    renewalProductBalance.setText("¥".concat(yuan));
                    renewalProductBottomBalance.setText(yuan);
                }
            }

            // Loads the goods image at 200x200 with the same image as placeholder and error
            // fallback. DATA caches the fetched source on disk.
            Glide.with(this)
                    .load(goods_img)
                    .placeholder(R.mipmap.defalt_img3)
                    .error(R.mipmap.defalt_img3)
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(renewalProductPic);


            // Set after the first item is checked, so the grid shows the preselection from the
            // first draw.
            adapter.setNewData(cycleArrBeans);
        }
    }

    @Override
    public void showCreateRenewal(CreateRenewalEntity createRenewal) {
        CreateRenewalEntity.DataBean data = createRenewal.getData();
        // Nothing opens when the response has no data.
        if (data != null) {
            String order_title = data.getOrder_title();
            String order_sn = data.getOrder_sn();
            String money = data.getMoney();

            // The cashier gets the new bill's number, title and money; isFrom 204 and dopost
            // "xuzu" go with them unchanged.
            Intent intent = new Intent(this, CashierActivity.class);
            intent.putExtra("order_sn", order_sn);
            intent.putExtra("order_title", order_title);
            intent.putExtra("money", money);

            //续租
            intent.putExtra("isFrom", 204);
            intent.putExtra("dopost", "xuzu");
            startActivity(intent);
        }

    }
}
