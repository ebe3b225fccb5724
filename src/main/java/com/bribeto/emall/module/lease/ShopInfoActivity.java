/*
 * Shows a lease shop's profile and its paged comment list, and lets the user call, open a map,
 * file a complaint, write a comment, and like, dislike or reply to comments. initData sets up the
 * refresh layout, comment adapter, reply dialog and keyboard listener, then creates the presenter
 * and requests shop info. The presenter reports back through showShopInfo, showComments,
 * showSonComments, showCommentAction and the loading callbacks. pageNum and commentTab are shared
 * by the tab clicks and the pull gestures, so every load asks for a page of the currently selected
 * tab. The click handlers and onDestroy use the presenter that is created at the end of initData.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseShopCommentEntity;
import com.bribeto.emall.entity.LeaseShopCommentEntity.DataBeanX;
import com.bribeto.emall.entity.LeaseShopEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lease.adapter.ShopCommentAdapter;
import com.bribeto.emall.module.lease.presenter.ShopInfoPresenter;
import com.bribeto.emall.module.lease.presenter.ShopInfoView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.SoftKeyboardStateHelper;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.comment.CommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ShopInfoActivity extends BaseActivity implements ShopInfoView, PageView {

	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(R.id.iv_shop_img)
	ImageView ivShopImg;
	@BindView(R.id.tv_shop_name)
	TextView tvShopName;
	@BindView(R.id.tv_shop_complaint)
	TextView tvShopComplaint;
	@BindView(R.id.srb)
	SimpleRatingBar srb;
	@BindView(R.id.tv_srb)
	TextView tvSrb;
	@BindView(R.id.ll_call)
	LinearLayout llCall;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.ll_address)
	LinearLayout llAddress;
	@BindView(R.id.rb_tab1)
	RadioButton rbTab1;
	@BindView(R.id.rb_tab2)
	RadioButton rbTab2;
	@BindView(R.id.rv_comments)
	RecyclerView rvComments;
	@BindView(R.id.cv_add_comment)
	CardView cvAddComment;


	/**
	 * 1-based page of comments to request. It is reset to 1 on a tab switch and on
	 * pull-to-refresh, and incremented on load-more.
	 */
	private int pageNum = 1;

	/**
	 * 0 for the first tab and 1 for the second. It is passed unchanged to loadComments, so paging
	 * stays on the selected tab.
	 */
	private int commentTab = 0;
	@BindView(R.id.tv_shop_user)
	TextView tvShopUser;
	@BindView(R.id.srl)
	SmartRefreshLayout srl;


	private ShopInfoPresenter presenter;
	private ShopCommentAdapter commentAdapter;
	private CommentDialog commentDialog;

	@Override
	protected void initViews() {

		setToolbarTitle("商户资料");

		setStatusBarFitsSystemWindows();
	}


	/**
	 * Ends only the load-more animation. srl can be null because the binding's unbind clears it.
	 */
	@Override
	public void hideLoading() {
		if (srl != null) {
			srl.finishLoadMore();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the presenter after the base class has finished its teardown.
		presenter.onDestroy();
	}

	/**
	 * Filled by showShopInfo and empty until shop info arrives. coordinate stays null while no
	 * coordinate string has been received, which disables the map action.
	 */
	private String tel = "";
	private String logo = "";
	private String shopName = "";
	private String region = "";
	private String[] coordinate = null;

	@OnClick({R.id.tv_shop_complaint, R.id.ll_call, R.id.ll_address, R.id.rb_tab1, R.id.rb_tab2, R.id.cv_add_comment})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_shop_complaint:
				startActivity(new Intent(this, ComplaintsActivity.class)
						.putExtra("shop_name", shopName));
				break;
			case R.id.ll_call:

				CommUtil.getInstance().dialPhone(this, tel);

				break;
			case R.id.ll_address:
				// Tapping the address before a coordinate has arrived does nothing.
				if (coordinate == null) {
					return;
				}
				// The coordinate string is split on commas and the second element is passed before
				// the first. For example, "116.4,39.9" calls openMap with "39.9" and then "116.4".
				OpenLocalMapUtil.openMap(this, coordinate[1], coordinate[0], shopName, region);
				break;
			case R.id.rb_tab1:

				// Highlights the chosen tab (red, 16, bold) and dims the other one (gray, 12,
				// normal). rb_tab2 mirrors this.
				rbTab1.setTextColor(ContextCompat.getColor(this, R.color.red_ec8));
				rbTab1.setTextSize(16);
				rbTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

				rbTab2.setTextColor(ContextCompat.getColor(this, R.color.char_6));
				rbTab2.setTextSize(12);
				rbTab2.setTypeface(Typeface.DEFAULT);

				pageNum = 1;
				commentTab = 0;
				// A tab switch restarts at page 1 and passes true as the fourth argument, where
				// the pull gestures pass false.
				presenter.loadComments("comment_list", 0, pageNum, true);
				break;
			case R.id.rb_tab2:

				rbTab2.setTextColor(ContextCompat.getColor(this, R.color.red_ec8));
				rbTab2.setTextSize(16);
				rbTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

				rbTab1.setTextColor(ContextCompat.getColor(this, R.color.char_6));
				rbTab1.setTextSize(12);
				rbTab1.setTypeface(Typeface.DEFAULT);

				pageNum = 1;
				commentTab = 1;
				presenter.loadComments("comment_list", 1, pageNum, true);
				break;
			case R.id.cv_add_comment:
				startActivity(new Intent(this, SubmitCommentActivity.class)
						.putExtra("img",logo)
				.putExtra("name",shopName));
				break;
		}
	}

	@Override
	protected void initData() {
		ZoomMediaUtil.initLoader();


		srl.setEnableRefresh(true);
		srl.setEnableLoadMore(true);
		srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Increments before the request, so the first load-more asks for page 2.
				pageNum++;
				//上拉加载
				presenter.loadComments("comment_list", commentTab, pageNum, false);

			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				//下拉刷新
				pageNum = 1;
				// Reloads page 1 of the current tab.
				presenter.loadComments("comment_list", commentTab, pageNum, false);
			}
		});


		commentAdapter = new ShopCommentAdapter();
		commentAdapter.bindToRecyclerView(rvComments);
		rvComments.setLayoutManager(new LinearLayoutManager(this));

		// One dialog instance serves every reply. Its commit listener is replaced on each reply
		// tap, so it captures that row's position and commId.
		commentDialog = CommentDialog.newInstance();

		commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			// position is also passed to the presenter, which later updates the same adapter row
			// through showSonComments or showCommentAction.
			DataBeanX.DataBean dataBean = (DataBeanX.DataBean) adapter.getData().get(position);
			int commId = dataBean.getId();
			switch (view.getId()) {
				case R.id.tv_comment_like:
					//点赞评论
					presenter.operateComment(position, "comment_like", String.valueOf(commId), "");
					break;
				case R.id.tv_comment_dislike:
					//踩评论
					presenter.operateComment(position, "comment_dislike", String.valueOf(commId), "");
					break;
				case R.id.tv_comment_comment:
					commentDialog.show(getSupportFragmentManager(), "dialog");
					commentDialog.setOnCommitListener(aString -> {
						// The text is read and then cleared, so the next reply starts empty. Blank
						// replies are dropped without a request.
						String comm = commentDialog.getEditText().getText().toString();
						commentDialog.getEditText().setText("");
						if (StringUtil.isEmpty(comm)) {
							return;
						}
						//回复评论操作
						presenter.operateComment(position, "comment_reply", String.valueOf(commId), comm);
					});

					// Waits 600 ms after showing the dialog before measuring the tapped view and
					// the dialog's input.
					view.postDelayed(() -> {

						// location is the tapped button's position in the window, and une is the
						// input box's position on screen.
						int[] location = {0, 0};
						view.getLocationInWindow(location);
						LogUtil.logError("评论","srcViewRect.x = "+location[0]);
						LogUtil.logError("评论","srcViewRect.Y = "+location[1]);

						int[] une = {0, 0};
						commentDialog.getEditText().getLocationOnScreen(une);
						LogUtil.logError("评论","srcViewRect.x = "+une[0]);
						LogUtil.logError("评论","srcViewRect.Y = "+une[1]);

						runOnUiThread(() -> {
							// Scroll target is location[1] - (JUtils.getScreenHeight() - une[1] - input height).
							// For example, with 1200, 1920, 1400 and 100 that gives 1200 - 420 =
							// 780.
							scrollView.scrollTo(0,  (location[1] - (JUtils.getScreenHeight() - une[1] - commentDialog.getEditText().getMeasuredHeight())));
							LogUtil.logError("评论","滚动到"+scrollView.getScrollY());
						});

					}, 600);

					break;
			}
		});

		// Hides the add-comment card while the keyboard is open. When the keyboard closes, it
		// dismisses the reply dialog and shows the card again after 600 ms.
		SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(getRootView());
		softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
			@Override
			public void onSoftKeyboardOpened(int keyboardHeightInPx) {
				//键盘打开
				cvAddComment.setVisibility(View.GONE);
			}

			@Override
			public void onSoftKeyboardClosed() {

				//键盘关闭
				commentDialog.dismiss();
				cvAddComment.postDelayed(() -> cvAddComment.setVisibility(View.VISIBLE), 600);

			}
		});


		// Created last, so the adapter and views exist before any results arrive. The first
		// request uses tab 0 and page 1.
		presenter = new ShopInfoPresenter(this, this);
		presenter.loadShopInfo(commentTab, pageNum);

	}

	/**
	 * Finishes load-more with the no-more-data state, which stops further load-more on this
	 * layout.
	 */
	@Override
	public void showEmpty() {
		if (srl != null) {
			srl.finishLoadMoreWithNoMoreData();
		}
	}


	/**
	 * Ends the pull-to-refresh animation.
	 */
	@Override
	public void showLoading() {
		if (srl != null) {
			srl.finishRefresh();
		}
	}

	@Override
	public void showShopInfo(LeaseShopEntity t) {

		// With null data nothing changes, and the cached fields keep their earlier values.
		if (t.getData() != null) {
			Glide.with(this)
					.load(t.getData().getLogo())
					.placeholder(R.drawable.shape_f5f5f5_radius_4)
					.error(R.drawable.shape_f5f5f5_radius_4)
					.into(ivShopImg);

			tel = t.getData().getTel();
			logo = t.getData().getLogo();
			shopName = t.getData().getName();
			region = t.getData().getRegion();
			// An empty coordinate string leaves the previous coordinate in place.
			if (!StringUtil.isEmpty(t.getData().getCoordinate())) {
				coordinate = t.getData().getCoordinate().split(",");
			}
			tvShopName.setText(StringUtil.nullToEmpty(t.getData().getName()));
			// The same star value drives both the rating bar and its text label.
			srb.setRating(t.getData().getStar_nums());//设置星星级别
			tvSrb.setText(t.getData().getStar_nums() + "分");
			tvShopName.setText(StringUtil.nullToEmpty(t.getData().getName()));
			tvShopUser.setText(StringUtil.nullToEmpty(t.getData().getTel()));
			tvAddress.setText(StringUtil.nullToEmpty(t.getData().getRegion()));
		}
	}

	@Override
	public void showComments(int commTab, LeaseShopCommentEntity t) {

		// When commTab is 1, both tab labels are refreshed with the counts at tab_list index 0 and
		// 1, and the list is replaced. Any other value appends the page to the existing list.
		if (commTab == 1) {
			rbTab1.setText("评价（" + t.getData().getTab_list().get(0).getCount() + "）");
			rbTab2.setText("晒图（" + t.getData().getTab_list().get(1).getCount() + "）");
			commentAdapter.setNewData(t.getData().getData());
		} else {
			commentAdapter.addData(t.getData().getData());
		}
	}

	@Override
	public void showSonComments(int commPos, ArrayList<DataBeanX.DataBean.SonListBean> sonComments) {

		// Sets the replies on the existing item at commPos and redraws only that row.
		DataBeanX.DataBean dataBean = (DataBeanX.DataBean) commentAdapter.getItem(commPos);
		dataBean.setSon_list(sonComments);
		commentAdapter.notifyItemChanged(commPos);
	}

	@Override
	public void showCommentAction(int commPos, DataBeanX.DataBean oldDataBean) {

		// Copies the four like/dislike fields from the presenter's bean onto the adapter's own
		// item, then redraws only that row.
		DataBeanX.DataBean dataBean = (DataBeanX.DataBean) commentAdapter.getItem(commPos);
		dataBean.setIs_like(oldDataBean.getIs_like());
		dataBean.setIs_dislike(oldDataBean.getIs_dislike());
		dataBean.setLike_num(oldDataBean.getLike_num());
		dataBean.setDislike_num(oldDataBean.getDislike_num());
		commentAdapter.notifyItemChanged(commPos);


	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_info;
	}
}
