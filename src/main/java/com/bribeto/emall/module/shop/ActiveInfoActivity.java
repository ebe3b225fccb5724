/*
 * Shows one shop activity post: the shop header, like icon and count, an image list and a comment
 * list. initViews reads the shopid and id extras, initData sets up both lists and the presenter
 * and starts the first load, and showActiveInfo fills the screen from the result. Liking and
 * commenting also go through the presenter. Each of their callbacks reloads the whole post from
 * page 1 instead of changing the screen directly. Tapping the shop name makes that shop the
 * default, opens MainActivity and closes this screen.
 */
package com.bribeto.emall.module.shop;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.ActiveInfoEntity;
import com.bribeto.emall.entity.CommentEntity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.entity.ZanEntity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.adapter.ActiveInfoAdapetr;
import com.bribeto.emall.module.main.adapter.ActiveInfoImgAdapetr;
import com.bribeto.emall.module.shop.presenter.ActiveInfoPresenter;
import com.bribeto.emall.module.shop.presenter.ActiveInfoView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.comment.CommentDialog;

import java.util.ArrayList;
import java.util.List;

public class ActiveInfoActivity extends BaseActivity implements ActiveInfoView {
    @BindView(R.id.active_info_recycler_view)
    RecyclerView activeInfoRecyclerView;
    @BindView(R.id.active_info_shop_pic)
    ImageView activeInfoShopPic;
    @BindView(R.id.active_info_shop_name)
    TextView activeInfoShopName;
    @BindView(R.id.active_info_time)
    TextView activeInfoTime;
    @BindView(R.id.active_info_read)
    TextView activeInfoRead;
    @BindView(R.id.active_info_forward)
    TextView activeInfoForward;
    @BindView(R.id.active_info_zan_num)
    TextView activeInfoZanNum;
    @BindView(R.id.active_img_recycler_view)
    RecyclerView activeImgRecyclerView;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    /**
     * Both ids come from the intent in initViews and are -1 when the extra is absent. That -1 is
     * passed to every presenter call unchanged.
     */
    private int shopId;
    private int activeId;
    /**
     * Set to 1 before every load in the shown code, so only page 1 is ever requested.
     */
    private int page = 1;
    private ActiveInfoAdapetr adapter;
    private ActiveInfoImgAdapetr imgAdapter;
    /**
     * The last loaded post, null until showActiveInfo first runs. The shop-name tap reads its did.
     */
    private ActiveInfoEntity activeInfo;
    private ActiveInfoPresenter presenter;
    /**
     * Zoom previews kept index for index with the image adapter's items, so a tapped position
     * selects its own preview.
     */
    private ArrayList<PreViewInfo> previewInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.active_info_layout;
    }



    @Override
    protected void initViews() {
        setToolbarTitle("动态详情");
        setStatusBarFitsSystemWindows();
        shopId = getIntent().getIntExtra("shopid", -1);
        activeId = getIntent().getIntExtra("id", -1);
    }

    /**
     * The view with the raw resource id triggers loadZans, and its result returns through
     * showZans. The same raw id is wired in the binding class, so both must stay equal.
     */
    @OnClick({R.id.active_info_shop_name, 2131363081, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131363081:
                presenter.loadZans(CommUtil.getInstance().getUid(), shopId, activeId);
                break;
            case R.id.tv_comment:
                CommentDialog dialog = CommentDialog.newInstance();
                dialog.show(getSupportFragmentManager(), "dialog");
                // A comment is sent only when the dialog reports a commit. showComments then
                // reloads the post.
                dialog.setOnCommitListener(comment -> presenter.loadComments(CommUtil.getInstance().getUid(), shopId, activeId, comment));
                break;
            case R.id.active_info_shop_name:
                Intent intent = new Intent(this, MainActivity.class);
                // This branch needs showActiveInfo to have stored a post with a detail. Its did is
                // both passed to MainActivity and saved as the default shop before this screen
                // finishes.
                intent.putExtra("shop_id", activeInfo.getData().getDetail().getDid());
                CommUtil.getInstance().setDefaultShopId(activeInfo.getData().getDetail().getDid());
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // Set up before any preview can be opened from the image list.
        ZoomMediaUtil.initLoader();
        activeInfoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActiveInfoAdapetr();
        adapter.bindToRecyclerView(activeInfoRecyclerView);
        activeImgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        imgAdapter = new ActiveInfoImgAdapetr();
        imgAdapter.bindToRecyclerView(activeImgRecyclerView);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped child's on-screen rectangle becomes the preview's start bounds. If
            // getChildAt returns null, the Rect stays all zero.
            View childAt = activeImgRecyclerView.getChildAt(position);
            Rect bound = new Rect();
            if (childAt != null) {
                ImageView simpleDraweeView = childAt.findViewById(R.id.iv_img);
                simpleDraweeView.getGlobalVisibleRect(bound);
            }
            // previewInfos and the image adapter are filled from the same images list, so one
            // position indexes both.
            previewInfos.get(position).setBounds(bound);
            ZoomMediaUtil.previewInfos(ActiveInfoActivity.this, previewInfos, position);
        });
        // The presenter is created here, so any click or onDestroy before initData would hit a
        // null presenter.
        presenter = new ActiveInfoPresenter(this, this);
        page = 1;
        // The first load; its result arrives in showActiveInfo.
        presenter.loadActiveInfo(CommUtil.getInstance().getUid(), shopId, activeId, page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Null data leaves the whole screen unchanged. Null detail skips the header, previews and
     * images, but the like count and comment rows are still set.
     */
    @Override
    public void showActiveInfo(ActiveInfoEntity activeInfo) {
        this.activeInfo = activeInfo;
        ActiveInfoEntity.DataBeanX dataBeanX = activeInfo.getData();
        ActiveInfoEntity.DataBeanX.DetailBean detailBean = null;
        int zhan_count = 0;
        if (dataBeanX != null) {
            zhan_count = dataBeanX.getZhan_count();
            detailBean = dataBeanX.getDetail();
            if (detailBean != null) {
                String store_name = detailBean.getDname();
                String icon = detailBean.getDlogo();
                String add_time = detailBean.getAdd_time();
                int share_num = detailBean.getShare_num();
                int read_num = detailBean.getRead_num();
                activeInfoShopName.setText(store_name);
                activeInfoForward.setText(String.valueOf(share_num));
                activeInfoRead.setText(String.valueOf(read_num));
                activeInfoTime.setText(add_time);
                // An is_zhan of 1 selects the first drawable id, and any other value selects the
                // second.
                ivZan.setImageDrawable(ContextCompat.getDrawable(this, detailBean.getIs_zhan() == 1 ? 2131231890 : 2131231892));
                // The logo is scaled to 200 by 200 pixels, and one resource serves as both
                // placeholder and error image.
                Glide.with(this)
                        .load(detailBean.getDlogo())
                        .override(200, 200)
                        .placeholder(2131231597)
                        .error(2131231597)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(activeInfoShopPic);
            }
            activeInfoZanNum.setText(String.valueOf(zhan_count));
            List<ActiveInfoEntity.DataBeanX.CommentListBean.DataBean> listbean=dataBeanX.getComment_list().getData();
            // setNewData replaces the comment rows rather than appending, which fits the page-1
            // reload done after each like or comment.
            adapter.setNewData(listbean);

            // rebuilt on every reload so it stays in step with the image adapter
            previewInfos.clear();
            if (detailBean != null) {
                // One preview is made per image, in list order, which keeps the indices aligned
                // with the adapter filled just below.
                for (ActiveInfoEntity.DataBeanX.DetailBean.ImagesBean path:detailBean.getImages()) {
                    PreViewInfo preViewInfo=new PreViewInfo(path.getUrl());
                    previewInfos.add(preViewInfo);

                }
                imgAdapter.setNewData(detailBean.getImages());
            }
        }
    }

    /**
     * A like does not change the count or icon locally. The full reload refreshes both from the
     * server.
     */
    @Override
    public void showZans(ZanEntity zanEntity) {
        page = 1;
        presenter.loadActiveInfo(CommUtil.getInstance().getUid(), shopId, activeId, page);
    }

    /**
     * In the same way, a posted comment appears only through the full reload.
     */
    @Override
    public void showComments(CommentEntity commentEntity) {
        page = 1;
        presenter.loadActiveInfo(CommUtil.getInstance().getUid(), shopId, activeId, page);
    }
}
