/*
 * Shows paged comments for one product and switches between all comments and comments with images.
 * The product id comes from the intent. initData sets up the list and presenter and loads page 1.
 * The two radio buttons, pull-to-refresh and load-more all call the same presenter method with the
 * current filter and page. The presenter answers through showComments and the loading callbacks,
 * which stop the refresh and load-more indicators.
 */
package com.bribeto.emall.module.lzMall;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallGoodsCommentsEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.adapter.GoodsCommentAdapter;
import com.bribeto.emall.module.lzMall.presenter.GoodsCommentsPresenter;
import com.bribeto.emall.module.lzMall.presenter.GoodsCommentsView;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class GoodsCommentsActivity extends BaseActivity implements GoodsCommentsView, PageView {
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_have_img)
    RadioButton rbHaveImg;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private GoodsCommentsPresenter presenter;
    private String goodsId = "";
    /**
     * Filter sent to the presenter: "comment" for all comments, "comment_img" for the image tab.
     */
    private String commentType = "comment";
    /**
     * Shared by every load path; showComments treats page 1 as a fresh list.
     */
    private int pageIndex = 1;
    private GoodsCommentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_comments;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("用户评价");
        if (getIntent() != null) {
            this.goodsId = getIntent().getStringExtra("goods_id");
        }
    }

    @Override
    public void hideLoading() {
        srl.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.rb_all, R.id.rb_have_img})
    public void onViewClicked(View view) {
        // Switching tabs restarts at page 1, so the new filter's results replace the old list
        // instead of being appended.
        switch (view.getId()) {
            case R.id.rb_all:
                // Checked explicitly so the selected tab matches commentType.
                rbAll.setChecked(true);
                commentType = "comment";
                pageIndex = 1;
                presenter.loadComments(goodsId, commentType, pageIndex);
                break;
            case R.id.rb_have_img:
                rbHaveImg.setChecked(true);
                commentType = "comment_img";
                pageIndex = 1;
                presenter.loadComments(goodsId, commentType, pageIndex);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        ZoomMediaUtil.initLoader();
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current filter and asks for the next page.
                pageIndex++;
                presenter.loadComments(goodsId, commentType, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadComments(goodsId, commentType, pageIndex);
            }
        });
        adapter = new GoodsCommentAdapter(false);
        adapter.bindToRecyclerView(rvList);
        adapter.setEmptyView(createMessageView("暂无评论~"));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Created before the first load, which needs it; onDestroy also relies on it being set.
        presenter = new GoodsCommentsPresenter(this, this);
        presenter.loadComments(goodsId, commentType, pageIndex);
    }

    @Override
    public void showEmpty() {
        // Ends load-more with no more data so further pulls stop.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showLoading() {
        srl.finishRefresh();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showComments(EMallGoodsCommentsEntity pb, int pageIndex) {
        // A response without a data body is ignored.
        if(pb.getData()==null){
            return;
        }
        // Tab labels are rewritten only on page 1, and the list is replaced rather than appended.
        // With totals 12 and 3, the labels read 全部(12) and 有图(3).
        if (pageIndex == 1) {
            rbAll.setText("全部(" + pb.getData().getTotal_all()+")");
            rbHaveImg.setText("有图(" + pb.getData().getTotal_img()+")");
            adapter.setNewData(pb.getData().getData());
        } else {
            adapter.addData(pb.getData().getData());
        }
    }
}
