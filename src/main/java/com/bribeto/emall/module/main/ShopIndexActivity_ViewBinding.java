/*
 * Looks up ShopIndexActivity's content container, two tab buttons and tab bar by id in a root view
 * and stores them in the activity's fields; unbind sets those fields to null again. No click
 * listeners are attached here, so unbind only clears fields, and a second call throws because
 * target is already cleared.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ShopIndexActivity_ViewBinding implements Unbinder {
  private ShopIndexActivity target;

  @UiThread
  public ShopIndexActivity_ViewBinding(ShopIndexActivity target, View source) {
    this.target = target;

    // Fails with the field name in the message if the id is missing or the view is not a
    // FrameLayout.
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", RadioButton.class);
    target.tabCat = Utils.findRequiredViewAsType(source, R.id.tab_cat, "field 'tabCat'", RadioButton.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
    target.tabHome = null;
    target.tabCat = null;
    target.tabBar = null;
  }
}
