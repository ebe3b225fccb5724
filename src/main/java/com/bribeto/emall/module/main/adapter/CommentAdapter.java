/*
 * Shows each comment of a feed entry as one TextView: a clickable username span, a full-width
 * colon, then the content after UrlUtils.formatUrlString. A CircleMovementMethod on the TextView
 * handles touches on spans. The view's plain click listener forwards (username, comment id) to
 * OnCommentItemListener only when method.shouldPassClick() allows it. ActiveAdapter creates one of
 * these for each feed row and relays its callback.
 */
package com.bribeto.emall.module.main.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ActiveEntity;
import com.bribeto.emall.widget.comment.CircleMovementMethod;
import com.bribeto.emall.widget.comment.SpannableClickable;
import com.bribeto.emall.widget.comment.UrlUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<ActiveEntity.DataBeanX.DataBean.CommentListBean, BaseViewHolder> {
    private int pressedColor;
    private int highlightColor;

    CommentAdapter(List<ActiveEntity.DataBeanX.DataBean.CommentListBean> list) {
        super(R.layout.item_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveEntity.DataBeanX.DataBean.CommentListBean item) {
        TextView tv = helper.getView(R.id.tv_comment);
        // The comment's id is passed in as parent and comes back out through onCommentAction.
        bindComment(tv, item.getId(), item.getUsername(), item.getContent());
    }

    private void bindComment(final TextView tvComment, final int parent, final String from, final String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty username gives an empty span, so the text starts with the colon.
        builder.append(buildClickableName(TextUtils.isEmpty(from) ? "" : from, parent));
        builder.append("：");
        builder.append(UrlUtils.formatUrlString(content));

        tvComment.setText(builder);
        // The transparent color is passed as both arguments of CircleMovementMethod.
        pressedColor = ContextCompat.getColor(mContext, android.R.color.transparent);
        final CircleMovementMethod method = new CircleMovementMethod(pressedColor, pressedColor);
        tvComment.setMovementMethod(method);
        // A new movement method and a new listener are set on every bind, and each listener keeps
        // this comment's username and id.
        tvComment.setOnClickListener(v -> {
            if (method.shouldPassClick()) {
                if (commentListener != null) {
                    commentListener.onCommentAction(from, parent);
                }
            }
        });
    }

    @NonNull
    private SpannableString buildClickableName(final String name, final int parent) {
        SpannableString span = new SpannableString(name);
        // The name span is drawn in the scrollview_lan color through SpannableClickable.
        highlightColor = ContextCompat.getColor(mContext, R.color.scrollview_lan);
        SpannableClickable clickable = new SpannableClickable(highlightColor) {
            @Override
            public void onClick(View widget) {
                if (spanListener != null) {
                }
            }
        };
        // The span covers the whole name, and EXCLUSIVE_EXCLUSIVE keeps text added at either end
        // outside it, so the colon is not styled as the name.
        span.setSpan(clickable, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public interface OnCommentItemListener {
        void onCommentAction(String from, int parent);
    }

    public interface OnItemClickableSpanListener {
    }

    /**
     * When commentListener is null, tapping a comment does nothing.
     */
    private OnCommentItemListener commentListener;
    private OnItemClickableSpanListener spanListener;

    public void setOnCommentItemListener(OnCommentItemListener listener) {
        this.commentListener = listener;
    }

}
