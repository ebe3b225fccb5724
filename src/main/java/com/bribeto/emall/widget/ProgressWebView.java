/*
 * A WebView that offers to save any image the user long-presses to the device gallery. A long
 * press on an image stores its URL in imageUrl and opens a bottom popup; choosing save asks for
 * storage permission through AndPermission, and only when it is granted does SaveBitmapTask
 * download that URL off the main thread and hand the bitmap to CommUtil. While the popup shows,
 * the host activity's window is made half transparent, and onDismiss undoes this. The popup and
 * the rationale dialog are kept in fields so that onDetachedFromWindow can close whichever is
 * still open.
 */
package com.bribeto.emall.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bribeto.emall.R;
import com.bribeto.emall.utils.CommUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProgressWebView extends WebView implements PopupWindow.OnDismissListener {

    private WebViewProgressBar progressBar;
    private PopupWindow popupWindow;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The progress bar is added as a child of the WebView itself and starts hidden; nothing in
        // this class changes its visibility afterwards.
        progressBar = new WebViewProgressBar(context);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(View.GONE);
        addView(progressBar);

        // Besides configuring settings, this call also installs the long-press listener, so every
        // instance gets the image-save behaviour.
        initWebSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置编码格式为utf8，告别乱码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置WebView是否可以访问文件系统上的文件
        webSettings.setAllowFileAccess(true);
        // 缩放
        webSettings.setSupportZoom(true);
        // 是否使用内置的缩放机制
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit it in the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //是否显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //不加载网络图片
        webSettings.setBlockNetworkImage(true);
        setupLongClickListener();

    }

    private void setupLongClickListener() {
        // Only IMAGE_TYPE hits open the popup. Any other known type still returns true, so the
        // long press counts as handled without showing anything, while a null result or
        // UNKNOWN_TYPE returns false and leaves the event to default handling.
        setOnLongClickListener((View v) -> {
            WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
            if (hitTestResult == null) {
                return false;
            }

            int type = hitTestResult.getType();

            if (type == HitTestResult.UNKNOWN_TYPE) {
                return false;
            }
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                // For IMAGE_TYPE, getExtra holds the image's URL. It overwrites any earlier value,
                // so a save always uses the most recently long-pressed image.
                imageUrl = hitTestResult.getExtra();
                showPopupWindow(v);
            }

            return true;
        });
    }


    /**
     * A popup already on screen blocks a second one; after a dismissal, each long press inflates
     * and builds a fresh popup.
     */
    private void showPopupWindow(View view) {
        // 判断是否处于显示中
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        //利用layoutInflater获得View
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_list_window, null);

        //初始化PopupWindow
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);

        //设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Anchored at the bottom of the window that holds the WebView and spanning its full width.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(this);
        // onDismiss restores the alpha that is set just below, so the 0.5 transparency lasts
        // exactly as long as the popup.
        setOnPopupViewClick(popupView);
        setBackgroundAlpha(0.5f);


    }

    /**
     * Names the saved image after the current time to the second, in the pattern yyyy-MM-dd
     * HH:mm:ss.
     */
    private String getBitmapName() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        return formatter.format(date);
    }

    /**
     * 设置PopView中的事件监听
     */
    private void setOnPopupViewClick(View view) {
        TextView content = view.findViewById(R.id.tv_content);
        TextView save = view.findViewById(R.id.friend_circle);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        // The shared popup layout is adapted here: its content line is hidden and its middle entry
        // is relabelled as the save-photo action.
        content.setVisibility(GONE);
        save.setText("保存照片");

        //保存图片
        save.setOnClickListener((View clickedView) -> {
            // The popup is dismissed before the permission request, so the window alpha is back to
            // 1 before any permission prompt or rationale dialog appears.
            popupWindow.dismiss();
            requestPermission();

        });

        //关闭弹窗
        cancel.setOnClickListener((View clickedView) -> popupWindow.dismiss());
    }


    private Dialog dialog;

    @Override
    protected void onDetachedFromWindow() {
        // Closes the popup and the rationale dialog when the view leaves its window, and clears
        // both fields so the next long press builds a new popup.
        super.onDetachedFromWindow();
        if (popupWindow != null) {
            if (popupWindow.isShowing())
                popupWindow.dismiss();
            popupWindow = null;
        }

        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }

    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }


    // 设置屏幕透明度0.0-1.0  1表示完全不透明
    public void setBackgroundAlpha(float bgAlpha) {
        // 调节透明度
        WindowManager.LayoutParams layoutParams = ((Activity) getContext()).getWindow().getAttributes();

        // The view's context must be an Activity, or each cast here throws ClassCastException.
        // Only exactly 1 clears FLAG_DIM_BEHIND; any other value, such as the popup's 0.5, adds
        // it, so whatever lies behind the window is dimmed as well.
        layoutParams.alpha = bgAlpha;
        if (bgAlpha == 1) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) getContext()).getWindow().setAttributes(layoutParams);
    }

    /**
     * Written by the long-press handler and read by the permission callback when it starts a
     * download.
     */
    private String imageUrl;

    /**
     * Downloads the image in the background and saves it on the main thread. As an inner class, it
     * keeps a reference to this view until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private class SaveBitmapTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            // TextUtils.isEmpty treats null as empty too, so a missing URL gives a null result and
            // nothing is saved.
            if (!TextUtils.isEmpty(strings[0])) {
                try {
                    return downloadBitmap(strings[0]);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap, from a failed download or from data the decoder can't read, is
            // dropped without any message to the user.
            if (bitmap != null) {
                // The file name is taken from getBitmapName at the moment saving starts, not when
                // the download began.
                CommUtil.getInstance().saveImageToGallery(new WeakReference<>((Activity) getContext()), bitmap, getBitmapName());
            }
        }

        private Bitmap downloadBitmap(String url) {
            Bitmap bitmap = null;
            HttpURLConnection conn = null;
            try {
                // A string that java.net.URL can't parse throws here and is caught below, so the
                // method returns null.
                conn = (HttpURLConnection) new URL(url).openConnection();
                // The request gives up after 5 seconds trying to connect, or after 10 seconds
                // waiting on any single read.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                bitmap = BitmapFactory.decodeStream(conn.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    // Runs on success and on failure alike, releasing the connection once decoding
                    // has consumed the stream.
                    conn.disconnect();
                }
            }
            return bitmap;
        }
    }

    private void requestPermission() {
        // Request code 100 ties this request to the checks in permissionListener; both callbacks
        // ignore any other code.
        Request request = AndPermission.with(getContext());
        request.requestCode(100);
        request.permission(Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    /**
     * Runs when AndPermission asks for a rationale. The dialog goes into the shared field so that
     * onDetachedFromWindow can close it.
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        // 这里使用自定义Dialog
        dialog = new Dialog(getContext(), R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert, null);
        ViewGroup.LayoutParams dlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(dialogView, dlp);
        // A 50-pixel horizontal padding on the decor view keeps the full-width dialog away from
        // the screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView dialog_title = dialogView.findViewById(R.id.title);
        TextView text_content = dialogView.findViewById(R.id.text_content);
        TextView btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        TextView btn_ensure = dialogView.findViewById(R.id.btn_ensure);
        dialog_title.setText("友情提示");
        text_content.setText("您已拒绝过SD卡权限，SD卡权限无法保存图片");
        btn_cancel.setText("取消");
        btn_ensure.setText("去授权");

        // Cancel ends the request through rationale.cancel(), while the confirm button calls
        // rationale.resume() so that AndPermission asks again.
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            rationale.cancel();
        });
        btn_ensure.setOnClickListener(view -> {
            dialog.dismiss();
            // 如果用户继续：
            rationale.resume();
        });
    };
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 100) {
                // imageUrl is read at grant time, so the image downloaded is whichever one was
                // long-pressed last.
                new SaveBitmapTask().execute(imageUrl);
            }
        }

        // hasAlwaysDeniedPermission separates a permanent refusal, which gets a toast pointing to
        // system settings, from an ordinary refusal, which gets a plain failure toast.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {

                // 是否有不再提示并拒绝的权限。
                if (AndPermission.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                    Toast.makeText(getContext(), "读取SD卡权限获取失败，请打开系统设置开启权限", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "读取SD卡权限获取失败", Toast.LENGTH_SHORT).show();

                }

            }
        }
    };
}
