/*
 * Binds MainActivity's eight annotated view fields by id from the given root view, and clears them
 * again. The constructor looks up and type-checks each view. unbind nulls the same fields and may
 * run only once per binding.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.lijiankun24.shadowlayout.ShadowLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RadioGroup.class);
        target.tabMaterialCircle = Utils.findRequiredViewAsType(source, R.id.tab_material_circle, "field 'tabMaterialCircle'", RadioButton.class);
        target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", RadioButton.class);
        target.tabCat = Utils.findRequiredViewAsType(source, R.id.tab_cat, "field 'tabCat'", RadioButton.class);
        target.tabCart = Utils.findRequiredViewAsType(source, R.id.tab_cart, "field 'tabCart'", RadioButton.class);
        target.llTabHome = Utils.findRequiredViewAsType(source, R.id.ll_tab_home, "field 'llTabHome'", LinearLayout.class);
        target.shadowLayoutBottom = Utils.findRequiredViewAsType(source, R.id.shadow_layout_bottom, "field 'shadowLayoutBottom'", ShadowLayout.class);
        target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabBar = null;
        target.tabMaterialCircle = null;
        target.tabHome = null;
        target.tabCat = null;
        target.tabCart = null;
        target.llTabHome = null;
        target.shadowLayoutBottom = null;
        target.ivTabHome = null;
    }
}
