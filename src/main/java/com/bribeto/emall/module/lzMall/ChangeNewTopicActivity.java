package com.bribeto.emall.module.lzMall;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallTopicEntity;
import com.bribeto.emall.module.lzMall.adapter.ChangeNewTopicGoodsAdapter;
import com.bribeto.emall.module.lzMall.presenter.TopicPresenter;
import com.bribeto.emall.module.lzMall.presenter.TopicView;
import com.bribeto.emall.utils.StringUtil;

/**
 * 以旧换新专题页
 * Opened by CommUtil.openTopicLink for "special_99" links with the extras "title" and "tag". It
 * loads the topic named by tag and lists its goods; each row opens the goods detail itself.
 */
public class ChangeNewTopicActivity extends BaseActivity implements TopicView {

    private LinearLayout llPage;
    private ImageView ivTopImg;
    private TextView tvDesc;
    private RecyclerView rvGoodsList;

    private ChangeNewTopicGoodsAdapter goodsAdapter;
    private TopicPresenter presenter;
    private String tag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzmall_change_new_topic_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle(StringUtil.isEmpty(getIntent().getStringExtra("title")) ? "以旧换新" : getIntent().getStringExtra("title"));
        tag = StringUtil.nullToEmpty(getIntent().getStringExtra("tag"));
        // No _ViewBinding exists for this screen, so the views are looked up directly.
        llPage = findViewById(R.id.ll_page);
        ivTopImg = findViewById(R.id.iv_top_img);
        tvDesc = findViewById(R.id.tv_desc);
        rvGoodsList = findViewById(R.id.rv_goods_list);
    }

    @Override
    protected void initData() {
        goodsAdapter = new ChangeNewTopicGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsList.setNestedScrollingEnabled(false);

        presenter = new TopicPresenter(this, this);
        // No sort key: the topic's own order.
        presenter.loadTopic(tag, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void finishLoading() {
    }

    @Override
    public void showTopic(EMallTopicEntity topicEntity) {
        if (topicEntity.getData() == null) {
            return;
        }
        EMallTopicEntity.DataBean.SpecialBean special = topicEntity.getData().getSpecial();
        if (special != null) {
            // The topic's own title replaces the one passed by the caller once it is known.
            if (!StringUtil.isEmpty(special.getTitle())) {
                setToolbarTitle(special.getTitle());
            }
            ivTopImg.setVisibility(StringUtil.isEmpty(special.getBanner_img()) ? View.GONE : View.VISIBLE);
            Glide.with(this).load(special.getBanner_img()).into(ivTopImg);
            tvDesc.setVisibility(StringUtil.isEmpty(special.getDescription()) ? View.GONE : View.VISIBLE);
            tvDesc.setText(StringUtil.nullToEmpty(special.getDescription()));
            if (!StringUtil.isEmpty(special.getBgcolor())) {
                try {
                    llPage.setBackgroundColor(Color.parseColor(special.getBgcolor()));
                } catch (IllegalArgumentException e) {
                    // A colour the parser does not know leaves the default background.
                    e.printStackTrace();
                }
            }
        }
        goodsAdapter.setNewData(topicEntity.getData().getGoods_list());
    }
}
