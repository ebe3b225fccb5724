/*
 * Lists the shops the user follows. Tapping a row's iv_cancel icon asks for confirmation. On
 * confirm, the tapped shop's did becomes the stored default shop id, the list is reloaded with the
 * uid and that new default, and a RefreshMy event is posted. FocusShopPresenter returns each
 * result through showFocusShop, which replaces the adapter's data. When the list is empty, the
 * adapter's empty view shows a message instead.
 */
package com.bribeto.emall.module.shop;

import android.app.Dialog;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.FocusShopEntity;
import com.bribeto.emall.module.shop.adapter.FocusShopAdapter;
import com.bribeto.emall.module.shop.presenter.FocusShopPresenter;
import com.bribeto.emall.module.shop.presenter.FocusShopView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FocusShopActivity extends BaseActivity implements FocusShopView {

    @BindView(R.id.swipe_menu_recycler_view)
    RecyclerView swipeMenuRecyclerView;
    FocusShopPresenter presenter;
    private FocusShopAdapter adapter;
    private Dialog dialog;

    @Override
    protected void initViews() {
        setToolbarTitle("关注的店");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // Dismisses a dialog that is still showing before the activity is destroyed, then drops
        // the reference.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 2-pixel divider in the gray_EAEAEA color.
        swipeMenuRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.gray_EAEAEA)).size(2).build());

        adapter = new FocusShopAdapter();
        adapter.bindToRecyclerView(swipeMenuRecyclerView);

        // Shown by the adapter whenever the list has no rows.
        adapter.setEmptyView(createFullMessageView("暂无关注"));

        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The item at the tapped position; a null item makes the tap do nothing.
            FocusShopEntity.DataBean sonCatBean = (FocusShopEntity.DataBean) adapter.getItem(position);

            if (null == sonCatBean) {
                return;
            }

            switch (view.getId()) {
                case R.id.iv_cancel:
                    ConfirmDialogUtil.getInstance().show(this, "提示", "将“" + sonCatBean.getDname() + "”设置为置顶？", "取消", "确定",
                            new ConfirmDialogUtil.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    // The default shop id is written before it is read back, so
                                    // the reload below uses the tapped shop's did.
                                    CommUtil.getInstance().setDefaultShopId(sonCatBean.getDid());
                                    String uid = CommUtil.getInstance().getUid();
                                    int shopId = CommUtil.getInstance().getDefaultShopId();

                                    presenter.loadFocusShop(uid, shopId, false);
                                    // Lets any EventBus subscriber for RefreshMy refresh after the
                                    // default shop changes.
                                    EventBus.getDefault().post(new EventModel.RefreshMy());
                                }

                                @Override
                                public void onCancel() {
                                }
                            }, "showTopDialog");
                    break;
                default:
                    break;
            }
        });

        // Created after the adapter exists, because showFocusShop writes into the adapter.
        presenter = new FocusShopPresenter(this, this);

        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();

        presenter.loadFocusShop(uid, shopId, true);
    }

    @Override
    public void showFocusShop(FocusShopEntity result) {
        List<FocusShopEntity.DataBean> data = result.getData();
        // Replaces the whole list with each result rather than appending to it.
        adapter.setNewData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focus_shop;
    }
}
