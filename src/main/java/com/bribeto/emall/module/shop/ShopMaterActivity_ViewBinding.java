/*
 * Finds each view ShopMaterActivity needs by id in the source view, casts it to its field's type
 * and stores it on the activity, and makes the address-navigation and phone-call text views
 * forward their clicks to the activity's onViewClicked. unbind undoes this: it nulls every stored
 * field, removes both click listeners and drops the target, so a second unbind throws. The
 * constructor runs on the UI thread before the activity reads any of these fields, and unbind is
 * meant to run once after.
 */
package com.bribeto.emall.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMaterActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private ShopMaterActivity target;

    /**
     * The two clickable views are kept here as well as on the activity, because unbind nulls the
     * activity's fields before it removes their listeners.
     */
    private View addressNavView;
    private View phoneCallView;

    @UiThread
    public ShopMaterActivity_ViewBinding(ShopMaterActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws if the id is not under source or the view
        // has another type; the quoted text names the field in that error.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduce, "field 'tvShopIntroduce'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_address_nav, "field 'tvAddressNav' and method 'onViewClicked'");
        target.tvAddressNav = Utils.castView(view, R.id.tv_address_nav, "field 'tvAddressNav'", TextView.class);
        addressNavView = view;
        // The debouncing listener ignores a click that comes in while an earlier one is still
        // being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on unchanged, so the one activity method receives
                // clicks from both views.
                target.onViewClicked(clicked);
            }
        });
        target.tvShopUser = Utils.findRequiredViewAsType(source, R.id.tv_shop_user, "field 'tvShopUser'", TextView.class);
        target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone_call, "field 'tvPhoneCall' and method 'onViewClicked'");
        target.tvPhoneCall = Utils.castView(view, R.id.tv_phone_call, "field 'tvPhoneCall'", TextView.class);
        phoneCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llShopPhoto = Utils.findRequiredViewAsType(source, R.id.ll_shop_photo, "field 'llShopPhoto'", LinearLayout.class);
        target.ngvPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_photo, "field 'ngvPhoto'", NineGridView.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopMaterActivity target = this.target;
        // A second unbind ends here, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above holds for any later call.
        this.target = null;

        target.srl = null;
        target.ivShopImg = null;
        target.tvShopName = null;
        target.tvShopIntroduce = null;
        target.tvShopAddress = null;
        target.tvAddressNav = null;
        target.tvShopUser = null;
        target.tvShopPhone = null;
        target.tvPhoneCall = null;
        target.llShopPhoto = null;
        target.ngvPhoto = null;
        target.llUser = null;
        target.llTel = null;
        target.llAddress = null;

        // Removing the listeners drops the anonymous listeners that hold the activity, so the
        // views no longer reach it.
        addressNavView.setOnClickListener(null);
        addressNavView = null;
        phoneCallView.setOnClickListener(null);
        phoneCallView = null;
    }
}
