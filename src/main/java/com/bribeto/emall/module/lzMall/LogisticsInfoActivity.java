/*
 * Shows the shipment tracking of one order. initViews fills the header from intent extras, and
 * initData wires the refresh layout, the timeline adapter and the presenter; results come back
 * through showLogisticsInfo and onLogisticsLoadFinished. The order id from the intent keys both
 * the first load and every pull-to-refresh. showLogisticsInfo stores the tracking number and
 * courier phone that onViewClicked reads later, so until a result arrives, copying puts an empty
 * string on the clipboard and the call click returns early.
 */
package com.bribeto.emall.module.lzMall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EmallLogisticsInfoEntity;
import com.bribeto.emall.module.lzMall.adapter.LogisticsInfoAdapter;
import com.bribeto.emall.module.lzMall.presenter.LogisticsInfoPresenter;
import com.bribeto.emall.module.lzMall.presenter.LogisticsInfoView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsInfoActivity extends BaseActivity implements LogisticsInfoView
{
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(2131362825)
    RelativeLayout llBottom;
    @BindView(R.id.rv_log_lisg)
    RecyclerView rvLogLisg;
    @BindView(R.id.ll_courier_info)
    LinearLayout llCourierInfo;
    @BindView(R.id.tv_courier_name)
    TextView tvCourierName;
    @BindView(R.id.tv_call_courier)
    TextView tvCallCourier;
    @BindView(R.id.tv_courier_company)
    TextView tvCourierCompany;
    @BindView(R.id.tv_courier_company_no)
    TextView tvCourierCompanyNo;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_addres)
    TextView tvAddres;
    @BindView(2131362702)
    ImageView ivGoodsImg;
    /**
     * Sent with every load request; it becomes null if the intent has no order_id extra, because
     * getStringExtra returns null then.
     */
    private String orderId;
    private LogisticsInfoAdapter adapter;
    /**
     * Stays empty until a result carries a courier phone, and onViewClicked skips dialing while it
     * is empty.
     */
    private String courierPhone;
    private LogisticsInfoPresenter presenter;
    /**
     * Copied to the clipboard by the non-call click; it starts empty and is replaced on each
     * result that has data.
     */
    private String expressNo;
    
    public LogisticsInfoActivity() {
        this.orderId = "";
        this.courierPhone = "";
        this.expressNo = "";
    }
    
    @Override
    public void onLogisticsLoadFinished() {
        // Ends the refresh animation started by the pull listener set up in initData.
        this.srl.finishRefresh();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzmall_logistics_info_layout;
    }
    
    @Override
    protected void initViews() {
        this.setStatusBarFitsSystemWindows();
        this.setToolbarTitle("物流信息");
        // The header values come only from the extras; showLogisticsInfo never rewrites them.
        if (this.getIntent() != null) {
            this.orderId = this.getIntent().getStringExtra("order_id");
            this.tvOrderSn.setText("订单号：" + this.getIntent().getStringExtra("order_sn"));
            this.tvAddres.setText("收货地址：" + this.getIntent().getStringExtra("address"));
            this.tvCourierCompany.setText(this.getIntent().getStringExtra("express_name"));
            this.tvCourierCompanyNo.setText("快递单号：" + this.getIntent().getStringExtra("express_no"));
            // The same drawable serves as the placeholder while loading and as the error image.
            Glide.with(this).load(this.getIntent().getStringExtra("goods_img")).placeholder(2131231164).error(2131231164).into(this.ivGoodsImg);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown; it exists only once initData has
        // assigned it.
        this.presenter.onDestroy();
    }
    
    @OnClick({R.id.tv_call_courier, 2131363761})
    public void onViewClicked(final View view) {
        final int id = view.getId();
        // Both bound views call this method, and the view id decides between copying the tracking
        // number and dialing the courier.
        if (id != R.id.tv_call_courier) {
            if (id == 2131363761) {
                final ClipboardManager clipboardManager = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", this.expressNo));
                ToastUtils.show("复制成功");
            }
        }
        else {
            if (StringUtil.isEmpty(this.courierPhone)) {
                return;
            }
            CommUtil.getInstance().dialPhone(this, this.courierPhone);
        }
    }
    
    @Override
    protected void initData() {
        // Load-more is off. A pull reloads the whole list for the same order with false as the
        // flag, while the first load passes true.
        this.srl.setEnableLoadMore(false);
        this.srl.setOnRefreshListener(refreshLayout -> this.presenter.loadLogisticsInfo(this.orderId, false));
        (this.adapter = new LogisticsInfoAdapter()).bindToRecyclerView(this.rvLogLisg);
        this.adapter.setEmptyView(this.createMessageView("暂无物流记录~"));
        // The presenter is created last, after the adapter and the refresh listener exist, and it
        // starts the first load right away.
        this.rvLogLisg.setLayoutManager(new LinearLayoutManager(this));
        (this.presenter = new LogisticsInfoPresenter(this, this)).loadLogisticsInfo(this.orderId, true);
    }
    
    @Override
    public void showLogisticsInfo(final EmallLogisticsInfoEntity emallLogisticsInfoEntity) {
        // A result without data leaves the list, the tracking number and the courier info as they
        // were.
        if (emallLogisticsInfoEntity.getData() != null) {
            this.adapter.setNewData(emallLogisticsInfoEntity.getData().getData());
            this.expressNo = StringUtil.nullToEmpty(emallLogisticsInfoEntity.getData().getNu());
            // The courier part runs only when a name or a phone is present. Example: with a name
            // and an empty phone, the name text is set, but llCourierInfo keeps the visibility the
            // layout gave it and courierPhone stays empty. With a phone alone, the section is
            // shown with an empty name line.
            if (!StringUtil.isEmpty(emallLogisticsInfoEntity.getData().getToudi_name()) || !StringUtil.isEmpty(emallLogisticsInfoEntity.getData().getToudi_tel())) {
                String courierText = "";
                if (!StringUtil.isEmpty(emallLogisticsInfoEntity.getData().getToudi_name())) {
                    courierText = "快递员：" + emallLogisticsInfoEntity.getData().getToudi_name();
                }
                if (!StringUtil.isEmpty(emallLogisticsInfoEntity.getData().getToudi_tel())) {
                    this.courierPhone = emallLogisticsInfoEntity.getData().getToudi_tel();
                    this.llCourierInfo.setVisibility(View.VISIBLE);
                }
                this.tvCourierName.setText(courierText);
            }
        }
    }
}
