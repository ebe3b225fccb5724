/*
 * Connects SubmitCommentActivity's view fields to the inflated layout and routes submit-button
 * clicks to onViewClicked. The constructor looks up each required view by ID and type. It keeps
 * the button so the click listener can be removed later, and wraps clicks in a
 * DebouncingOnClickListener so quick repeated taps do not all get through. unbind reverses this by
 * nulling every field and the listener, and a second call throws IllegalStateException.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class SubmitCommentActivity_ViewBinding implements Unbinder {

    private SubmitCommentActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View btnSubmitView;

    @UiThread
    public SubmitCommentActivity_ViewBinding(SubmitCommentActivity target, View view) {
        this.target = target;
        target.rvPhotoList = Utils.findRequiredViewAsType(view, R.id.rvPhotoList, "field 'rvPhotoList'", RecyclerView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(view, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsGspe = Utils.findRequiredViewAsType(view, R.id.tvGoodsGspe, "field 'tvGoodsGspe'", TextView.class);
        target.llGoodsInfo = Utils.findRequiredViewAsType(view, R.id.llGoodsInfo, "field 'llGoodsInfo'", LinearLayout.class);
        target.srb = Utils.findRequiredViewAsType(view, R.id.srb, "field 'srb'", SimpleRatingBar.class);
        target.etRemark = Utils.findRequiredViewAsType(view, R.id.etRemark, "field 'etRemark'", EditTextView.class);
        // findRequiredView throws if the ID is missing from the layout, naming both the field and
        // the click method in the message.
        View view1 = Utils.findRequiredView(view, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view1, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SubmitCommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are reset, so any later unbind call fails the null
        // check above.
        this.target = null;

        target.rvPhotoList = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsGspe = null;
        target.llGoodsInfo = null;
        target.srb = null;
        target.etRemark = null;
        target.btnSubmit = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
