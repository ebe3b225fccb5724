/*
 * Binds the invite-friends remit screen's list and refresh layout. The constructor finds both
 * views in the source view and stores them in the activity's fields, and unbind later sets them
 * back to null so the activity stops holding them; unbind may run only once.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bribeto.emall.R;

public class InviteFriendsRemitActivity_ViewBinding implements Unbinder
{
    private InviteFriendsRemitActivity target;
    
    @UiThread
    public InviteFriendsRemitActivity_ViewBinding(final InviteFriendsRemitActivity target, final View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name appears in that error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final InviteFriendsRemitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvList = null;
        target.srl = null;
    }
}
