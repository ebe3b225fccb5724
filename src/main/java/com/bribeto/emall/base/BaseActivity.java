/*
 * Base screen for the app's activities: it inflates the subclass layout, wires the optional
 * toolbar views, and then hands control to initViews and initData. It also checks the clipboard
 * for a goods keyword when a debug flag is on. On resume it reads the clipboard text and passes it
 * to saveSearchKeyword, which asks BaseActivityPresenter whether the goods exist. The presenter
 * answers through the anonymous BaseActivityView, which opens either the goods dialog or the
 * search dialog. Buttons in the goods dialog go through handleGoodsAction and can lead back to the
 * presenter for share info. Progress HUD, skeleton, status-bar and keyboard helpers are shared by
 * all subclasses.
 */
package com.bribeto.emall.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.presenter.BaseActivityPresenter;
import com.bribeto.emall.base.presenter.BaseActivityView;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;
import com.bribeto.emall.module.shoppingGuide.BindInvitationCodeActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsShareActivity;
import com.bribeto.emall.module.shoppingGuide.SearchResultActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.AppManager;
import com.bribeto.emall.utils.CenterAlignImageSpan;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.DialogUtil;
import com.bribeto.emall.utils.DispUtility;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.PddUtils;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.ProgressHUD;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * Subclasses supply the layout and the two init hooks; everything else here is reusable plumbing
 * that runs around them in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate before the layout is inflated, so subclasses can use it from
     * initViews onward.
     */
    public Context context;
    private View rootView;
    /**
     * Assigned only after initViews returns, so the showProgress family, which dereferences it,
     * must be called from initData or later.
     */
    public WeakReference<Context> contextRef;
    public Toolbar toolbar;

    public TextView titleTextView;
    public TextView rightTextView;
    private ProgressHUD progressHud;

    private SkeletonScreen skeletonScreen;


    public Toolbar getToolbar() {
        return toolbar;
    }

    private ClipboardManager clipboardManager;

    private Unbinder unbinder;
    private CustomDialogUtil searchDialog;
    private CustomDialogUtil goodsDialog;

    /**
     * Holds the most recently posted clipboard read so onDestroy can remove it from the decor view
     * queue if it has not run yet.
     */
    private Runnable clipboardRunnable;

    /**
     * Stays null unless listenClipboardChanges ran, which onDestroy relies on to decide whether
     * there is anything to unregister.
     */
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    // 是否启用剪贴板检查
    private boolean clipboardCheckEnabled = true;

    /**
     * Created in onCreate after initViews, so anything that calls saveSearchKeyword or the goods
     * dialogs before that point would find it null.
     */
    private BaseActivityPresenter presenter;

    /**
     * Called once in onCreate. Its layout is inflated with no parent and becomes the whole content
     * view.
     */
    protected abstract int getLayoutId();

    /**
     * Runs after ButterKnife binding and toolbar setup, so bound views and toolbar fields are
     * ready, but contextRef and presenter are not yet set.
     */
    protected abstract void initViews();

    /**
     * Last step of onCreate, after the presenter exists.
     */
    protected abstract void initData();

    public View getRootView() {
        return rootView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The root is kept so getRootView and showSkeleton can reach the whole layout.
        rootView = View.inflate(context, getLayoutId(), null);
        setContentView(rootView);

        //注册初始化
        unbinder = ButterKnife.bind(this);
        // These three ids are optional in a layout; when absent the fields stay null, and each
        // helper that uses them checks for null first.
        toolbar = rootView.findViewById(R.id.toolbar);
        titleTextView = rootView.findViewById(R.id.title_text_view);
        rightTextView = rootView.findViewById(R.id.right_text_view);
        if (toolbar != null) {
            setupToolbar(toolbar);
        }
        // Called after the toolbar fields are filled but before contextRef, the clipboard manager
        // and the presenter are set up.
        initViews();
        contextRef = new WeakReference<>(this);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // 当 Android 版本 小于或等于 Android 9 （API 28）的时候才监听剪贴板
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Constants.isDebug) {
            // Below API 29 the listener keeps lastClipText current, and onResume only reads that
            // field instead of querying the clipboard.
            listenClipboardChanges();
        }

        // The presenter reports back through these callbacks: an existing goods item opens the
        // goods dialog, and a keyword with no match opens the search dialog.
        presenter = new BaseActivityPresenter(this, new BaseActivityView() {
            @Override
            public void onGoodsExists(DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods) {
                showGoodsDialog(goods);
            }

            @Override
            public void onGoodsNotExist(String keyword) {
                showSearchDialog(keyword);
            }

            @Override
            public void onShareInfoLoaded(DaoGouPddGoodsShareEntity entity, int shareType, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods) {
                // shareType 1 comes from the share button and opens the QR share screen; 2 comes
                // from the buy button and opens the authorisation link. Any other value, or a null
                // data object, does nothing.
                if (entity.getData() != null) {
                    switch (shareType) {
                        case 1: // 二维码分享
                            Intent intent1 = new Intent(BaseActivity.this, GoodsShareActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("goods", goods);
                            intent1.putExtra("bundle", bundle);
                            intent1.putExtra("share_txt", entity.getData().getShare_txt());
                            intent1.putExtra("share_code", entity.getData().getYqm());
                            intent1.putExtra("ewm", entity.getData().getEwm());
                            startActivity(intent1);
                            break;

                        case 2: // 授权跳转
                            // If the named app package is installed, its schema_url is opened
                            // directly; otherwise the short_url is loaded in the in-app
                            // WebActivity.
                            if (CommUtil.getInstance().isPackageInstalled(BaseActivity.this, "com.xunmeng.pinduoduo")) {
                                PddUtils.openByScheme(BaseActivity.this, entity.getData().getSchema_url());
                            } else {
                                Intent intent = new Intent(BaseActivity.this, WebActivity.class);
                                intent.putExtra("TITLE_H5", "授权登录");
                                intent.putExtra("URL_H5", entity.getData().getShort_url());
                                startActivity(intent);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onGoodsRetry(int shareType, String goodsId, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods) {
                //如果已经打开弹窗，则销毁
                if (goodsDialog != null && goodsDialog.getDialog().isShowing()) {
                    // The open goods dialog is closed before share info is requested again, so the
                    // result opens the next screen without the dialog still on top.
                    goodsDialog.getDialog().dismiss();
                }
                //去调用获取分享的信息接口
                presenter.loadShareInfo(goodsId, shareType, goods);
            }
        });
        // Subclass data loading comes last, so it can rely on contextRef, the clipboard manager
        // and the presenter all being set.
        initData();
    }

    /**
     * Calls callback exactly once, on the UI thread, with the first clip item's text, or with an
     * empty string when there is no clip, no item or no text.
     */
    public void readClipboardAsync(@NonNull final Activity activity, final Function callback) {
        // The reference is kept in a field so a pending read can be cancelled in onDestroy; each
        // call replaces the previous reference.
        clipboardRunnable = () -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

            // Every branch ends in callback.onResult, so the caller never waits on a missing
            // answer.
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() >= 1) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item == null) {
                        callback.onResult("");
                        return;
                    }
                    CharSequence text = item.getText();
                    if (TextUtils.isEmpty(text)) {
                        callback.onResult("");
                    } else {
                        callback.onResult(text.toString());
                    }
                } else {
                    callback.onResult("");
                }
            } else {
                callback.onResult("");
            }
        };
        // 投递到 DecorView 的消息队列中再读取
        activity.getWindow().getDecorView().post(clipboardRunnable);
    }


    /**
     * Lets a subclass turn off the onResume clipboard check. It has to be set before onResume runs
     * to affect that resume.
     */
    public void setClipboardCheckEnabled(boolean enabled) {
        this.clipboardCheckEnabled = enabled;
    }

    /**
     * Does nothing when no view has focus or the focused view has no window token.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is called again inside, so the checks and the hide all act on whatever
        // holds focus at that moment.
        if (inputMethodManager != null && inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Both the per-screen switch and the debug constant must be true for the clipboard to be
        // checked.
        if (clipboardCheckEnabled && Constants.isDebug) {
            // From Android 10 the platform only lets the app with input focus read the clipboard.
            // On newer versions the read is therefore posted to the decor view queue rather than
            // done directly in onResume.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                //如果Android 10版本以下则使用监听器记录的剪贴板内容
                saveSearchKeyword(lastClipText);
            } else {
                //如果是Android 10及以上，则延迟读取剪贴板
                readClipboardAsync(this, text -> {
                    // The async result is stored too, so the dismiss listeners on either dialog
                    // can clear it the same way as on older versions.
                    lastClipText = text;
                    saveSearchKeyword(lastClipText);
                });
            }
        }
    }

    /**
     * 回调接口
     */
    public interface Function {
        /**
         * Receives an empty string when there is nothing to read, never null from
         * readClipboardAsync.
         */
        void onResult(String result);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is examined, so a drag that begins inside a field and leaves
        // it does not close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // When the focused view is not an EditText this is false, so the keyboard is left
            // alone.
            if (isTouchOutsideEditText(v, ev)) {
                clearFocusAndHideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so closing the keyboard never swallows the touch that
        // caused it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 软键盘始终隐藏
     */
    public void setSoftInputAdjustResize() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * A zero rightBgResId means text mode. Any other value only sets the background, and rightTxt
     * is ignored; for example (true, "Save", 0) shows "Save". Does nothing if the layout has no
     * right_text_view.
     */
    public BaseActivity configureRightView(boolean showRightView, String rightTxt, int rightBgResId) {
        if (showRightView) {
            if (rightTextView != null) {
                rightTextView.setVisibility(View.VISIBLE);
                // In background mode the existing text is not cleared.
                if (rightBgResId == 0) {
                    rightTextView.setText(rightTxt);
                } else {
                    rightTextView.setBackgroundResource(rightBgResId);
                }
            }
        } else if (rightTextView != null) {
            // 不显示
            rightTextView.setVisibility(View.GONE);
        }
        // Returns this so calls can be chained.
        return this;
    }

    public void setRightClickListener(View.OnClickListener listener) {
        if (rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        } else {
            new IllegalStateException("right textView is null");
        }
    }

    /**
     * The title goes into the layout's own title view. The action bar title is cleared so the
     * toolbar does not draw a second title.
     */
    public void setToolbarTitle(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
        setTitle("");
    }

    public View inflateView(Context context, int resource) {
        return LayoutInflater.from(context).inflate(resource, null);
    }

    /**
     * 使用捕获的视图替代findViewByID
     */
    public <T extends View> T findView(View view, @IdRes int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the result is
        // assigned.
        return (T) view.findViewById(id);
    }

    /**
     * Toolbar必须通过setSupportActionBar(Toolbar)将Toolbar设置为app bar
     */
    public void setupToolbar(Toolbar toolbar) {
        // After this the toolbar acts as the action bar, so taps on its navigation icon reach
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        // The default up arrow is disabled and replaced by the custom back icon on the next line,
        // so the icon is the one from the drawable.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back_white);
    }

    /**
     * Only one of the two clipboard dialogs is kept showing: any open goods or search dialog is
     * dismissed and dropped first.
     */
    public void showSearchDialog(String keyword) {
        // 先销毁已显示的 goodsDialog
        if (goodsDialog != null && goodsDialog.getDialog().isShowing()) {
            goodsDialog.getDialog().dismiss();
            goodsDialog = null;
        }
        // A search dialog that was already dismissed is not nulled here, but the field is
        // reassigned just below anyway.
        if (searchDialog != null && searchDialog.getDialog().isShowing()) {
            searchDialog.getDialog().dismiss();
            searchDialog = null;
        }

        searchDialog = CustomDialogUtil.getInstance();
        searchDialog.show(BaseActivity.this, R.layout.view_daogou_dialog_search_title, "showDaoGouHasGoodsSearchDialog", false);

        View dialogView = searchDialog.getContentView();
        TextView tvDialogTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        // The keyword is shown as the dialog title, so the user sees the exact text that will be
        // searched.
        tvDialogTitle.setText(keyword);

        //设置触发方式
        View.OnClickListener onclickView = clickedView -> {
            // Both buttons dismiss the dialog first, which also fires the dismiss listener that
            // clears lastClipText.
            switch (clickedView.getId()) {
                //点击取消
                case R.id.tv_dialog_cancel:
                    searchDialog.getDialog().dismiss();
                    break;

                //点击确定
                case R.id.tv_dialog_ok:
                    searchDialog.getDialog().dismiss();

                    // 跳转到搜索结果页面
                    Intent searchIntent = new Intent(BaseActivity.this, SearchResultActivity.class);
                    // The keyword captured when the dialog was built is sent, not the current
                    // lastClipText, which the dismiss has just cleared.
                    searchIntent.putExtra("keyWord", keyword);
                    startActivity(searchIntent);
                    break;
            }
        };
        // Both views must exist in view_daogou_dialog_search_title, or these calls throw.
        dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(onclickView);
        dialogView.findViewById(R.id.tv_dialog_ok).setOnClickListener(onclickView);

        // 在弹窗关闭的时候，清空原有的值
        searchDialog.getDialog().setOnDismissListener(dialog -> lastClipText = "");
    }

    /**
     * Called from dispatchTouchEvent with the token of the focused EditText; a null token skips
     * both the focus clear and the hide.
     */
    private void clearFocusAndHideKeyboard(IBinder binder) {
        if (binder != null) {
            getCurrentFocus().clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Gives true only when the focused view is an EditText and the touch lies outside its window
     * rectangle. Any other focused view gives false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            // getLocationInWindow puts the view's top-left corner in window coordinates, which is
            // the space the activity-level event coordinates use.
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For a
            // field at left 100 with width 200, x = 100 and x = 300 are outside, while x = 150 is
            // inside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources resets a non-default font scale, so calling it here applies that reset when
        // the system scale changes at runtime.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    // 系统字体过大应对方案
    @Override
    public Resources getResources() {
        // Text sizes ignore the system font-size setting: any scale other than 1 is forced back to
        // 1 on the live Resources before they are returned.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) { //非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;  //设置默认
            // updateConfiguration changes the shared Resources object itself, so every later
            // lookup through it uses scale 1.
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            // densityDpi is taken from DispUtility after the resources update, so it only reaches
            // the configuration passed to createConfigurationContext.
            newConfig.densityDpi = DispUtility.getDisplayDensity();   //设置默认densityDpi
            createConfigurationContext(newConfig);
        }
        // The same Resources object is returned whether or not it was changed.
        return res;
    }

    /**
     * AppManager is given only a weak reference, so registering an activity does not keep it
     * alive.
     */
    public void addActivity(Activity activity) {
        AppManager.getInstance().addActivity(new WeakReference<Activity>(activity));
    }

    public void finishActivity(Class<?> cls) {
        AppManager.getInstance().finishActivity(cls);
    }

    /**
     * The home item comes from the toolbar navigation icon set in setupToolbar and closes the
     * screen. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step checks its resource for null, because onCreate may not have created
        // all of them, for example the clipboard listener.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 移除剪贴板监听
        if (clipboardManager != null && clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        // Removes a clipboard read that was posted but has not run yet, so its callback does not
        // fire after the activity is gone.
        if (clipboardRunnable != null) {
            getWindow().getDecorView().removeCallbacks(clipboardRunnable);
        }
        // The presenter is told the view is going away so its pending results can be dropped.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (progressHud != null) {
            progressHud.dismiss();
        }
        progressHud = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * skeletonScreen is set only by showSkeleton, so this must follow a showSkeleton call.
     */
    public void hideSkeleton() {
        skeletonScreen.hide();
    }

    public void showSkeleton(@LayoutRes int layoutId) {
        // The skeleton layout covers the whole root view with a shimmer in shimmerColor at a 10
        // degree angle over a 1000 ms cycle.
        ViewSkeletonScreen.Builder builder = Skeleton.bind(getRootView());
        builder.load(layoutId);
        builder.color(R.color.shimmerColor);
        builder.angle(10);
        builder.duration(1000);
        // Each call replaces the stored screen, so hideSkeleton only hides the most recent one.
        skeletonScreen = builder.show();
    }

    public void setStatusBarStyle() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)   // 设置状态栏颜色
                .statusBarDarkFont(true)             // 状态栏字体深色
                .init();
    }

    /**
     * Lets the layout draw under a transparent status bar. Screens whose header image reaches the
     * top call it from getLayoutId, before setContentView.
     */
    public void setupWindow() {
        // The system-bar background flag must be set for setStatusBarColor to take effect. The
        // layout flags let content start under the transparent bar.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void setStatusBarFitsSystemWindows() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimaryDark)   // 设置状态栏颜色
                .statusBarDarkFont(true)                  // 状态栏字体深色
                .fitsSystemWindows(true)                  // 使用顶部预留状态栏空间
                .init();
    }

    public void setStatusBarTransparentWidthTitleView(View view) {
        //这里注意，因为需要找到界面中的title_bar，所以需要传递这个View
        ImmersionBar.with(this)
                .titleBar(view)                     // 把界面中的title_bar设置下下移空间
                .statusBarColor(R.color.white)    // 设置状态栏颜色
                .statusBarDarkFont(true, 0.2f)      // 状态栏字体深色
                .init();
    }

    /**
     * The keyword is dropped if it is empty, the same as the last one saved, or shorter than 4
     * characters. For example "abc" is skipped and "abcd" is saved and sent to the presenter.
     */
    public void saveSearchKeyword(String keyword) {
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        // Only one previous keyword is remembered, so copying A, then B, then A again searches A
        // twice.
        if (hasSearched(keyword)) {
            return;
        }
        // The stored-value check runs before the length check, so a short keyword is never saved
        // and never blocks a later one.
        if (keyword.length() < 4) {
            return;
        }
        // The keyword is saved before the presenter call, so a failed check is not retried for the
        // same text.
        MyApplication.userPrefs.edit().putString("daoGouSearch", keyword).apply();

        //请求接口查询商品
        presenter.checkGoodsExist(keyword);
    }

    // 如果已经搜索过了，不要重新搜索
    public boolean hasSearched(String keyword) {
        // The single remembered keyword lives in the user preferences under daoGouSearch,
        // defaulting to an empty string.
        String daoGouSearchStr = MyApplication.userPrefs.getString("daoGouSearch", "");
        LogUtil.logInfo("是否搜索过", daoGouSearchStr.trim());
        LogUtil.logInfo("是否搜索过", keyword.trim());
        // Both sides are trimmed, so " abcd " and "abcd" count as the same search; keyword must
        // not be null.
        boolean isSearched = daoGouSearchStr.trim().equals(keyword.trim());
        LogUtil.logInfo("是否搜索过", isSearched + "");
        return isSearched;
    }

    /**
     * Builds a centred message that is screen-wide and 200 dp tall, for use as an empty or error
     * view in a list.
     */
    public View createMessageView(String text) {
        TextView view = new TextView(this);
        view.setWidth(JUtils.getScreenWidth());
        view.setHeight(JUtils.dpToPx(200.0F));
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /**
     * Same as createMessageView but sized to the full screen height.
     */
    public View createFullMessageView(String text) {
        TextView view = new TextView(this);
        view.setWidth(JUtils.getScreenWidth());
        view.setHeight(JUtils.getScreenHeight());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    // 最近一次读取的剪贴板内容
    private String lastClipText = "";

    /**
     * Registered only from onCreate, below API 29 with the debug flag on. Each clipboard change
     * overwrites lastClipText, and onResume reads that value.
     */
    private void listenClipboardChanges() {
        // 通过前台获取剪贴板的内容
        clipListener = () -> {
            // 判断剪贴板是否有内容
            if (clipboardManager.hasPrimaryClip()
                    && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                // A change that leaves no items keeps the previous text; a non-text item sets it
                // to an empty string.
                lastClipText = getClipboardText();
                LogUtil.logInfo("TAG", "复制、剪切的内容为：" + lastClipText);
            }
        };
        // 注册监听器
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }


    /**
     * A showing HUD is reused and its message cleared. When the HUD is missing or no longer
     * showing, a new one is created with the given cancel flag.
     */
    public void showProgress(boolean canceble) {
        // Returns quietly once the weak reference is cleared; before onCreate sets contextRef this
        // would throw.
        if (contextRef.get() == null) {
            return;
        }
        if (progressHud == null) {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(this, "", canceble);
        } else {
            // The reused HUD keeps whatever cancel setting it was created with; canceble only
            // applies to newly created ones.
            if (progressHud.isShowing()) {
                progressHud.setMessage("");
            } else {
                // A dismissed HUD is not reused; a fresh one replaces the field.
                progressHud = (ProgressHUD) DialogUtil.createProgressDialog(this, "", canceble);
            }
        }
    }

    public void showProgressWithText(String msg) {
        if (contextRef.get() == null) return;
        if (progressHud == null) {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(this, msg);
        } else {
            if (progressHud.isShowing()) {
                progressHud.setMessage(msg);
            } else {
                progressHud = (ProgressHUD) DialogUtil.createProgressDialog(this, msg);
            }
        }
    }

    public void showDefaultProgress() {
        if (contextRef.get() == null) return;
        if (progressHud == null) {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(this, "");
        } else {
            if (progressHud.isShowing()) {
                progressHud.setMessage("");
            } else {
                progressHud = (ProgressHUD) DialogUtil.createProgressDialog(this, "");
            }
        }
    }

    /**
     * Only dismisses the HUD. The object is kept, so a later show call creates a new one because
     * isShowing is false.
     */
    public void dismissProgress() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    /**
     * Same extraction rules as readClipboardAsync, but synchronous and through the manager fetched
     * in onCreate. It returns an empty string before onCreate or when nothing is readable.
     */
    public String getClipboardText() {
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData == null || clipData.getItemCount() < 1) {
                return "";
            } else {
                // Only the first item of a multi-item clip is read.
                ClipData.Item item = clipData.getItemAt(0);
                if (item == null) {
                    return "";
                }
                CharSequence text = item.getText();
                if (TextUtils.isEmpty(text)) {
                    return "";
                } else {
                    return text.toString();
                }
            }
        }
        return "";
    }

    /**
     * Fills the goods result dialog from the presenter's goods entry. The buttons then route
     * through handleGoodsAction with the entry's show_type.
     */
    public void showGoodsDialog(DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods) {
        // 先销毁已显示的 goodsDialog
        if (goodsDialog != null && goodsDialog.getDialog().isShowing()) {
            goodsDialog.getDialog().dismiss();
            goodsDialog = null;
        }
        // 先销毁已显示的 searchDialog
        if (searchDialog != null && searchDialog.getDialog().isShowing()) {
            searchDialog.getDialog().dismiss();
            searchDialog = null;
        }

        // Built only after both dialog fields are cleared, so at most one of the two dialogs is
        // left showing.
        goodsDialog = CustomDialogUtil.getInstance();
        goodsDialog.show(BaseActivity.this, R.layout.view_daogou_dialog_goods_search_result, "showDaoGouHasGoodsSearchDialog", false);

        View dialogView = goodsDialog.getContentView();

        //商品图片
        ImageView imgGoods = dialogView.findViewById(R.id.img_goods);
        // The product image is loaded asynchronously and may appear after the dialog is already
        // visible.
        Glide.with(this).load(goods.getGoods_img()).into(imgGoods);

        // 获取到文本标题控件
        TextView goodsTitle = dialogView.findViewById(R.id.tv_goods_title);

        // 处理图标
        final SpannableString logoSpannable = new SpannableString("logo");
        // 通过 Glide 下载图片并处理
        RequestBuilder<Drawable> asDrawable = Glide.with(this)
                .load(goods.getPlatform_img())
                .error(R.drawable.ic_image);

        // The title is written only in onResourceReady, so it stays empty until the platform icon
        // arrives.
        asDrawable.diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The icon is drawn as a 15 dp square, whatever the downloaded image size is.
                resource.setBounds(0, 0, JUtils.dpToPx(15.0F), JUtils.dpToPx(15.0F));
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(resource);
                // The span covers all 4 characters of "logo", so the placeholder word is replaced
                // by the icon and never shown as text.
                logoSpannable.setSpan(imageSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // 设置 TextView 的行距和内容
                goodsTitle.setLineSpacing(12f, 1f); // 设置行间距
                // setText and then append yields the icon, a space and the goods name.
                goodsTitle.setText(logoSpannable);
                goodsTitle.append(" ");  // 在图片后添加空格
                goodsTitle.append(goods.getGoods_name()); // 添加文本
            }
        });

        //拼多多商品展示
        dialogView.findViewById(R.id.ll_coupon).setVisibility(goods.getHas_coupon() == 1 ? View.VISIBLE : View.GONE);

        //拼多多商品展示 售价 end_price
        ((TextView) dialogView.findViewById(R.id.tv_end_price)).setText("¥".concat(goods.getEnd_price()));

        //拼多多商品展示 底价
        dialogView.findViewById(R.id.tv_coupon).setVisibility(goods.getHas_coupon() == 1 ? View.VISIBLE : View.GONE);
        ((TextView) dialogView.findViewById(R.id.tv_coupon)).setText("¥".concat(goods.getGoods_price()));
        //中间划一条线
        ((TextView) dialogView.findViewById(R.id.tv_coupon)).setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        //赚多少钱
        if (CommUtil.getInstance().isLogin()) {
            ((TextView) dialogView.findViewById(R.id.tv_zhuan)).setText("¥".concat(goods.getZhuan_info().getShow_txt()));
        } else {
            ((TextView) dialogView.findViewById(R.id.tv_zhuan)).setText(goods.getZhuan_info().getShow_txt());
        }

        //优惠券金额
        dialogView.findViewById(R.id.ll_coupon_yuan).setVisibility(goods.getHas_coupon() == 1 ? View.VISIBLE : View.GONE);
        // The coupon amount is read only when has_coupon is 1. The same flag also controls the
        // coupon row and the struck-through original price above.
        if (goods.getHas_coupon() == 1) {
            ((TextView) dialogView.findViewById(R.id.tv_coupon_yuan)).setText(goods.getCoupon_money().concat("元"));
        }

        // Logged-in users see earning-style labels and the money and next views; logged-out users
        // see plain share and buy labels with those views hidden.
        if (CommUtil.getInstance().isLogin()) {
            ((TextView) dialogView.findViewById(R.id.tv_right)).setText("分享赚");
            ((TextView) dialogView.findViewById(R.id.tv_left)).setText("自购省");
        } else {
            ((TextView) dialogView.findViewById(R.id.tv_right)).setText("分享");
            ((TextView) dialogView.findViewById(R.id.tv_left)).setText("自购");
        }
        // tv_left_money is shown when logged in but only gets text in the branch for show types
        // other than 0 and 2.
        dialogView.findViewById(R.id.tv_left_money).setVisibility(CommUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);

        dialogView.findViewById(R.id.iv_next).setVisibility(CommUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);

        //修改分享赚按钮内容
        if (goods.getZhuan_info().getShow_type() == 0 || goods.getZhuan_info().getShow_type() == 2) {
            // For show types 0 and 2 the raw show text is used without a unit, and only when
            // logged in.
            if (CommUtil.getInstance().isLogin()) {
                ((TextView) dialogView.findViewById(R.id.iv_next)).setText(goods.getZhuan_info().getShow_txt());
            }
        } else {
            ((TextView) dialogView.findViewById(R.id.iv_next)).setText(goods.getZhuan_info().getShow_txt().concat("元"));

            //计算 自购省
            float coupon_money = 0;
            // Both amounts default to 0 when the string is empty, so a goods entry with no coupon
            // still gets a saving equal to the earnings.
            float show_txt = 0;
            if (!StringUtil.isEmpty(goods.getCoupon_money())) {
                coupon_money = Float.parseFloat(goods.getCoupon_money());
            }
            if (goods.getZhuan_info() != null && !StringUtil.isEmpty(goods.getZhuan_info().getShow_txt())) {
                show_txt = Float.parseFloat(goods.getZhuan_info().getShow_txt());
            }

            // The float sum is widened to double before rounding. For earnings "1.2" and coupon
            // "3" the sum is 4.2f, which rounds to 4.20 at two places and prints as "4.2元".
            BigDecimal bigDecimal = new BigDecimal(show_txt + coupon_money);
            // ROUND_HALF_UP at scale 2 and then back to float, so String.valueOf drops trailing
            // zeros, as in 4.20 becoming "4.2".
            float ziGouShengJine = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (CommUtil.getInstance().isLogin()) {
                ((TextView) dialogView.findViewById(R.id.tv_left_money)).setText(String.valueOf(ziGouShengJine).concat("元"));
            }
        }
        // Read once and captured by both button listeners, so their actions follow the show type
        // at build time.
        int showType = goods.getZhuan_info().getShow_type();

        //详情 查看详情
        dialogView.findViewById(R.id.tv_detail).setOnClickListener(view -> {
            Intent intent = new Intent(BaseActivity.this, GoodsDetailActivity.class);
            intent.putExtra("id", goods.getGoods_id());
            startActivity(intent);
            goodsDialog.getDialog().dismiss();
        });

        //分享
        dialogView.findViewById(R.id.btn_share).setOnClickListener(view -> handleGoodsAction(1, showType, goods));

        //自购
        dialogView.findViewById(R.id.btn_buy).setOnClickListener(view -> handleGoodsAction(2, showType, goods));

        //关闭弹窗
        dialogView.findViewById(R.id.iv_close).setOnClickListener(view -> goodsDialog.getDialog().dismiss());

        // 在弹窗关闭的时候，清空原有的值
        goodsDialog.getDialog().setOnDismissListener(dialog -> lastClipText = "");
    }

    /**
     * shareType is 1 from the share button and 2 from the buy button; showType picks the action.
     * Type 2 goes to login, 3 to authorisation, 4 back to the presenter, 5 to invitation-code
     * binding and 1 to loading share info. Other values do nothing.
     */
    private void handleGoodsAction(int shareType, int showType, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods) {
        // Both the login and invitation-code routes pass the goods id and an isFrom marker so the
        // next screen can return to this goods item.
        if (showType == 2) {
            //跳转登录
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            intent.putExtra("daogou_goods_id", goods.getGoods_id());
            intent.putExtra("isFrom", "daogou_next_action_to_goods_detail");
            startActivity(intent);
            if (goodsDialog != null && goodsDialog.getDialog().isShowing()) {
                goodsDialog.getDialog().dismiss();
            }
        } else if (showType == 3) {
            //去授权
            CommUtil.getInstance().authTaobao(this, 1);
        } else if (showType == 4) {
            // The presenter decides what to do for type 4; its onGoodsRetry callback closes this
            // dialog and reloads the share info.
            presenter.handleGoodsError(shareType, goods.getGoods_id(), goods);
        } else if (showType == 5) {
            Intent intent = new Intent(BaseActivity.this, BindInvitationCodeActivity.class);
            intent.putExtra("daogou_goods_id", goods.getGoods_id());
            intent.putExtra("platform", goods.getPlatform());
            intent.putExtra("isFrom", "daogou_next_action_to_goods_detail");
            startActivity(intent);
            if (goodsDialog != null && goodsDialog.getDialog().isShowing()) {
                goodsDialog.getDialog().dismiss();
            }
        } else if (showType == 1) {
            //请求分享信息
            goodsDialog.getDialog().dismiss();
            // The dialog is dismissed first, and onShareInfoLoaded then opens the share or
            // authorisation screen using the same shareType.
            presenter.loadShareInfo(goods.getGoods_id(), shareType, goods);
        }
    }
}
