/*
 * Connects LogisticsInfoActivity to its layout. The constructor finds each required view in the
 * source view and assigns it to the matching activity field. It also registers click listeners on
 * the call view and on one more view, and both forward to onViewClicked. It keeps those two views
 * itself so unbind can detach their listeners, and unbind nulls the fields and listeners, throwing
 * if called a second time.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bribeto.emall.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder
{
    private LogisticsInfoActivity target;
    /**
     * Kept so unbind can remove the listener; tvCallCourier holds the same view but is nulled
     * first.
     */
    private View callCourierView;
    /**
     * The activity has no field for this view, so this reference is the only handle unbind has to
     * it.
     */
    private View copyView;
    
    @UiThread
    public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, final View source) {
        this.target = target;
        // Each lookup throws when the id is absent from the source or the view has another type;
        // the quoted text names the field in that error.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, 2131362825, "field 'llBottom'", RelativeLayout.class);
        target.rvLogLisg = Utils.findRequiredViewAsType(source, R.id.rv_log_lisg, "field 'rvLogLisg'", RecyclerView.class);
        target.llCourierInfo = Utils.findRequiredViewAsType(source, R.id.ll_courier_info, "field 'llCourierInfo'", LinearLayout.class);
        target.tvCourierName = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tvCourierName'", TextView.class);
        // Looked up once as a plain View, so the same instance fills tvCallCourier through
        // castView and receives the listener.
        final View callCourierSource = Utils.findRequiredView(source, R.id.tv_call_courier, "field 'tvCallCourier' and method 'onViewClicked'");
        target.tvCallCourier = Utils.castView(callCourierSource, R.id.tv_call_courier, "field 'tvCallCourier'", TextView.class);
        this.callCourierView = callCourierSource;
        // Debounced: after one click, further clicks on any debounced listener are ignored until
        // the main thread runs the posted re-enable.
        callCourierSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCourierCompany = Utils.findRequiredViewAsType(source, R.id.tv_courier_company, "field 'tvCourierCompany'", TextView.class);
        target.tvCourierCompanyNo = Utils.findRequiredViewAsType(source, R.id.tv_courier_company_no, "field 'tvCourierCompanyNo'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvAddres = Utils.findRequiredViewAsType(source, R.id.tv_addres, "field 'tvAddres'", TextView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, 2131362702, "field 'ivGoodsImg'", ImageView.class);
        // Only the click is bound here; the description names no field because the activity
        // declares none for this id.
        final View copySource = Utils.findRequiredView(source, 2131363761, "method 'onViewClicked'");
        this.copyView = copySource;
        copySource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onViewClicked(view);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final LogisticsInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated unbind reach the exception above
        // instead of touching views that are already nulled.
        this.target = null;
        target.srl = null;
        target.llBottom = null;
        target.rvLogLisg = null;
        target.llCourierInfo = null;
        target.tvCourierName = null;
        target.tvCallCourier = null;
        target.tvCourierCompany = null;
        target.tvCourierCompanyNo = null;
        target.tvOrderSn = null;
        target.tvAddres = null;
        target.ivGoodsImg = null;
        // Removing the listeners detaches the anonymous classes, which capture the activity, from
        // the views.
        this.callCourierView.setOnClickListener(null);
        this.callCourierView = null;
        this.copyView.setOnClickListener(null);
        this.copyView = null;
    }
}
