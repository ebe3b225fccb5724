/*
 * Shows the shipment details of one order: delivery time, remark, a list of delivered goods and a
 * four-column grid of delivery photos that can be opened in a zoomable preview. initViews reads
 * the order number from the launching intent. initData then creates the presenter, requests the
 * details and sets up both adapters. The presenter answers through showDeliveryDetail, which fills
 * the adapters and rebuilds previewList in the same order as the photo adapter. A tap on a photo
 * uses that shared order to attach each thumbnail's on-screen bounds before opening the preview.
 */
package com.bribeto.emall.module.ymzc;

import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.entity.YmzcDeliveryDetailEntity;
import com.bribeto.emall.module.ymzc.adapter.DeliveryGoodsAdapter;
import com.bribeto.emall.module.ymzc.adapter.DeliveryPhotoAdapter;
import com.bribeto.emall.module.ymzc.presenter.DeliveryDetailPresenter;
import com.bribeto.emall.module.ymzc.presenter.DeliveryDetailView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * 发货明细
 */
public class DeliveryDetailActivity extends BaseActivity implements DeliveryDetailView {

    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_delivery_remark)
    TextView tvDeliveryRemark;
    @BindView(R.id.rv_delivery_photo)
    RecyclerView rvDeliveryPhoto;
    private DeliveryGoodsAdapter goodsAdapter;
    private DeliveryPhotoAdapter photoAdapter;
    private DeliveryDetailPresenter presenter;
    /**
     * getStringExtra returns null when the intent lacks "order_sn", so this can become null before
     * it reaches the request.
     */
    private String orderSn = "";
    /**
     * Holds one entry per photo URL, with index i matching photo adapter position i. The click
     * handler depends on that match.
     */
    private ArrayList<PreViewInfo> previewList = new ArrayList<>();

    @Override
    protected void initViews() {
        setToolbarTitle("发货明细");
        setStatusBarFitsSystemWindows();
        orderSn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData, so this assumes initData has run.
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        ZoomMediaUtil.initLoader();
        presenter = new DeliveryDetailPresenter(this, this);
        // The request starts before the adapters below exist. The adapters must be set up before
        // the presenter calls showDeliveryDetail.
        presenter.loadDeliveryDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn);

        goodsAdapter = new DeliveryGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));

        photoAdapter = new DeliveryPhotoAdapter();
        photoAdapter.bindToRecyclerView(rvDeliveryPhoto);
        rvDeliveryPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvDeliveryPhoto.addItemDecoration(new SpaceItemDecoration(4, 20));

        // Before the preview opens, every thumbnail records its on-screen rectangle, so the
        // preview can animate from the tapped image.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            //预览
            for (int i = 0; i < adapter.getItemCount(); i++) {
                //添加origin图区域
                Rect bounds = new Rect();
                // getViewByPosition returns null for items with no bound view. Those entries keep
                // an empty Rect (0,0,0,0).
                ImageView thumbView = (ImageView) photoAdapter.getViewByPosition(i, R.id.item_delivery_photo_img);
                if (thumbView != null) {
                    thumbView.getGlobalVisibleRect(bounds);
                }
                previewList.get(i).setBounds(bounds);
            }
            // position is the tapped index. With six photos, tapping the fifth (position 4) opens
            // the preview at previewList element 4.
            ZoomMediaUtil.previewInfos(this,previewList, position);
        });
    }

    @Override
    public void showDeliveryDetail(YmzcDeliveryDetailEntity response) {
        tvDeliveryTime.setText(StringUtil.nullToEmpty(response.getData().getCreate_time()));
        tvDeliveryRemark.setText(StringUtil.nullToEmpty(response.getData().getRemark()));
        goodsAdapter.setNewData(response.getData().getDevice_list());
        photoAdapter.setNewData(response.getData().getImgs_list());
        // Cleared before refilling, so a second response replaces the previews instead of
        // appending six more to the previous six.
        previewList.clear();
        for(String url:response.getData().getImgs_list()){
            previewList.add(new PreViewInfo(url));
        }
    }


}
