/*
 * Lets the user request a refund for one goods item of an order, identified by the "order_id" and
 * "goods_id" intent extras. initData asks MyOrderRefundPresenter to load refund details for the
 * current user, and results come back through the MyOrderRefundView callbacks. showRefundInfo
 * fills the views and uses the goods status to decide whether the form and the submit button are
 * active. Submitting sends the typed amount. On success, onRefundApplied posts a RefundSuccess
 * event and closes the screen.
 */
package com.bribeto.emall.module.lzMall;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.MyOrderRefundInfoEntity;
import com.bribeto.emall.module.order.presenter.MyOrderRefundPresenter;
import com.bribeto.emall.module.order.presenter.MyOrderRefundView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.CustomRoundAngleImageView;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;

public class MyOrderRefundActivity extends BaseActivity implements MyOrderRefundView {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_goods_image)
    CustomRoundAngleImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_goods_attr)
    TextView tvGoodsAttr;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.et_refund_money)
    EditTextView etRefundMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;

    /**
     * Null until initData runs, since that is where it is created with this activity as both
     * context and view.
     */
    private MyOrderRefundPresenter presenter;
    /**
     * Read from the intent in initViews and passed unchanged to the presenter; either is null if
     * its extra is absent.
     */
    private String orderId, goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.my_order_refund_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the activity's window, so the content view must
        // already be set when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("申请退款");
        setStatusBarFitsSystemWindows();
        orderId = getIntent().getStringExtra("order_id");
        goodsId = getIntent().getStringExtra("goods_id");
    }

    @Override
    protected void initData() {
        presenter = new MyOrderRefundPresenter(this, this);
        presenter.loadRefundInfo(CommUtil.getInstance().getUid(),orderId,goodsId);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only btn_submit is bound to this handler; the amount is sent as the raw text of the
            // field, with no parsing here.
            case R.id.btn_submit:
                presenter.applyRefund(CommUtil.getInstance().getUid(), orderId, goodsId, etRefundMoney.getText().toString());
        }
    }

    @Override
    public void showRefundInfo(MyOrderRefundInfoEntity entity) {
        // Text fields go through nullToEmpty, but the getData().getShop()/getGoods()/getSummary()
        // chains require each of those objects to be present.
        tvShopName.setText(StringUtil.nullToEmpty(entity.getData().getShop().getShopname()));
        if (!StringUtil.isEmpty(entity.getData().getGoods().getGoods_img())) {
            // Loads only for a non-empty URL; one resource serves as both placeholder and error
            // image, and DiskCacheStrategy.DATA caches the downloaded source data on disk.
            Glide.with(this).load(entity.getData().getGoods().getGoods_img()).placeholder(2131231164).error(2131231164).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(ivGoodsImage);
        }
        tvGoodsName.setText(StringUtil.nullToEmpty(entity.getData().getGoods().getGoods_name()));
        // A price of 12.5 displays as "¥12.5"; a quantity of 2 displays below as "x2".
        tvGoodsMoney.setText("¥".concat(StringUtil.nullToEmpty(entity.getData().getGoods().getGoods_price() + "")));
        tvGoodsAttr.setText(StringUtil.nullToEmpty(entity.getData().getGoods().getGoods_color()));
        tvGoodsNumber.setText("x".concat(StringUtil.nullToEmpty(entity.getData().getGoods().getGoods_number() + "")));
        // The refund section shows only when the status is 0.
        llRefund.setVisibility(entity.getData().getGoods().getGoods_status() == 0 ? View.VISIBLE : View.GONE);
        // Pre-fills the amount with the summary total, which the user may edit before submitting.
        etRefundMoney.setText(StringUtil.nullToEmpty(String.valueOf(entity.getData().getSummary().getTotalmoney())));
        String btnTxt = "提交申请";
        // Status 1 shows "等待审核" and 2 shows "已退款". Any other value keeps "提交申请", yet below, only 0
        // enables the button, so for example status 3 shows "提交申请" on a disabled button.
        switch (entity.getData().getGoods().getGoods_status()) {
            case 1:
                btnTxt = "等待审核";
                break;
            case 2:
                btnTxt = "已退款";
                break;
        }
        btnSubmit.setText(btnTxt);
        btnSubmit.setEnabled(entity.getData().getGoods().getGoods_status() == 0);
        // The background follows the same status-0 test as setEnabled, so the button's look and
        // state stay in sync.
        btnSubmit.setBackgroundResource(entity.getData().getGoods().getGoods_status() == 0 ? 2131230866 : 2131230874);
    }

    @Override
    public void onRefundApplied() {
        // Posted before finish so that subscribers registered on the default bus learn of the
        // refund.
        EventBus.getDefault().post(new EventModel.RefundSuccess());
        finish();
    }
}
