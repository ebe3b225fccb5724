/*
 * A PopupWindow whose drop-down show, on Android N and later, caps a fixed height to the space
 * between the anchor's bottom edge and the screen's bottom, as long as the content view's context
 * is an Activity. showAsDropDownCompat uses the gravity overload only on platform versions that
 * have it.
 */
package com.bribeto.emall.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bribeto.emall.utils.OsUtils;

public class ProductPopuwindow extends PopupWindow {
	public ProductPopuwindow(Context context) {
		super(context);
	}


	private void showAsDropDownCompat(View anchor, int xoff, int yoff, int gravity) {
		// The gravity overload exists above JELLY_BEAN_MR2; older versions show the popup without
		// gravity.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			super.showAsDropDown(anchor, xoff, yoff, gravity);
		} else {
			super.showAsDropDown(anchor, xoff, yoff);
		}
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff,  int gravity) {
		// 高度不是自适应时，把弹窗高度限制在锚点下方到屏幕底部的空间内
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT  ) {
			Context context = getContentView().getContext();
			// When the content view's context is not an Activity, the height is left as set.
			if(context instanceof Activity){
				Activity activity = (Activity) context;
				int bottom = OsUtils.getScreenHeight(activity);
				int[] location = new int[2];
				anchor.getLocationOnScreen(location);
				// Space below the anchor: for example, screen height 1920, anchor top at 400 and
				// anchor height 100 give a max of 1420.
				int max = bottom - location[1] - anchor.getHeight();

				// A height of 0 or less, such as MATCH_PARENT's -1, or one of at least max, is
				// replaced by max; for example, 1500 becomes 1420.
				if(getHeight() > 0  && getHeight() < max){
					showAsDropDownCompat(anchor, xoff, yoff, gravity);
				}else {
					setHeight(max);
					showAsDropDownCompat(anchor, xoff, yoff, gravity);
				}
			} else {
				showAsDropDownCompat(anchor, xoff, yoff, gravity);
			}
		} else {
			showAsDropDownCompat(anchor, xoff, yoff, gravity);
		}
	}
}
