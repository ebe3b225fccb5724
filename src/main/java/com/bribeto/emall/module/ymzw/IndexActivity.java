/*
 * Home screen for the rental section: a two-column product grid under a header that holds a banner
 * carousel and a card for the user's rental orders. initData sets up the grid and adapter,
 * inflates the header, creates the presenter and requests the index data. showIndex receives that
 * data and fills the banners, the card for the first order and the product list. The header's
 * click handlers read fields that showIndex writes (phone, pickup code, order number, order
 * count), so before data arrives they see null values and a count of 0. Tapping a product opens
 * its detail screen with a shared-image transition.
 */
package com.bribeto.emall.module.ymzw;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.YmzcIndexEntity;
import com.bribeto.emall.module.ymzw.adapter.ProductAdapter;
import com.bribeto.emall.module.ymzw.presenter.IndexPresenter;
import com.bribeto.emall.module.ymzw.presenter.YmzcIndexView;
import com.bribeto.emall.utils.BannerImageLoader;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.GridSpacingItemDecoration;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity implements YmzcIndexView {

  @BindView(2131362580)
  RecyclerView ymzcIndexRecyclerView;

  /**
   * The first order's phone, passed with mode 1 when the call view is tapped.
   */
  private String tel;

  /**
   * The first order's pickup code, passed with mode 2 when the receive view is tapped.
   */
  private String thcode;

  /**
   * The first order's number, which is sent when a single order's details are opened.
   */
  private String orderSn;

  private ProductAdapter productAdapter;

  private TextView orderCountView;

  private TextView goodsNameView;

  private TextView statusView;

  private TextView specView;

  private TextView rentPeriodView;

  private TextView dueTimeView;

  private View returnedView;

  private View receiveView;

  private View callView;

  private View lateRentView;

  private View orderCardView;

  /**
   * Reused on each showIndex: cleared and refilled, then handed to the banner.
   */
  private List<String> bannerUrls = new ArrayList<>();

  private BannerLayout bannerLayout;

  /**
   * The number of orders in the last response that had any. It is not reset when a later response
   * has none, but the card is hidden then.
   */
  private int orderCount;

  private IndexPresenter presenter;

  private View bannerTipView;

  private TextView overdueTipView;

  /**
   * Opens the given screen with the first order's number under "order_sn".
   */
  private void startOrderActivity(Class<? extends BaseActivity> instanceClass) {
    Intent intent = new Intent(this, instanceClass);
    intent.putExtra("order_sn", orderSn);
    startActivity(intent);
  }

  private View createHeaderView() {
    // Inflated against the list's parent for layout parameters but not attached, because the
    // adapter adds it as a header.
    View headerView = getLayoutInflater().inflate(R.layout.ymzc_index_layout_head, (ViewGroup) ymzcIndexRecyclerView.getParent(), false);
    bannerLayout = findView(headerView, 2131364209);
    bannerLayout.setImageLoader(new BannerImageLoader());
    orderCardView = findView(headerView, 2131364215);
    orderCountView = findView(headerView, 2131364214);
    goodsNameView = findView(headerView, 2131364219);
    statusView = findView(headerView, 2131364216);
    specView = findView(headerView, 2131364217);
    returnedView = findView(headerView, 2131364212);
    receiveView = findView(headerView, 2131364221);
    rentPeriodView = findView(headerView, 2131364220);
    dueTimeView = findView(headerView, 2131364210);
    overdueTipView = findView(headerView, 2131364211);
    bannerTipView = findView(headerView, 2131363016);
    callView = findView(headerView, 2131364218);
    lateRentView = findView(headerView, 2131364213);
    // The handler reads the phone and presenter when tapped, not when it is set, so it works even
    // though the presenter is created after the header.
    callView.setOnClickListener(v -> presenter.showConfirmDialog(tel, 1, ""));
    receiveView.setOnClickListener(view -> presenter.showConfirmDialog("", 2, thcode));
    // With more than one order this opens the list; otherwise it opens the details of orderSn. For
    // example, 3 orders open the list and 1 order opens its details.
    lateRentView.setOnClickListener(v -> {
      if (orderCount > 1) {
        startActivity(new Intent(this, YmzwOrderListActivity.class));
      } else {
        startOrderActivity(YmzwOrderInfoActivity.class);
      }
    });
    orderCardView.setOnClickListener(v -> {
      if (orderCount > 1) {
        startActivity(new Intent(this, YmzwOrderListActivity.class));
      } else {
        startOrderActivity(YmzwOrderInfoActivity.class);
      }
    });
    return headerView;
  }

  private void loadIndexData() {
    String uid = CommUtil.getInstance().getUid();
    int shopId = CommUtil.getInstance().getDefaultShopId();
    presenter.loadIndex(uid, shopId);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ymzw_index_layout;
  }

  @Override
  protected void initViews() {
    setToolbarTitle("租享好物");
    setStatusBarFitsSystemWindows();
  }

  @Override
  protected void onDestroy() {
    // Relies on initData having created the presenter.
    presenter.onDestroy();
    presenter.dismissDialogs();
    if (productAdapter != null) {
      // Empties the adapter's backing list as the screen is destroyed.
      productAdapter.getData().clear();
    }
    super.onDestroy();
  }

  @OnClick(2131361813)
  public void onViewClicked() {
    startActivity(new Intent(this, YmzwOrderListActivity.class));
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  @Override
  protected void initData() {
    ymzcIndexRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    productAdapter = new ProductAdapter();
    productAdapter.bindToRecyclerView(ymzcIndexRecyclerView);
    ymzcIndexRecyclerView.addItemDecoration(new GridSpacingItemDecoration(JUtils.dpToPx(20), true, true, false));
    // The header takes adapter row 0, so every product row is shifted down by one.
    productAdapter.addHeaderView(createHeaderView());
    productAdapter.setEmptyView(createFullMessageView("暂无商品"));
    productAdapter.setOnItemClickListener((adapter, view, position) -> {
      YmzcIndexEntity.DataBean.GoodsBean goodsBean = (YmzcIndexEntity.DataBean.GoodsBean) adapter.getItem(position);
      // Ignores taps for which the adapter returns no item.
      if (goodsBean == null) {
        return;
      }
      int id = goodsBean.getId();
      Intent intent = new Intent(IndexActivity.this, YmzwProductInfoActivity.class);
      intent.putExtra("id", id);
      // position counts products only, while view lookup counts the header row. Adding 1 maps
      // product 0 to row 1, whose image becomes the "goods_img" shared element.
      ActivityOptionsCompat options = ActivityOptionsCompat.
          makeSceneTransitionAnimation(this, adapter.getViewByPosition(position + 1, R.id.iv_pro_pic),
              "goods_img");
      startActivity(intent, options.toBundle());
    });
    // Must come before loadIndexData, which calls the presenter straight away.
    presenter = new IndexPresenter(this, this);
    loadIndexData();
  }

  @Override
  public void showIndex(YmzcIndexEntity entity) {
    YmzcIndexEntity.DataBean data = entity.getData();
     // With null data the screen keeps whatever it showed before.
     if (data != null) {
        List<YmzcIndexEntity.DataBean.BannerBean> banners = data.getBanner();
        List<YmzcIndexEntity.DataBean.GoodsBean> goods = data.getGoods();
        List<YmzcIndexEntity.DataBean.OrderBean> order = data.getOrder();
        // Only the first order fills the card, but the count covers all of them. For example, 2
        // orders show "2单".
        if (order != null && !order.isEmpty()) {
          orderCount = order.size();
          YmzcIndexEntity.DataBean.OrderBean orderBean = order.get(0);
          if (orderBean != null) {
            tel = orderBean.getTel();
            thcode = orderBean.getThcode();
            orderSn = orderBean.getOrder_sn();
            String specStr = orderBean.getSpe_str();
            String zuqi = orderBean.getZuqi();
            orderBean.getDq_time();
            String goodsName = orderBean.getGoods_name();
            int yqFlag = orderBean.getIs_yq();
            boolean isOverTime = yqFlag == 1;
            String yqTip = orderBean.getYq_tip();
            int orderStatus = orderBean.getOrder_status();
            overdueTipView.setText(yqTip);
            // Status 2 shows the call, receive and rent-period views. Any status above 2 shows the
            // returned view and hides the rent period. For example, status 3 shows only the
            // returned view among these.
            callView.setVisibility(orderBean.getOrder_status() == 2 ? View.VISIBLE : View.GONE);
            receiveView.setVisibility(orderBean.getOrder_status() == 2 ? View.VISIBLE : View.GONE);
            returnedView.setVisibility(orderBean.getOrder_status() > 2 ? View.VISIBLE : View.GONE);
            rentPeriodView.setVisibility(orderBean.getOrder_status() <= 2 ? View.VISIBLE : View.GONE);
            dueTimeView.setText(StringUtil.nullToEmpty(orderBean.getDq_time()));
            // Statuses other than 2 and 3 leave the status text and color as they were.
            switch (orderStatus) {
            case 2:
              statusView.setTextColor(ContextCompat.getColor(this, 2131100080));
              rentPeriodView.setText(zuqi);
              statusView.setText("待提货");
              break;
            case 3:
              // With status 3, a flag of 1 (overdue) shows the overdue text plus the late-rent
              // entry. Any other flag shows the in-rent text and hides that entry.
              if (!isOverTime) {
                statusView.setTextColor(ContextCompat.getColor(this, 2131100080));
                statusView.setText("租赁中");
              } else {
                statusView.setTextColor(ContextCompat.getColor(this, 2131100090));
                statusView.setText("已逾期");
              }
              lateRentView.setVisibility(isOverTime ? View.VISIBLE : View.GONE);
              break;
            }
            specView.setText(specStr);
            goodsNameView.setText(goodsName);
          }
          orderCountView.setText(String.valueOf(order.size()).concat("单"));
          orderCardView.setVisibility(View.VISIBLE);
        } else {
          orderCardView.setVisibility(View.GONE);
        }
        // Cleared so a reload replaces the banners instead of adding to them.
        if (!bannerUrls.isEmpty()) {
          bannerUrls.clear();
        }
        if (banners != null) {
          // Only each banner's image URL is kept.
          for (YmzcIndexEntity.DataBean.BannerBean banner : banners) {
            bannerUrls.add(banner.getImg());
          }
        }
        bannerLayout.setViewUrls(bannerUrls);
        // Replaces the whole product list with the new goods.
        productAdapter.setNewData(goods);
      }
  }
}
