/*
 * Binds the four views that MaterialCircleAcademyFragment uses: the refresh layout, the banner and
 * the two lists. The constructor fills them from the inflated root, failing with the field's name
 * if one is missing or mistyped, and unbind() clears them.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MaterialCircleAcademyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(); null means the bindings are already
   * cleared.
   */
  private MaterialCircleAcademyFragment target;

  @UiThread
  public MaterialCircleAcademyFragment_ViewBinding(MaterialCircleAcademyFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'banner'", Banner.class);
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_typeList, "field 'rvTypeList'", RecyclerView.class);
    target.rvArticleList = Utils.findRequiredViewAsType(source, R.id.rv_articleList, "field 'rvArticleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialCircleAcademyFragment target = this.target;
    // A second unbind() fails here. Afterwards the four fragment fields are null, so code that
    // reads them must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.smartRefreshLayout = null;
    target.banner = null;
    target.rvTypeList = null;
    target.rvArticleList = null;
  }
}
