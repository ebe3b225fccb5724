/*
 * Checks whether a newer app version exists, offers it in a dialog, then downloads, verifies and
 * installs the APK. A caller gets the singleton, calls configure with the activity and version
 * data, optionally bindLifecycle, then checkUpdate. Confirming the dialog requests storage
 * permission; on success a cached APK is installed or a fresh one is downloaded on an AsyncTask.
 * The fields apkReady, hasNewVersion and forceUpdate carry state between these steps and the
 * resume callback, which keeps a forced update in front of the user. Installation picks a file
 * URI, a FileProvider URI or the unknown-sources settings screen by SDK level.
 */
package com.bribeto.emall.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.AppUtils;
import com.jude.utils.JUtils;
import com.bribeto.emall.MyApplication;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpdateAppUtil {
    private static UpdateAppUtil sInstance;
    /**
     * True once a file named apkFileName in the download cache has passed isApkValid; it decides
     * whether the permission callback and onResume install or download.
     */
    private boolean apkReady;
    private File downloadDir;
    private String updateContent;
    /**
     * Set by checkUpdate; onResume reads it, so a forced update only resurfaces after checkUpdate
     * has found a newer version.
     */
    private boolean hasNewVersion=false;
    /**
     * Only the value 1 is treated as a forced update: it hides the cancel option and makes
     * onResume and a permission refusal bring the dialog back.
     */
    private int forceUpdate=0;
    private String newVersion;
    private Activity activity;
    private UpdateLifecycleObserverAdapter lifecycleAdapter;
    ProgressDialog progressDialog;
    private String downloadUrl;
    private String apkFileName;
    /**
     * Lazily creates the single shared instance with a second null check inside the lock, so two
     * threads racing on first use still get one object.
     */
    public static UpdateAppUtil getInstance(){
        if (sInstance == null) {
            synchronized (UpdateAppUtil.class){
                if (sInstance==null){
                    sInstance=new UpdateAppUtil();
                }
            }
        }
        return  sInstance;
    }

    /**
     * Must run before checkUpdate, bindLifecycle or any install path, since all of them read
     * activity, newVersion and apkFileName set here.
     */
    public UpdateAppUtil configure(Activity activity,String newVersion,String downloadUrl,String updateContent,int forceUpdate){
        this.activity=activity;
        this.newVersion = newVersion;
        this.downloadUrl=downloadUrl;
        this.updateContent = updateContent;
        this.forceUpdate=forceUpdate;
        // Keeps the text after the last '/', e.g. "a/b/app.apk" gives "app.apk"; with no '/'
        // lastIndexOf is -1, so the whole string is used.
        this.apkFileName=downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        return sInstance;
    }

    public void checkUpdate() {
        // The stored value is the yyyyMMdd day on which the user last tapped cancel; an empty
        // default never equals today, so the dialog can show.
        String cancelDate = MyApplication.publicPrefs.getString("cancelUpdateApp", "");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        hasNewVersion = compareVersion(newVersion, JUtils.getVersionName()) > 0;
        // A non-forced update is skipped for the rest of the day it was cancelled; a forced one
        // ignores that date.
        if (hasNewVersion&&(forceUpdate==1||!cancelDate.equals(today))){
            downloadDir=new File(CommUtil.getInstance().getCacheFile(activity, "download").getAbsolutePath());
            // The || stops list() from being called on a path that is not a directory; an empty or
            // missing cache means nothing can be installed yet.
            if (!downloadDir.isDirectory()||downloadDir.list().length<=0){
                showUpdateDialog(true);
            }else {
                File[] files = downloadDir.listFiles();
                // Only a file whose name equals apkFileName counts; the first match settles
                // apkReady and ends the scan, other names leave it false.
                for (File file : files) {
                    String fileName = file.getName();
                    if (fileName.equals(apkFileName)) {
                        if (isApkValid(file)) {
                            apkReady=true;
                            showUpdateDialog(false);
                        }else{
                            apkReady=false;
                            KLog.d("apk", "安装包异常！");
                        }
                        break;
                    }else {
                        apkReady=false;
                    }
                }
                // Covers both "no matching file" and "matching file failed validation", so in
                // either case the user is offered a download.
                if (!apkReady){
                    showUpdateDialog(true);
                }
            }
        }
    }

    public UpdateAppUtil bindLifecycle(LifecycleOwner activityOrFragment) {
        if (activityOrFragment != null) {
            // Only onResume does work; it runs each time the owner resumes, e.g. after returning
            // from the permission or install screens.
            lifecycleAdapter = new UpdateLifecycleObserverAdapter(activityOrFragment, new UpdateLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) { }

                @Override
                public void onStop(LifecycleOwner owner) { }

                @Override
                public void onStart(LifecycleOwner owner) {
                }

                @Override
                public void onResume(LifecycleOwner owner) {
                    if (forceUpdate==1&&hasNewVersion){
                        // Without a valid APK the dialog is shown again only if storage permission
                        // is already held; UpdateDialogUtil ignores the call while its dialog is
                        // still showing.
                        if (!apkReady){
                            // The dialog reappears only when AndPermission.hasPermission returns
                            // true for WRITE_EXTERNAL_STORAGE.
                            if (AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                showUpdateDialog(apkReady);
                            }
                        }else{
                            // With the APK ready, every resume during a forced update relaunches
                            // the installer, so leaving it without installing leads straight back
                            // to it.
                            File apkFile = new File(CommUtil.getInstance().getCacheFile(activity, "download"), apkFileName);
                            installApk(activity,apkFile);
                        }
                    }
                }
            });
            // Registers the adapter, which turns lifecycle events into calls on the anonymous
            // observer above.
            activityOrFragment.getLifecycle().addObserver(lifecycleAdapter);
        }
        return sInstance;
    }
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * 判断是否需要检查更新
     * @param versionString1  最新的版本号
     * @param versionString2  旧的版本号
     */
    public static int compareVersion(String versionString1, String versionString2) {
        // Compares dotted or underscored numeric versions and returns 1, 0 or -1. Equal strings
        // short-circuit; a non-numeric segment makes Long.parseLong throw NumberFormatException.
        if (versionString1.equals(versionString2)) {
            return 0;   //相等
        }

        String[] version1Array = versionString1.split("[._]");
        String[] version2Array = versionString2.split("[._]");

        long diff = 0;
        int i;
        // Walks the shared prefix and stops at the first differing segment, e.g. "1.2.10" vs
        // "1.2.9" stops at 10-9=1 and returns 1.
        for (i = 0; i < Math.min(version1Array.length, version2Array.length); i++) {
            diff = Long.parseLong(version1Array[i]) - Long.parseLong(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }
        // With an equal prefix, any non-zero extra segment decides: "1.2" vs "1.2.1" is -1, while
        // "1.2" vs "1.2.0" is 0.
        if (diff == 0) {
            for (int j = i; j < version1Array.length; j++) {
                if (Long.parseLong(version1Array[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < version2Array.length; j++) {
                if (Long.parseLong(version2Array[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    private void showUpdateDialog(boolean otherApkReady) {
        // An empty cancel label for forced updates makes UpdateDialogUtil hide the cancel button
        // and block back-button cancelling.
        UpdateDialogUtil.show(activity,
                "发现新版本",
                StringUtil.isEmpty(updateContent) ? "检测到有新版本更新！" : updateContent,
                forceUpdate==1?"":"取消",
                "立即更新",
                new UpdateDialogUtil.OnClickListener() {
                    @Override
                    public void onPositive() {
                        requestStoragePermission();
                    }

                    @Override
                    public void onNegative() {
                        // Records today's date so checkUpdate stays silent for the rest of the day
                        // unless the update is forced.
                        String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
                        MyApplication.publicPrefs.edit().putString("cancelUpdateApp", date).apply();
                    }
                });
    }

    //请求Apk文件存储读取权限
    private void requestStoragePermission(){
        //请求存储权限
        AndPermission.with(activity).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).rationale(new RationaleListener(){

            @Override
            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                // Shown when the user has denied before; resume() re-asks the system, cancel()
                // ends the request and leads to onFailed.
                ConfirmDialogUtil.getInstance().show(activity,
                        "友情提示",
                        "您已拒绝过存储权限，没有存储权限无法更新软件",
                        forceUpdate==1?"":"取消",
                        "去授权",
                        new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                rationale.resume();
                            }

                            @Override
                            public void onCancel() {
                                rationale.cancel();
                            }
                        },"storageDialog");
            }
        }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // A validated cached APK is installed directly; otherwise the package is
                // downloaded first.
                if (apkReady){
                    File apkFile = new File(CommUtil.getInstance().getCacheFile(activity, "download"), apkFileName);
                    installApk(activity,apkFile);
                }else{
                    downloadApk(activity,downloadUrl);
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // Reopening the dialog keeps a forced update from being dismissed by refusing the
                // permission.
                if (forceUpdate==1){
                    showUpdateDialog(apkReady);
                }
                // The toast text depends on whether AndPermission.hasAlwaysDeniedPermission
                // returns true for the listed permissions.
                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)){
                    Toast.makeText(activity, "存储权限获取失败，请打开设置开启权限", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(activity, "存储权限获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }).start();
    }

    public void downloadApk(Context context,String downloadUrl){
        // The progress dialog cannot be dismissed by the user; ImageTask dismisses it when the
        // download finishes or fails.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载安装包，请稍后");
        progressDialog.setTitle("版本升级");
        progressDialog.show();
        // The URL passed here becomes params[0] of doInBackground; the file name comes from
        // apkFileName set in configure.
        new ImageTask().execute(downloadUrl);
    }

    @SuppressLint("StaticFieldLeak")
    private class ImageTask extends AsyncTask<String, Integer,File> {
        /**
         * Runs off the main thread; any exception from the network or file code becomes a null
         * result.
         */
        @Override
        protected File doInBackground(String... params) {
            try {
                return downloadFile(params[0], apkFileName, progressDialog);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPostExecute(File result) {
            // Runs on the main thread, so it can close the dialog, show toasts and start the
            // installer.
            progressDialog.dismiss();
            if (result != null && isApkValid(result)) {
                // Marks the package ready so a later resume or permission callback installs it
                // instead of downloading again.
                apkReady = true;
                installApk(activity,result);
            } else {
                if (result != null) {
                    // A file that does not parse as this app's APK with the same signatures is
                    // removed so the next checkUpdate will not find it.
                    result.delete();
                }
                Toast.makeText(activity, "下载apk文件出现异常", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    //更新操作
    private File downloadFile(String url, String fileName, ProgressDialog dialog) throws Exception {
        URL pathUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) pathUrl.openConnection();
        // 5000 ms is the limit for connecting; reading the stream has no timeout set here.
        connection.setConnectTimeout(5000);
        // The progress bar's maximum is the byte length reported by the server, matching count
        // below.
        dialog.setMax(connection.getContentLength());
        InputStream is = connection.getInputStream();
        File file = new File(CommUtil.getInstance().getCacheFile(activity.getApplicationContext(), "download"), fileName);
        //判断文件目录是否存在
        if (!file.getParentFile().exists()) {
            // deleteFile only removes plain files, so clearing the parent keeps the directory
            // itself for the new file.
            file.getParentFile().mkdirs();
        } else {
            //删除这个文件夹下的所有文件，保留最新的更新包文件
            deleteFile(file.getParentFile());
        }
        try (BufferedInputStream bis = new BufferedInputStream(is);
             FileOutputStream fos = new FileOutputStream(file)) {
            byte[] bytes = new byte[1024];
            int count = 0;
            int len;
            while ((len = bis.read(bytes)) != -1) {
                fos.write(bytes, 0, len);
                // count is the running byte total, e.g. 1572864 bytes read of 3145728 shows
                // "1.50M/3.00M".
                count += len;
                dialog.setProgress(count);
                float currentCount=(float)count/(1024*1024);
                float maxCount = (float) dialog.getMax() / (1024 * 1024);
                dialog.setProgressNumberFormat(String.format("%.2fM/%.2fM",currentCount,maxCount));
            }
        } finally {
            // Closing bis closes is as well.
            connection.disconnect();
        }
        return file;
    }

    /**
     * 删除此目录下的所有文件
     */
    private void deleteFile(File file) {
        // Recurses through subdirectories and deletes only files; directories, including the one
        // passed in, are left in place.
        if (file.isDirectory()) {
            //如果是目录，继续递归
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        } else {
            file.delete();
        }
    }


    private void installApk(Context context,File file) {
        int SDKVersion = Build.VERSION.SDK_INT;
        if (SDKVersion < Build.VERSION_CODES.N) {
            //Android7.0一下版本安装apk
            installWithFileUri(context, file);
        } else if (SDKVersion >= Build.VERSION_CODES.O) {
            //Android8.0及以上版本安装apk
            if (!canRequestInstall()) {
                // No install starts here; once the user grants the setting, a forced update's
                // onResume calls installApk again and takes the other branch.
                showUnknownSourcesDialog();
            } else {
                installWithFileProvider(context, file);
            }
        } else {
            //Android7.0-Android8.0版本安装apk
            installWithFileProvider(context, file);
        }
    }
    /**
     * 判断当前应用是否允许安装APK
     */
    private boolean canRequestInstall() {
        // Before API 26 there is no per-app install setting, so the default true lets installApk
        // proceed.
        boolean canRequest = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canRequest = activity.getPackageManager().canRequestPackageInstalls();
        }
        return canRequest;
    }

    private boolean isApkValid(File file) {
        boolean result = false;
        try {
            PackageManager pm = activity.getPackageManager();
            // Returns null for a file that is not a parseable APK, which leaves result false.
            PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (info != null && activity.getPackageName().equals(info.packageName)) {
                PackageInfo current = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
                // Valid only if the package name matches this app and the signature arrays are
                // non-empty and equal to the installed app's; any exception also yields false.
                result = info.signatures != null && info.signatures.length > 0
                        && Arrays.equals(info.signatures, current.signatures);
            }
        } catch (Exception e) {
        }
        return result;
    }
    private void showUnknownSourcesDialog() {
        ConfirmDialogUtil.getInstance().show(activity,
                "友情提示",
                "安装应用需要打开未知来源权限，请去设置中开启权限！",
                forceUpdate==1?"":"取消",
                "去授权",
                new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        //跳转到设置界面
                        Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        activity.startActivityForResult(intent, 25);
                    }

                    @Override
                    public void onCancel() {}
                },"installApkDialog");
    }


    /**
     * 安卓7.0以下版本apk文件的安装
     */
    private void installWithFileUri(Context context,File file){
        Uri uri = Uri.fromFile(file);
        Intent localIntent = new Intent();
        localIntent.setAction(Intent.ACTION_VIEW);
        localIntent.setDataAndType(uri,
                "application/vnd.android.package-archive");
        // NEW_TASK lets the install screen start even when context is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }


    /**
     * 安卓7.0及以上版本apk文件的安装
     * @param file apk文件地址
     */
    private void installWithFileProvider(Context context,File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // Lets the installer read the content URI, which it cannot open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }




    /**
     * ******************************************添加生命周期***************************************************************
     */
    public class UpdateLifecycleObserverAdapter implements LifecycleObserver {
        /**
         * The owner is passed back to each observer call so callbacks know which activity or
         * fragment fired.
         */
        private final LifecycleOwner owner;
        private final UpdateLifecycleObserver observer;

        public UpdateLifecycleObserverAdapter(LifecycleOwner owner, UpdateLifecycleObserver observer) {
            this.owner = owner;
            this.observer = observer;
        }

        /**
         * 在activity对象的onDestroy时调用。取决于activity的对象的生命周期。
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            LogUtil.logError("UpdateUtil","onDestroy");
            observer.onDestroy(owner);
        }

        /**
         * 在activity对象的onPause时调用。取决于activity的对象的生命周期。
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            LogUtil.logError("UpdateUtil","onPause");
            // Pause is forwarded as onStop, so the observer gets onStop on both ON_PAUSE and
            // ON_STOP.
            observer.onStop(owner);
        }

        /**
         * 在activity对象的onResume时调用。取决于activity的对象的生命周期。
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            LogUtil.logError("UpdateUtil","onResume");
            observer.onResume(owner);
        }

        /**
         * 在activity对象的onStart时调用。取决于activity的对象的生命周期。
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            LogUtil.logError("UpdateUtil","onStart");
            observer.onStart(owner);
        }

        /**
         * 在activity对象的onStop时调用。取决于activity的对象的生命周期。
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            LogUtil.logError("UpdateUtil","onStop");
            observer.onStop(owner);
        }
    }
    /**
     * Callbacks that UpdateLifecycleObserverAdapter forwards from the owner's lifecycle events.
     */
    public interface UpdateLifecycleObserver extends LifecycleObserver {
        void onDestroy(LifecycleOwner owner);
        void onStop(LifecycleOwner owner);
        void onStart(LifecycleOwner owner);
        void onResume(LifecycleOwner owner);
    }
}
