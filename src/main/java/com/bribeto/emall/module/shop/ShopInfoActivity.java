/*
 * Shows one shop's page: a header with logo and name above a two-column grid of its goods.
 * initViews reads shop_id from the intent, -1 if missing. initData then builds the grid, attaches
 * the inflated header, creates the presenter and requests the shop with the user's token.
 * showShopInfo fills the header views kept in logoImage and nameText and replaces the goods list.
 */
package com.bribeto.emall.module.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.ShopInfoEntity;
import com.bribeto.emall.module.shop.adapter.ShopInfoAdapter;
import com.bribeto.emall.module.shop.presenter.ShopInfoPresenter;
import com.bribeto.emall.module.shop.presenter.ShopInfoView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.CustomRoundAngleImageView;
import com.bribeto.emall.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * @package name：com.bribeto.emall.module.shop
 * @class name:ShopInfoActivity
 */
public class ShopInfoActivity extends BaseActivity implements ShopInfoView {

    @BindView(R.id.shop_info_recy)
    RecyclerView shopInfoRecyclerView;
    private int shopId;
    private TextView nameText;
    private ShopInfoAdapter goodsAdapter;
    private ShopInfoPresenter presenter;
    private CustomRoundAngleImageView logoImage;

    @Override
    protected int getLayoutId() {
        return R.layout.app_normal_list_layout;
    }

    /**
     * Inflates the header against the RecyclerView's parent without attaching it, keeping the logo
     * and name views that showShopInfo later fills. It must run before any response arrives, or
     * those fields are still null.
     */
    private View createHeaderView() {
        ViewGroup parent = (ViewGroup) shopInfoRecyclerView.getParent();
        View inflate = getLayoutInflater().inflate(R.layout.shop_info_layout_head, parent, false);
        logoImage = (CustomRoundAngleImageView) findView(inflate, R.id.iv_shop_icon);
        nameText = (TextView) findView(inflate, R.id.tv_theme);
        // The customer-service view gets a click listener that does nothing.
        findView(inflate, R.id.tv_shop_customer_service).setOnClickListener(view -> {});
        return inflate;
    }

    @Override
    public void showShopInfo(ShopInfoEntity entity) {
        ShopInfoEntity.DataBean data = entity.getData();
        if (data != null) {
            ShopInfoEntity.DataBean.ShopInfoBean shopInfo = data.getShop_info();
            List<ShopInfoEntity.DataBean.GoodsListBean> goodsList = data.getGoods_list();
            // Header views change only when shop_info is present, while the goods list is set in
            // either case.
            if (shopInfo != null) {
                String logo = shopInfo.getLogo();
                String name = shopInfo.getName();
                nameText.setText(name);
                Glide.with(this)
                        .load(logo)
                        .placeholder(2131231164)
                        .error(2131231164)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(logoImage);
            }
            goodsAdapter.setNewData(goodsList);
        }
    }

    @Override
    protected void initViews() {
        setToolbarTitle("店铺首页");
        setStatusBarFitsSystemWindows();
        shopId = getIntent().getIntExtra("shop_id", -1);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        shopInfoRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new ShopInfoAdapter();
        goodsAdapter.bindToRecyclerView(shopInfoRecyclerView);
        // 10dp spacing, converted to pixels, between grid cells.
        shopInfoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(JUtils.dpToPx(10f), true, true, false));
        goodsAdapter.addHeaderView(createHeaderView());
        goodsAdapter.setEmptyView(createFullMessageView("暂无商品"));
        presenter = new ShopInfoPresenter(this, this);
        String token = CommUtil.getInstance().getUid();
        // Requested last, after the header exists, so nameText and logoImage are set when the
        // response is shown.
        presenter.loadShopInfo(shopId, token);
    }

}
