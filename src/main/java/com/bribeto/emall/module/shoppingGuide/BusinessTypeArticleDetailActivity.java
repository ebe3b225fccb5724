/*
 * Shows one article with like and share actions. initViews reads the article id from the launching
 * intent; initData configures the WebView and creates the presenter, which loads the detail and
 * reports back through showArticleDetail and updateLikeState. The loaded entity is kept in
 * articleEntity for the share dialog. zanStatus mirrors the current like state and is sent back to
 * the presenter on each like tap. The body is rendered twice: as wrapped HTML in the WebView, and
 * as rich text in tvMsg, where tapping an image opens a zoomable preview.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.BusinessTypeArticleDetailEntity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.presenter.BusinessArticleDetailPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.BusinessArticleDetailView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import java.util.ArrayList;
import java.util.Objects;

public class BusinessTypeArticleDetailActivity extends BaseActivity implements BusinessArticleDetailView {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_msg)
	TextView tvMsg;
	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.iv_zan)
	ImageView iv_zan;
	@BindView(R.id.tv_zan)
	TextView tv_zan;
	@BindView(R.id.ll_zan)
	LinearLayout ll_zan;
	private BusinessArticleDetailPresenter presenter;
	/**
	 * Stays 0 when the intent carries no "id" extra, and that 0 is still passed to the presenter.
	 */
	private int articleId = 0;
	private int zanStatus = 0;/*是否点赞：1：是；0：否*/
	/**
	 * Cleared and refilled from the tapped text's image URLs on every image click, so the preview
	 * never mixes images from earlier taps.
	 */
	private ArrayList<PreViewInfo> previewList = new ArrayList<>();

	/**
	 * Null until showArticleDetail first runs; the share handler returns early while it or its
	 * data is null.
	 */
	private BusinessTypeArticleDetailEntity articleEntity;

	/*在内容两侧添加标签*/
	private String wrapHtml(String content) {
		// The viewport meta and the max-width rules scale images and tables to the device width
		// instead of letting them overflow sideways; callers pass nullToEmpty content, so the body
		// is never the text "null".
		return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
				"<style>table{max-width: 100%; width:auto; height:auto;}</style></head>" +
				"<body>" + content + "</body></html>";
	}

	/*更新【点赞】状态*/
	@Override
	public void updateLikeState(int isLike) {
		// Keeps zanStatus in step with the presenter's result, so the next tap sends the updated
		// state to likeArticle; the tag on ll_zan carries the same value.
		this.zanStatus = isLike;
		ll_zan.setTag(isLike);
		iv_zan.setImageResource(isLike == 1 ? R.mipmap.icon_zan_select : R.mipmap.icon_zan);
	}

	@Override
	protected void initViews() {
		setStatusBarFitsSystemWindows();
		setToolbarTitle("文章详情");
		if (getIntent() != null) {
			articleId = getIntent().getIntExtra("id", 0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	@OnClick({R.id.ll_share, R.id.ll_zan})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_share:
				if (articleEntity == null || articleEntity.getData() == null) return;
				CustomDialogUtil cdUtil = CustomDialogUtil.getInstance();
				// The dialog spans the full screen width, and the next line pins its window to the
				// bottom edge.
				cdUtil.show(this, R.layout.dialog_show_share, "showShareDialog", JUtils.getScreenWidth(), true);
				Objects.requireNonNull(cdUtil.getDialog().getWindow()).setGravity(Gravity.BOTTOM);
				View clView = cdUtil.getContentView();
				/*分享到微信里面*/
				clView.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
					cdUtil.getDialog().dismiss();
					// The first argument is 0 here and 1 in the moments handler below; both share
					// the article's plain-text content, or an empty string when it is missing.
					WxPayHelper.getInstance().shareText(0, StringUtil.nullToEmpty(articleEntity.getData().getContent_pure()), null);
				});
				/*分享到朋友圈*/
				clView.findViewById(R.id.tv_share_friends).setOnClickListener(v -> {
					cdUtil.getDialog().dismiss();
					WxPayHelper.getInstance().shareText(1, StringUtil.nullToEmpty(articleEntity.getData().getContent_pure()), null);
				});
				break;
			case R.id.ll_zan:
				// Liking requires a login; without one the login screen opens and no like request
				// is sent.
				if (CommUtil.getInstance().isLogin()) {
					presenter.likeArticle(articleId, zanStatus);
				} else {
					CommUtil.getInstance().goToLogin(this);
				}
				break;
		}
	}

	@Override
	protected void initData() {
		// The preview loader is set up before any rich-text image tap can reach previewInfos.
		ZoomMediaUtil.initLoader();
		/*支持javascript*/
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);/*隐藏缩放控件*/
		presenter = new BusinessArticleDetailPresenter(this, this);
		// Loading starts only after the presenter exists, because the presenter's result calls
		// straight back into showArticleDetail.
		presenter.loadArticleDetail(articleId, true, true);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void showArticleDetail(BusinessTypeArticleDetailEntity bean, boolean webDetail) {
		articleEntity = bean;
		// With null data nothing on screen changes, but articleEntity is still replaced, so
		// sharing then returns early.
		if (bean.getData() != null) {
			// When webDetail is false, only the like count and icon refresh, and the WebView and
			// rich text keep their current content.
			if (webDetail) {
				tvTitle.setText(StringUtil.nullToEmpty(bean.getData().getTitle()));
				tvTime.setText(StringUtil.nullToEmpty(bean.getData().getCreate_time()));
				webView.loadDataWithBaseURL(null, wrapHtml(StringUtil.nullToEmpty(bean.getData().getContent())), "text/html", "utf-8", null);
				/*让网页里面的图片自适应*/
				String html = StringUtil.nullToEmpty(bean.getData().getContent())
						.replaceAll("<img", "<img style='max-width:100% !important;height:auto;'")
						.replaceAll("\"", "'");
				LogUtil.logError("富文本", html);
				RichText.initCacheDir(this);
				RichTextConfig.RichTextConfigBuild build = RichText.fromHtml(html);
				// Any image that fails to load in tvMsg is drawn with R.mipmap.disable instead.
				build.errorImage((holder, config, textView) -> ContextCompat.getDrawable(this, R.mipmap.disable));
				// urlList holds every image URL in the text and index is the tapped one, so the
				// preview opens on that image.
				build.imageClick((urlList, index) -> {
					previewList.clear();
					for (String url : urlList) {/*组装预览图片集合*/
						previewList.add(new PreViewInfo(url));
					}
					ZoomMediaUtil.previewInfos(this, previewList, index);
				});
				build.into(tvMsg);
			}
			// The count is placed inside the label's parentheses, e.g. zan_num 12 shows as 有用(12).
			tv_zan.setText("有用(" + bean.getData().getZan_num() + ")");
			zanStatus = bean.getData().getIs_zan();
			ll_zan.setTag(zanStatus);
			iv_zan.setImageResource(zanStatus == 1 ? R.mipmap.icon_zan_select : R.mipmap.icon_zan);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_business_type_article_detail;
	}
}
