/*
 * Wires the activity's two view fields and its submit click handler to the inflated layout, and
 * undoes that wiring in unbind. The constructor finds the list and button by id and keeps the
 * button so unbind can later remove its listener. Clicks go through a debouncing listener to
 * onViewClicked.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class MyOrderCommentActivity_ViewBinding implements  Unbinder{
	private MyOrderCommentActivity target;
	private View submitView;

	@UiThread
	public MyOrderCommentActivity_ViewBinding(final MyOrderCommentActivity target,View view){
		this.target=target;
		View btnView;
		target.rvGoodsList = Utils.findRequiredViewAsType(view, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);

		btnView = Utils.findRequiredView(view, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
		target.btnSubmit = Utils.castView(btnView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
		this.submitView = btnView;
		btnView.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v){
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind(){
		MyOrderCommentActivity target=this.target;
		// A second unbind finds target already null and throws, so bindings can be released only
		// once.
		if(target==null){
			throw new IllegalStateException("Bindings already cleared.");
		}else{
			this.target=null;
			target.rvGoodsList=null;
			target.btnSubmit=null;

			this.submitView.setOnClickListener(null);
			this.submitView=null;
		}
	}
}
