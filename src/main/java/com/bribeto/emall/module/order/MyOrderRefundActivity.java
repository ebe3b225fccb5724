/*
 * Shows one goods line of an order and lets the user request a refund for it. The order and goods
 * ids arrive as the "order_id" and "goods_id" extras in initViews. initData creates the presenter
 * and loads the refund info, which returns in showRefundInfo to fill the views and set the submit
 * button's state from the goods status. Submitting sends the amount typed in the refund field; on
 * success a RefundSuccess event is posted and the screen closes.
 */
package com.bribeto.emall.module.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.et_refund_money)
    EditTextView etRefundMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private MyOrderRefundPresenter presenter;

    /**
     * Both ids are read from the intent and are null if the extras are absent; they are sent
     * unchanged on load and on submit.
     */
    private String orderId;
    private String goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.my_order_refund_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("申请退款");
        setStatusBarFitsSystemWindows();
        orderId = getIntent().getStringExtra("order_id");
        goodsId = getIntent().getStringExtra("goods_id");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Sends the refund field's text as entered, with no parsing or checks here.
        if (view.getId() == R.id.btn_submit) {
            //提交申请
            presenter.applyRefund(CommUtil.getInstance().getUid(), orderId, goodsId, etRefundMoney.getText().toString());
        }
    }

    @Override
    protected void initData() {
        presenter = new MyOrderRefundPresenter(this, this);
        presenter.loadRefundInfo(CommUtil.getInstance().getUid(), orderId, goodsId);
    }

    @Override
    public void showRefundInfo(MyOrderRefundInfoEntity data) {
        tvShopName.setText(StringUtil.nullToEmpty(data.getData().getShop().getShopname()));
        // Loads the image only when a URL is present; one drawable serves as both placeholder and
        // error image, and the source data is cached on disk.
        if (!StringUtil.isEmpty(data.getData().getGoods().getGoods_img())) {
            Glide.with(this).load(data.getData().getGoods().getGoods_img()).placeholder(2131231164).error(2131231164).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(ivGoodsImage);
        }
        tvGoodsName.setText(StringUtil.nullToEmpty(data.getData().getGoods().getGoods_name()));
        // Converts the price to text before prefixing the yen sign.
        tvGoodsMoney.setText("\u00a5".concat(StringUtil.nullToEmpty("" + data.getData().getGoods().getGoods_price())));
        tvGoodsAttr.setText(StringUtil.nullToEmpty(data.getData().getGoods().getGoods_color()));
        tvGoodsNumber.setText("x".concat(StringUtil.nullToEmpty("" + data.getData().getGoods().getGoods_number())));

        // The refund amount area is shown only for status 0, where a request can still be made;
        // the amount field is prefilled with the summary total.
        llRefund.setVisibility(data.getData().getGoods().getGoods_status() == 0 ? View.VISIBLE : View.GONE);
        etRefundMoney.setText(StringUtil.nullToEmpty(String.valueOf(data.getData().getSummary().getTotalmoney())));

        String text = "提交申请";
        // Status 0 reads 提交申请, 1 reads 等待审核 and 2 reads 已退款. Any other value keeps 提交申请, but the
        // button is still disabled below because only status 0 enables it.
        switch (data.getData().getGoods().getGoods_status()) {
            case 0:
                text = "提交申请";
                break;
            case 1:
                text = "等待审核";
                break;
            case 2:
                text = "已退款";
                break;
        }
        btnSubmit.setText(text);
        btnSubmit.setEnabled(data.getData().getGoods().getGoods_status() == 0 ? true : false);
        // Uses one background drawable for status 0 and another for every other status.
        btnSubmit.setBackgroundResource(data.getData().getGoods().getGoods_status() == 0 ? 2131230866 : 2131230874);
    }

    @Override
    public void onRefundApplied() {
        // Posted before finish, so the order detail screen's main-thread subscriber reloads the
        // order.
        EventBus.getDefault().post(new EventModel.RefundSuccess());
        finish();
    }
}
