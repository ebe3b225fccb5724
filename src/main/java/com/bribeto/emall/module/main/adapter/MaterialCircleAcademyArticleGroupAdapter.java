/*
 * Renders academy content groups, each a title above a vertical list of articles. The list uses a
 * nested MaterialCircleAcademyArticleAdapter in its default, non-card mode. Tapping an article
 * first requires login through CommUtil. A logged-in user is then sent to the article or video
 * detail screen according to the article's type, with its id passed as the "id" extra.
 */
package com.bribeto.emall.module.main.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MaterialCircleAcademyIndexEntity;
import com.bribeto.emall.module.shoppingGuide.BusinessTypeArticleDetailActivity;
import com.bribeto.emall.module.shoppingGuide.BusinessTypeVideoDetailActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.StringUtil;

public class MaterialCircleAcademyArticleGroupAdapter extends BaseQuickAdapter<MaterialCircleAcademyIndexEntity.DataBean.ContentBean, BaseViewHolder> {

    public MaterialCircleAcademyArticleGroupAdapter() {
        super(R.layout.item_material_circle_article_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialCircleAcademyIndexEntity.DataBean.ContentBean item) {
        helper.setText(R.id.tv_title, StringUtil.nullToEmpty(item.getTitle()));

        RecyclerView rvArticles = helper.getView(R.id.rv_articles);
        MaterialCircleAcademyArticleAdapter adapter = new MaterialCircleAcademyArticleAdapter();
        adapter.bindToRecyclerView(rvArticles);
        rvArticles.setLayoutManager(new LinearLayoutManager(mContext));
        // Recycled rows keep their RecyclerView decorations, so the single-column 10dp spacing is
        // added only the first time. Adding it again would widen the gaps on every rebind.
        if (rvArticles.getItemDecorationCount() == 0)
            rvArticles.addItemDecoration(new GridSpacingItemDecoration(1, JUtils.dpToPx(10), false));
        adapter.setNewData(item.getList());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MaterialCircleAcademyIndexEntity.DataBean.ContentBean.ListBean listBean = (MaterialCircleAcademyIndexEntity.DataBean.ContentBean.ListBean) adapter1.getData().get(position);
            // A logged-out user is sent to login and the tap ends here, without opening any detail
            // screen.
            if (!CommUtil.getInstance().isLogin()) {
                CommUtil.getInstance().goToLogin(mContext);
                return;
            }
            // Type 1 opens the article screen and type 2 opens the video screen; any other type
            // does nothing.
            if (listBean.getType() == 1) {
                mContext.startActivity(new Intent(mContext, BusinessTypeArticleDetailActivity.class)
                        .putExtra("id", listBean.getId()));
            } else if (listBean.getType() == 2) {
                mContext.startActivity(new Intent(mContext, BusinessTypeVideoDetailActivity.class)
                        .putExtra("id", listBean.getId()));
            }
        });
    }
}
