/*
 * Plays one video article with like and share actions. initViews reads the id from the intent and
 * fits the status bar over the player's title bar. initData sets up the player and then creates
 * the presenter, whose callbacks fill in the title, start the video and set the like state.
 * Activity lifecycle methods pause, resume and release the player. Unlike the text article screen,
 * a like tap reaches the presenter with no login check. Sharing sends a webpage whose link is the
 * video URL.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.BusinessTypeArticleDetailEntity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.presenter.BusinessArticleDetailPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.BusinessArticleDetailView;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.Objects;

public class BusinessTypeVideoDetailActivity extends BaseActivity implements BusinessArticleDetailView {

	@BindView(R.id.video_player)
	NormalGSYVideoPlayer videoPlayer;
	@BindView(R.id.iv_zan)
	ImageView iv_zan;
	@BindView(R.id.tv_zan)
	TextView tv_zan;
	@BindView(R.id.ll_zan)
	LinearLayout ll_zan;
	private BusinessArticleDetailPresenter presenter;
	/**
	 * Created in initVideoPlayer; onBackPressed reads it without a null check, so initData must
	 * have run before a back press.
	 */
	private OrientationUtils orientationUtils;
	private int articleId = 0;
	private int zanStatus = 0;/*是否点赞：1：是；0：否*/

	private BusinessTypeArticleDetailEntity articleEntity;

	/*初始化视频播放器*/
	private void initVideoPlayer() {
		// The player's own title and back button stay visible, because this screen relies on the
		// player's title bar.
		videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
		videoPlayer.getBackButton().setVisibility(View.VISIBLE);
		orientationUtils = new OrientationUtils(this, videoPlayer);
		// The fullscreen button is hidden, although onBackPressed can still trigger it through
		// performClick.
		videoPlayer.getFullscreenButton().setVisibility(View.GONE);
		videoPlayer.setIsTouchWiget(true);
		videoPlayer.setBottomShowProgressBarDrawable(ContextCompat.getDrawable(this, R.mipmap.mine_accont_video_sound),
				ContextCompat.getDrawable(this, R.mipmap.video_point));
		videoPlayer.setBottomProgressBarDrawable(ContextCompat.getDrawable(this, R.mipmap.mine_accont_video_sound));
		videoPlayer.setGSYStateUiListener(state -> LogUtil.logError("视频播放ui变化", state + ""));/*播放回调*/
		// The player's controls hide after 5000 ms without a touch.
		videoPlayer.setDismissControlTime(5000);
		// The player's back button goes through onBackPressed, so the screen-type check below also
		// applies to it.
		videoPlayer.getBackButton().setOnClickListener(v -> BusinessTypeVideoDetailActivity.this.onBackPressed());
	}

	/*更新【点赞】状态*/
	@Override
	public void updateLikeState(int isLike) {
		this.zanStatus = isLike;
		ll_zan.setTag(isLike);
		iv_zan.setImageResource(isLike == 1 ? R.mipmap.icon_zan_select : R.mipmap.icon_zan);
	}

	@Override
	protected void initViews() {
		// The status bar becomes transparent with light icons, and the title bar's parent is
		// passed as the title bar so its content is not drawn under the status bar.
		ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBar((View) videoPlayer.getTitleTextView().getParent()).init();
		if (getIntent() != null) {
			articleId = getIntent().getIntExtra("id", 0);
		}
	}

	@Override
	public void onBackPressed() {
		// When getScreenType returns 0, the back press is used to click the fullscreen button and
		// the activity stays open.
		if (orientationUtils.getScreenType() == 0) {
			videoPlayer.getFullscreenButton().performClick();
			return;
		}
		// Callbacks are cleared before leaving, so player events no longer reach the closing
		// activity.
		videoPlayer.setVideoAllCallBack(null);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases every player held by GSYVideoManager, not only this screen's.
		GSYVideoManager.releaseAllVideos();
		// Guarded because orientationUtils exists only once initData has run.
		if (orientationUtils != null) {
			orientationUtils.releaseListener();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback pauses and resumes with the activity, so the video stops while the screen is in
		// the background.
		videoPlayer.onVideoPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		videoPlayer.onVideoResume();
	}

	@OnClick({R.id.ll_share, R.id.ll_zan})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_share:
				if (articleEntity == null || articleEntity.getData() == null) return;
				CustomDialogUtil cdUtil = CustomDialogUtil.getInstance();
				cdUtil.show(this, R.layout.dialog_show_share, "showShareDialog", JUtils.getScreenWidth(), true);
				Objects.requireNonNull(cdUtil.getDialog().getWindow()).setGravity(Gravity.BOTTOM);
				View clView = cdUtil.getContentView();
				/*分享到微信里面*/
				clView.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
					cdUtil.getDialog().dismiss();
					// The title fills both the title and the description, and the video URL is the
					// link; the last argument is 0 here and 1 in the moments handler.
					WxPayHelper.getInstance().shareWebpage(BusinessTypeVideoDetailActivity.this, StringUtil.nullToEmpty(articleEntity.getData().getTitle()),
							StringUtil.nullToEmpty(articleEntity.getData().getTitle()), StringUtil.nullToEmpty(articleEntity.getData().getVideo()), 0);
				});
				/*分享到朋友圈*/
				clView.findViewById(R.id.tv_share_friends).setOnClickListener(v -> {
					cdUtil.getDialog().dismiss();
					WxPayHelper.getInstance().shareWebpage(BusinessTypeVideoDetailActivity.this, StringUtil.nullToEmpty(articleEntity.getData().getTitle()),
							StringUtil.nullToEmpty(articleEntity.getData().getTitle()), StringUtil.nullToEmpty(articleEntity.getData().getVideo()), 1);
				});
				break;
			case R.id.ll_zan:
				// The current zanStatus is sent as is; updateLikeState then stores whatever state
				// the presenter reports back.
				presenter.likeArticle(articleId, zanStatus);
				break;
		}
	}

	@Override
	protected void initData() {
		initVideoPlayer();
		presenter = new BusinessArticleDetailPresenter(this, this);
		presenter.loadArticleDetail(articleId, true, true);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void showArticleDetail(BusinessTypeArticleDetailEntity bean, boolean webDetail) {
		articleEntity = bean;
		if (bean.getData() != null) {
			if (webDetail) {
				videoPlayer.getTitleTextView().setText(StringUtil.nullToEmpty(bean.getData().getTitle()));
				// With an empty video URL the player is not set up and only the title shows;
				// otherwise playback starts as soon as the detail arrives.
				if (!StringUtil.isEmpty(bean.getData().getVideo())) {
					videoPlayer.setUp(bean.getData().getVideo(), true, StringUtil.nullToEmpty(bean.getData().getTitle()));
					videoPlayer.startPlayLogic();
				}
			}
			// Like count and icon refresh whether or not webDetail is set, so a reload does not
			// restart the video.
			tv_zan.setText("有用(" + bean.getData().getZan_num() + ")");
			zanStatus = bean.getData().getIs_zan();
			ll_zan.setTag(zanStatus);
			iv_zan.setImageResource(zanStatus == 1 ? R.mipmap.icon_zan_select : R.mipmap.icon_zan);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_business_type_video_detail;
	}
}
