/*
 * Gathers app-wide helpers behind one lazily created instance: reading and writing values in two
 * SharedPreferences stores held by MyApplication, formatting numbers, seconds and dates into
 * display strings, shrinking and encoding images, and starting screens chosen by a link type.
 * publicPrefs keeps values such as location, the service phone and the SMS send time, while
 * userPrefs keeps the uid, login flag, invite code, default shop id and eid. The time helpers
 * chain together: a stored "yyyy-MM-dd HH:mm:ss" string is parsed, subtracted from the current
 * time in whole seconds, and passed to formatHhMmSs or formatDuration. The only mutable state is
 * the static last-click time and the StringBuilder reused by formatMinutesSeconds.
 */
package com.bribeto.emall.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.blankj.utilcode.util.TimeUtils;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.module.lzMall.ChangeNewTopicActivity;
import com.bribeto.emall.module.lzMall.TopicActivity;
import com.bribeto.emall.module.platform.taobao.TaoBaoWebActivity;
import com.bribeto.emall.module.shoppingGuide.ClassGoodsListActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.socks.library.KLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Callers go through getInstance(); the private constructor keeps every caller on the one shared
 * object, so instance fields such as timeBuilder are shared as well.
 */
public class CommUtil {
    /**
     * Static, so the double-click window in isDoubleClick spans every button and screen that asks,
     * not one view; it starts at 0, so the first call always gets false.
     */
    private static long lastClickTime;
    /**
     * Reused by formatMinutesSeconds and cleared at the start of each call; the text is handed
     * back through toString, so a caller's result is not changed by later calls.
     */
    private StringBuilder timeBuilder = new StringBuilder();
    /**
     * Set once by getInstance and never replaced afterwards.
     */
    private static CommUtil instance;

    /**
     * Callback for copyToClipboard: onSuccess after the clip is set, onFailure with the exception
     * caught while storing or copying.
     */
    public interface OnCopyListener {
        void onSuccess();
        void onFailure(Exception ex);
    }
    /**
     * Empty and private, so getInstance is the only place an object is created.
     */
    private CommUtil() { }

    /**
     * 生成文件名. It has no extension; callers add their own.
     */
    public String generateFileName() {
        // Names have one-second resolution, so two files made in the same second get the same
        // name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        // A fresh SimpleDateFormat on each call avoids sharing one formatter between threads,
        // because SimpleDateFormat keeps mutable parse state.
        return format.format(new Date());
    }

    /**
     * 生成图片文件名
     */
    private String generateImageFileName() {
        // Used for the compressed-image file in compressAndEncodeImage, so two images compressed
        // in the same second write to the same cache file.
        return generateFileName()+".jpg";
    }

    public static CommUtil getInstance() {
        if (instance == null) {
            synchronized (CommUtil.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building an object.
                if (instance == null)
                    instance = new CommUtil();
            }
        }
        return instance;
    }

    /* 获取设备号 */
    private String buildDeviceId() {
        // Builds "86" followed by one digit for each of 13 Build fields, namely the field's length
        // mod 10, giving a 15-character string; for example, a MODEL of "Pixel 7" (7 characters)
        // adds the digit 7. Devices whose fields have the same lengths get the same id, and the
        // value stays the same across reinstalls.
        return  "86"
                + Build.BOARD.length() % 10
                + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10
                + Build.DISPLAY.length() % 10
                + Build.HOST.length() % 10
                + Build.ID.length() % 10
                + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10
                + Build.TAGS.length() % 10
                + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
    }

    /**
     * Truncates toward zero to at most two decimals and drops trailing zeros: 3.999 gives "3.99",
     * 2.50 gives "2.5", 2.0 gives "2". Only the failure path yields the padded "0.00".
     */
    public String formatDecimal(double value) {
        String result;
        try {
            DecimalFormat format = new DecimalFormat("#.##");
            // DOWN instead of the default HALF_EVEN, so a displayed price is never rounded up:
            // 1.239 shows as "1.23", not "1.24".
            format.setRoundingMode(RoundingMode.DOWN);
            result = format.format(value);
        } catch (Exception ex) {
            result = "0.00";
        }
        return result;
    }

    // *********************文件转base64******************************//
    public String fileToBase64(String imgUrl) throws Exception {
        // Reads the whole file into one array sized by file.length(), so the file must fit in
        // memory; a missing path throws FileNotFoundException to the caller.
        File file = new File(imgUrl);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int)file.length()];
        inputFile.read(buffer);
        inputFile.close();
        // Base64 here is the project's own encoder class, not android.util.Base64, because no
        // import names that class.
        return Base64.encode(buffer);
    }

    /**
     * Empty or null text gives "0.00"; otherwise the text is parsed as a double and formatted by
     * formatDecimal, so "12.345" gives "12.34" and non-numeric text falls into the catch and gives
     * "0.00".
     */
    public String formatPrice(String price){
        String result;
        if(TextUtils.isEmpty(price)){
            result = "0.00";
        }else {
            try {
                DecimalFormat format = new DecimalFormat("#.##");
                format.setRoundingMode(RoundingMode.DOWN);
                double money = Double.parseDouble(price);
                result = formatDecimal(money);
            } catch (Exception ex) {
                result = "0.00";
            }
        }
        return result;
    }



    /**
     * Takes a Unix timestamp in seconds as text; an empty value gives the placeholder "未知时间".
     */
    public String formatSecondsString(String seconds){
        String result;
        if(TextUtils.isEmpty(seconds)){
            result = "未知时间";
        }else {
            // Appending three zeros turns seconds into milliseconds as text, which works only for
            // plain digit strings; Long.valueOf throws NumberFormatException otherwise, and
            // nothing here catches it.
            seconds = seconds+"000";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            result = format.format(new Date(Long.valueOf(seconds)));
        }
        return result;
    }

    public String getManufacturer(){
        return Build.MANUFACTURER;
    }

    /**
     * 图片保存的路径
     *
     */
    public String getCropPicDirectory() {
        File file;
        File privatePublicDirectory;
        // The public Downloads directory, so the crop folder is shared storage and not
        // app-private; it is used only when writable.
        privatePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (privatePublicDirectory.canWrite()){
            String path = privatePublicDirectory.getPath();
            file = new File(path+"/crop_pic");
        }else {
            file = null;
        }
        if(file != null) {
            if (!file.exists()) {
                // mkdirs' result is not checked here; the canWrite test below decides whether the
                // path is returned.
                file.mkdirs();
            }
            if(file.canWrite()){
                return file.getPath();
            }
        }
        // Callers get an empty string, not null, when neither Downloads nor the crop folder can be
        // written, and have to check for it.
        return "";
    }

    /**
     * Stored as one string in publicPrefs; getLocationParts later splits it on commas.
     */
    public void setMyLocation(String location){
        MyApplication.publicPrefs.edit().putString("myLocation",location).apply();
    }

    public void setMyLocationCity(String location){
        MyApplication.publicPrefs.edit().putString("myLocationCity",location).apply();
    }

    public String getMyLocationCity(){
        return MyApplication.publicPrefs.getString("myLocationCity", "");
    }

    public String getInviteCode(){
        return MyApplication.userPrefs.getString("my_yqm","");
    }

    /**
     * Returns null, not "", for a missing key, unlike getUid or getUsername; callers use
     * TextUtils.isEmpty as getFormattedStartTime does.
     */
    public String getStringPref(String key) {
        return MyApplication.userPrefs.getString(key, null);
    }

    /**
     * Takes the text after the first hyphen of a "start-end" value: "A-B" gives "B", and "A-B-C"
     * gives "B-C". A value without a hyphen yields the error text 有效期限格式有误 rather than throwing;
     * empty input yields "".
     */
    public String getEndDatePart(String endDate){
        String date;
        if(!TextUtils.isEmpty(endDate)) {
            if(endDate.contains("-")){
                int start = endDate.indexOf("-");
                date = endDate.substring(start+1,endDate.length());
            }else{
                date = "有效期限格式有误";
            }
        }else{
            date = "";
        }
        return date;
    }

    /**
     * Mirror of getEndDatePart: the text before the first hyphen, so "A-B-C" gives "A"; the same
     * error text and empty result apply.
     */
    public String getStartDatePart(String endDate){
        String date;
        if(!TextUtils.isEmpty(endDate)) {
            if(endDate.contains("-")){
                int start = endDate.indexOf("-");
                date = endDate.substring(0,start);
            }else{
                date = "有效期限格式有误";
            }
        }else{
            date = "";
        }
        return date;
    }

    /**
     * 获取用户id
     */
    public String getUid(){
        // Written by saveLoginInfo; "" until a login has been saved.
        return MyApplication.userPrefs.getString("uid","");
    }

    /**
     * 获取用户名称
     */
    public String getUsername(){
        return MyApplication.userPrefs.getString("username","");
    }

    /**
     * 获取距开始时间(STARTTIME)的时差
     * 开始时间不存在时返回空字符串
     */
    public String getFormattedStartTime() throws ParseException {
        String result;
        // The stored STARTTIME must be in "yyyy-MM-dd HH:mm:ss"; any other shape makes
        // getClockTimeDifference throw ParseException, which this method passes on.
        if(TextUtils.isEmpty(getStringPref("STARTTIME"))){
            result = "";
        }else{
            result = getClockTimeDifference(getStringPref("STARTTIME"));
        }
        return result;
    }

    /**
     * 获取客服电话
     */
    public String getKfTel(){
        return MyApplication.publicPrefs.getString("kf_tel","");
    }

    public String getCurrentClockTime() {
        // The date and the 24-hour clock, so a difference across noon or midnight stays right.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date());
    }

    public String[] getLocationParts() {
        // Read from publicPrefs, where setMyLocation writes it.
        String location = MyApplication.publicPrefs.getString("myLocation", "");
        if (StringUtil.isEmpty(location)) {
            // Two empty strings when nothing is stored, so index 0 and 1 exist in that case.
            return new String[]{"", ""};
        } else {
            // Otherwise the array length follows the stored text: "a,b" gives two items, and text
            // without a comma gives one.
            return location.split(",");
        }
    }

    public boolean isDoubleClick() {
        boolean flag = false;
        long nowTime = System.currentTimeMillis();
        // Example: a tap 900 ms after the previous call gives 900 < 1500, so true; one 2000 ms
        // later gives false.
        long timeDiff = nowTime - lastClickTime;
        if (timeDiff < 1500) {
            flag = true;
        }
        // Updated even when a double click is reported, so taps kept under 1.5 s apart keep
        // returning true until a gap of 1.5 s or more occurs.
        lastClickTime = nowTime;
        return flag;
    }

    public void setInviteCode(String yqm){
        MyApplication.userPrefs.edit().putString("my_yqm",yqm).apply();
    }

    /**
     *   获取本地保存下来的字符串
     * @param tag 需要获取的字符串的键
     * @return  需要获取的字符串的值
     */
    public String getSharedString(String tag){
        // Reads publicPrefs, where saveLocalString writes; a missing key gives null.
        return MyApplication.publicPrefs.getString(tag,null);
    }

    public String getExitRentRemainTime() throws ParseException {
        // The stored start time is in "yyyy-MM-dd HH:mm:ss"; getTimeUntil returns its distance
        // from now with no sign, so a time already passed shows the elapsed span.
        return getTimeUntil(getStringPref("exit_rent_start_time"));
    }
    /**
     * 数字格式化
     * @param price 格式化的数字
     * @param pattern 格式
     * @return 格式化后的数字
     */
    public String formatPriceWithPattern(String price, String pattern) {
        String result;
        if(TextUtils.isEmpty(price)){
            result = "0.00";
        }else {
            try {
                // Same as formatPrice with a caller-chosen pattern: "12.345" with "0.00" gives
                // "12.34". A bad pattern throws IllegalArgumentException, which the catch turns
                // into "0.00".
                DecimalFormat format = new DecimalFormat(pattern);
                format.setRoundingMode(RoundingMode.DOWN);
                double money = Double.parseDouble(price);
                result = formatDecimalWithPattern(money, pattern);
            } catch (Exception ex) {
                result = "0.00";
            }
        }
        return result;
    }

    /**
     * 获取发送验证码剩余的倒计时秒数
     */
    public long getSmsCountdownSeconds(){
        // Seconds since the epoch, the same unit saveSendSmsTime stores, so the two can be
        // compared directly.
        long curSeconds = TimeUtils.getNowMills()/1000;
        long timeDiff = 0;
        // With no saved send time the default 0 gives 60, far below the current seconds, so the
        // result is 0 and sending is allowed.
        long smsCountdownSeconds = MyApplication.publicPrefs.getLong("sendSmsTime",0)+60;// 获取发送验证码时的时间，并加上60秒
        // Example: sent at t, now t+45, so 60 - 45 = 15 seconds are left; from t+60 on the result
        // is 0.
        if(curSeconds < smsCountdownSeconds){
            timeDiff = Math.abs(smsCountdownSeconds-curSeconds);
        }
        LogUtil.logInfo("发送验证码时间差", timeDiff+"");
        return timeDiff;
    }

    /**
     * 保存发送验证码的时间
     */
    public void saveSendSmsTime(){
        // Must be called when an SMS is sent, otherwise getSmsCountdownSeconds never counts down
        // from it.
        long currentSeconds = TimeUtils.getNowMills()/1000;// 获取发送验证码时的时间
        MyApplication.publicPrefs.edit().putLong("sendSmsTime",currentSeconds).apply();
    }

    public String getModel(){
        return Build.MODEL;
    }

    /**
     * 系统名称. Login sends it with the version, e.g. "Android,13".
     */
    public String getSystemName(){
        return "Android";
    }

    public String getSystemVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取可用（优先内存卡，其次内部存储）的缓存目录路径
     */
    public File getCacheFile(Context context, String uniqueName) {
        // Paths come from the application context, so passing an Activity does not keep that
        // Activity referenced in the result.
        Context appContext = context.getApplicationContext();
        String cachePath;
        // External cache is used when storage is mounted or built in; otherwise the internal cache
        // dir is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = appContext.getExternalCacheDir().getPath();
        } else {
            cachePath = appContext.getCacheDir().getPath();
        }
        // Only builds the path; the file or folder is not created here, so callers create it
        // before writing.
        File realFile = new File(cachePath + File.separator + uniqueName);
        return realFile;
    }

    /**
     * 获取设备id
     */
    public String getDeviceId(){
        // Recomputed from Build fields on each call; nothing is stored.
        return buildDeviceId();
    }

    /**
     * 将 秒数 转换为 时分秒格式（00:00:00）
     */
    public String formatHhMmSs(int seconds){// 单位：秒
        // Total minutes and hours come first, before seconds and minutes are reduced, so 3725
        // gives minutes 62 and hours 1.
        int minutes = seconds/60;// 计算一共有多少分钟
        int hours = minutes/60;// 计算一共有多少小时
        // 分别计算时分秒（hours单独处理）
        if(seconds >= 60){
            // Then 3725 % 60 = 5 seconds and 62 % 60 = 2 minutes, giving "01:02:05". Hours never
            // wrap to days: 100 hours shows as "100:00:00".
            seconds = seconds%60;// 计算余下多少秒
        }
        if(minutes >= 60){
            minutes = minutes%60;// 计算余下有多少分钟
        }
        String seconds_string = String.valueOf(seconds);
        //小时、分钟不足两位补0
        String hours_str = String.valueOf(hours);
        // Only values below 10 get a leading zero, so every field is at least two digits wide.
        if(hours<10) {
            hours_str = "0" + hours_str;
        }
        String minutes_str = String.valueOf(minutes);
        if(minutes<10){
            minutes_str = "0"+minutes_str;
        }

        //秒不足两位补0
        if(seconds < 10){
            seconds_string = "0"+seconds_string;
        }

        String result = "";
        result += hours_str+":";
        result += minutes_str+":";
        result += seconds_string;
        return result;
    }

    /**
     * 删除文件[夹]
     */
    public void deleteFileOrDirectory(File file) {
        // Recurses into sub-folders before deleting the folder itself, because File.delete only
        // removes an empty directory.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                deleteFileOrDirectory(child);
            }
            file.delete();
        } else if (file.exists()){
            file.delete();
        }
    }

    /**
     * Shared by formatPriceWithPattern; truncates with RoundingMode.DOWN the same way
     * formatDecimal does.
     */
    public String formatDecimalWithPattern(double value, String pattern) {
        String result;
        try {
            DecimalFormat format = new DecimalFormat(pattern);
            format.setRoundingMode(RoundingMode.DOWN);
            result = format.format(value);
        } catch (Exception ex) {
            result = "0.00";
        }
        return result;
    }

    /**
     * Read back by getKfTel from the same publicPrefs key.
     */
    public void setKfTel(String tel){
        SharedPreferences.Editor edit = MyApplication.publicPrefs.edit();
        edit.putString("kf_tel", tel).apply();
    }

    public String compressAndEncodeImage(Context context, String imgpath,int minRatio) {
        // Decodes the source file first, then writes a compressed JPEG into the "image" cache
        // folder and Base64-encodes that file, not the original.
        Bitmap bm = PictureHelper.getBitmapFromUri(context, Uri.fromFile(new File(imgpath)));
        // 图片路径进行压缩
        String compressedPath = CompressImageUtils.compressBitmapToFile(bm, new File(getCacheFile(context, "image"), generateImageFileName()).getAbsolutePath(),minRatio).getAbsolutePath();
        // Stays null when encoding fails, so callers must expect null instead of an exception.
        String base64 = null;
        try {
            base64 = fileToBase64(compressedPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64;
    }

    /**
     * 0 is returned when no default shop has been stored.
     */
    public int getDefaultShopId() {
        return MyApplication.userPrefs.getInt("defaultShopId", 0);
    }

    public void setDefaultShopId(int id) {
        MyApplication.userPrefs.edit().putInt("defaultShopId", id).apply();
    }

    /**
     * Writes to userPrefs, the store getStringPref reads from.
     */
    public void savePref(String key, String val) {
        MyApplication.userPrefs.edit().putString(key, val).apply();
    }

    /**
     * 压缩图片
     */
    public byte[] compressBitmapToBytes(Bitmap bmp, int minRatio) {
        // Longest allowed side in pixels; the other side scales by the same factor.
        final int maxSize = 1080;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float scale = 1.f;
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;

        // Width is tested first: 2160x1440 gets 1080/2160 = 0.5 and becomes 1080x720. Height is
        // used only when the width already fits, so 1000x3000 gets 0.36 and becomes 360x1080.
        if (width > maxSize) {
            scale = ((float) maxSize / width);
        } else if (height > maxSize) {
            scale = ((float) maxSize / height);
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Applies the scale through the matrix; with filter true the shrink is smoothed.
        Bitmap scaledBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        baos = new ByteArrayOutputStream();
        // The first pass is at quality 100, and the loop below runs only if that result is larger
        // than minRatio kilobytes.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Quality steps down 90, 80, … 20 until the size in whole KB is at most minRatio. After
        // the pass at 20, options becomes 10 and the loop stops, so 20 is the lowest quality tried
        // even if the image is still too large.
        while ((baos.toByteArray().length / 1024) > minRatio) {
            if (options == 10) {
                break;
            }
            // Cleared before each pass so the buffer holds only the latest encoding, not the
            // passes added one after another.
            baos.reset();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ByteArrayOutputStream keeps its data after close, so reading the bytes here is still
        // valid.
        bytes = baos.toByteArray();
        // The scaled copy is freed once its JPEG bytes are taken; the caller's bmp is not recycled
        // here.
        if(!scaledBitmap.isRecycled()){
            scaledBitmap.recycle();
        }

        LogUtil.logInfo("压缩后图片大小", bytes.length / 1024+"kb");

        return bytes;
    }

    /**
     * Maps a platform code from Constants.DaoGouPlatform to its display name; an unknown code
     * gives "".
     */
    public String getPlatformName(String platform) {
        String result = "";
        if (platform.equals(Constants.DaoGouPlatform.PDD.getCode())) {
            result = Constants.DaoGouPlatform.PDD.getDisplayName();
        } else if (platform.equals(Constants.DaoGouPlatform.TB.getCode())) {
            result = Constants.DaoGouPlatform.TB.getDisplayName();
        } else if (platform.equals(Constants.DaoGouPlatform.TM.getCode())) {
            result = Constants.DaoGouPlatform.TM.getDisplayName();
        } else if (platform.equals(Constants.DaoGouPlatform.JD.getCode())) {
            result = Constants.DaoGouPlatform.JD.getDisplayName();
        }
        return result;
    }

    /**
     * 清除目录下的文件
     */
    public void clearDirectory(File directory) {
        // Deletes only files: each sub-folder is walked, but no directory, including the one
        // passed in, is removed.
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (File file : files) {
                clearDirectory(file);
            }
        } else if (directory.exists()){
            directory.delete();
        }
    }

    /**
     * 获取时分秒格式的时间相差
     * @param time 参与计算的时间
     * @return 转换后的时分秒字符串（00:00:00）
     * @throws ParseException
     */
    private String getClockTimeDifference(String time) throws ParseException {
        // Both values are parsed in getCurrentClockTime's pattern, date included.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The current time is formatted and parsed again so milliseconds are dropped and both
        // values are whole seconds.
        Date currentDate = format.parse(getCurrentClockTime());
        Date startDate = format.parse(time);

        long currentDateTime = currentDate.getTime();
        long startDateTime = startDate.getTime();

        // Current minus start, in seconds: a start 3725 s ago gives "01:02:05". The cast to int
        // holds spans of up to about 68 years.
        int timeDiff = (int) ((currentDateTime - startDateTime)/1000);
        return formatHhMmSs(timeDiff);
    }

    /**
     * 获取与当前时间的时间相差
     * @param time 参与计算的时间
     * @return 转换后的时间差字符串（00时:00分:00秒）
     * @throws ParseException
     */
    private String getTimeUntil(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Formatting and parsing again drops milliseconds, so the difference below is a whole
        // number of seconds.
        Date currentDate = format.parse(format.format(new Date()));
        Date startDate = format.parse(time);

        long currentDateTime = currentDate.getTime();    // 得到的是毫秒数
        long startDateTime = startDate.getTime();
        int timeDiff;
        // The larger time minus the smaller, so the result is the same for a future or past time
        // and never negative.
        if(currentDateTime < startDateTime){
            timeDiff = (int) ((startDateTime - currentDateTime)/1000);
        }else{
            timeDiff = (int) ((currentDateTime - startDateTime)/1000);
        }

        return formatDuration(timeDiff);
    }

    /**
     * 将 秒数 转换为 简化时间格式（06时:59分:29秒，超过24小时带天数）
     */
    public String formatDuration(int seconds){// 单位：秒
        // Negative input is shown as its size, so -90 and 90 both give "00时:01分:30秒".
        seconds = Math.abs(seconds);
        int minutes = seconds / 60;// 计算一共有多少分钟
        int hours = minutes / 60;// 计算一共有多少小时

        // 分别计算时分秒（hours单独处理）
        if(seconds >= 60){
            seconds = seconds%60;// 计算余下多少秒
        }
        if(minutes >= 60){
            minutes = minutes%60;// 计算余下有多少分钟
        }

        String hours_str;
        String days_str = null;
        // Days appear only above 24 hours: exactly 86400 s gives "24时:00分:00秒", while 90061 s
        // (hours 25) gives "1天:01时:01分:01秒".
        if(hours > 24){
            days_str = String.valueOf(hours/24);
            hours_str = String.format(Locale.getDefault(),"%02d",hours%24);
        } else {
            //小时不足两位补0
            hours_str = String.format(Locale.getDefault(),"%02d",hours);
        }
        String minutes_str = String.format(Locale.getDefault(),"%02d",minutes);
        String seconds_str = String.format(Locale.getDefault(),"%02d",seconds);


        String temp = hours_str+"时:";
        temp += minutes_str+"分:";
        temp += seconds_str+"秒";

        String result = null;
        // The day part, when present, goes in front of the hour part, joined with "天:".
        if(days_str != null){
            result = days_str+"天:";
            result += temp;
        } else {
            result = temp;
        }

        return result;
    }

    /**
     * A null bitmap is logged and null is returned, so callers must check the result.
     */
    public byte[] bitmapToPngBytes(Bitmap bmp, boolean needReCycle) {
        if (bmp != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);//压缩成png，100表示不压缩
            // Recycling after compress is possible because the PNG bytes already sit in output;
            // the caller must not use bmp afterwards when needReCycle is true.
            if (needReCycle) {
                bmp.recycle();
            }

            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }else{
            KLog.d("bmp == null");
        }
        return null;
    }

    /**
     * Sets the keys isLogin, getUid and getUsername read; isLogin() reports true from here on.
     */
    public void saveLoginInfo(String uid,String username, String mobile){
        //设置用户信息
        SharedPreferences.Editor prefs = MyApplication.userPrefs.edit();
        prefs.putBoolean("isLogin", true).apply();
        prefs.putString("uid", uid).apply();
        prefs.putString("username", username).apply();
        prefs.putString("mobile", mobile).apply();
    }

    /**
     * Date only, for example "yyyy-MM-dd"; the pattern of generateFileName is reused by
     * formatDateTime.
     */
    public String formatDate(Date date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    public String formatDateTime(Date date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        return format.format(date);
    }

    /**
     * 获取当前时间
     */
    public String getCurrentDateTime() {
        // format(Object) accepts the Long from currentTimeMillis as milliseconds, giving the same
        // output as passing a Date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(System.currentTimeMillis());
    }

    /**
     * 将秒级时间戳格式化为日期时间
     */
    public String formatTimestamp(long seconds) {
        // Expects seconds; multiplying by 1000 in long avoids int overflow.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(seconds * 1000));
    }

    public String getTextWithoutSpaces(EditText editText){
        String text = editText.getText().toString();
        // Removes only the plain space character; tabs, line breaks and other whitespace stay in
        // the text.
        return text.replace(" ", "");
    }


    /**
     * Paired with getSharedString, which reads the same publicPrefs keys.
     */
    public void saveLocalString(String key, String value){
        MyApplication.publicPrefs.edit().putString(key, value).apply();
    }

    /**
     * False until saveLoginInfo has run; nothing shown here sets it back to false.
     */
    public boolean isLogin(){
        SharedPreferences prefs = MyApplication.userPrefs;
        return prefs.getBoolean("isLogin", false);
    }

    /**
     * 格式化分钟
     */
    public String formatMinutesSeconds(int seconds){// 单位：秒
        // Clears the shared builder left from the last call before new text is appended.
        if(timeBuilder != null && timeBuilder.length() != 0){
            timeBuilder.delete(0,timeBuilder.length());
        }

        int minute = 0;
        // 分别计算时分秒（hours单独处理）
        if(seconds >= 60){
            // Minutes and seconds are split only from 60 seconds up; smaller input keeps minute 0.
            minute = seconds / 60;// 计算一共有多少分钟
            seconds = seconds%60;// 计算余下多少秒
        }

        // Whole hours are dropped, not carried: 3725 s gives minute 62 → 2 and seconds 5, so
        // "02分05秒".
        if(minute >= 60){
            minute = minute%60;// 计算余下有多少分钟
        }

        return timeBuilder == null ? "" :
                timeBuilder.append(String.format(Locale.getDefault(),"%02d",minute)).append("分")
                        .append(String.format(Locale.getDefault(),"%02d",seconds)).append("秒").toString();
    }

    /**
     * 复制文本到剪切板
     * @param key 搜索关键字
     */
    public void copyToClipboard(Context context, String key, OnCopyListener listener){
        try {
            // The text is saved in userPrefs under daoGouSearch before the clipboard is touched,
            // so it stays stored even if copying then fails.
            MyApplication.userPrefs.edit().putString("daoGouSearch", key).apply();
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器
            // The null label is allowed; only the text matters for pasting.
            ClipData clipData = ClipData.newPlainText(null, key);
            clip.setPrimaryClip(clipData);
            // A listener is optional; null just skips the callback in both outcomes.
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null) {
                listener.onFailure(ex);
            }
        }
    }

    /**
     * 打开导购链接
     */
    public void openDaoGouLink(Context context, String share_type, String goods_id){
        // Missing type or id returns without starting anything.
        if (StringUtil.isEmpty(share_type) || StringUtil.isEmpty(goods_id)) {
            return;
        }

        Intent intent = new Intent();
        // goods_id means different things by type: the page URL for "url", the item id for the
        // goods types, and the special value for "special".
        switch (share_type) {
            case "url": {
                intent.setClass(context, WebActivity.class);
                intent.putExtra("URL_H5", goods_id);
            }
            break;
            case "goods_tb":
            case "goods_jd":
            case "goods_pdd": {
                intent.setClass(context, GoodsDetailActivity.class);
                intent.putExtra("id", goods_id);
                intent.putExtra("platform", "");
            }
            break;
            case "special": {//专题
                intent.setClass(context, ClassGoodsListActivity.class);
                intent.putExtra("special_name", "");
                intent.putExtra("special_value", goods_id);
                intent.putExtra("special_type", 0);
            }
            break;
            // An unknown type returns before startActivity, so only the listed types open a
            // screen.
            default:
                return;
        }

        // Every started screen also gets goods_id under daogou_goods_type, whatever the type.
        intent.putExtra("daogou_goods_type", goods_id);
        context.startActivity(intent);
    }

    /**
     * 打开主题链接
     */
    public void openTopicLink(Context context, String share_type, String goods_id, String title){
        // Same guard as openDaoGouLink: an empty type or id opens nothing.
        if (StringUtil.isEmpty(share_type) || StringUtil.isEmpty(goods_id)) {
            return;
        }

        Intent intent = new Intent();
        switch (share_type) {
            case "url": {
                intent.setClass(context, WebActivity.class);
                intent.putExtra("URL_H5", goods_id);
                intent.putExtra("TITLE_H5", title);
            }
            break;
            // Opens the lzMall goods screen, named with its full path because another
            // GoodsDetailActivity is imported.
            case "goods": {
                try {
                    intent.setClass(context, com.bribeto.emall.module.lzMall.GoodsDetailActivity.class);
                    intent.putExtra("goods_id", goods_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
            // "special_99" and "special" both pass title and id as tag but open different topic
            // screens.
            case "special_99": {
                intent.setClass(context, ChangeNewTopicActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("tag", goods_id);
            }
            break;
            case "special": {//专题
                intent.setClass(context, TopicActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("tag", goods_id);
            }
            break;
            default:
                return;
        }

        // As in openDaoGouLink, goods_id is also added under daogou_goods_type for every opened
        // type.
        intent.putExtra("daogou_goods_type", goods_id);
        context.startActivity(intent);
    }

    /**
     * 授权PDD
     */
    public void authPdd(final Context context, final JSONObject json) {
        // Shows an authorize prompt for the PDD entry; only the go-authorize button has behavior.
        GuideAuthTipDialogUtil.showAuthTipDialog(context,
                Constants.DaoGouPlatform.PDD.getIconRes(),
                Constants.DaoGouPlatform.PDD.getDisplayName(),
                "", "取消","showTbAuthDialog", false,
                new GuideAuthTipDialogUtil.OnClickListener() {

                    /**
                     * 去授权
                     */
                    @Override
                    public void onGoAuthorize() {
                        // json must hold a url_list object: its schema_url opens the installed app
                        // by scheme, and its short_url is loaded in WebActivity when the app is
                        // missing.
                        if (isPackageInstalled(context, "com.xunmeng.pinduoduo")) {
                            //进入拼多多授权
                            PddUtils.openByScheme(context, json.optJSONObject("url_list").optString("schema_url"));
                        } else {
                            //进入H5授权链接
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("TITLE_H5","授权登录");
                            intent.putExtra("URL_H5", json.optJSONObject("url_list").optString("short_url"));
                            context.startActivity(intent);
                        }
                    }

                    // Empty, so the apply-authorize button closes nothing and opens nothing here.
                    @Override
                    public void onApplyAuthorize() {

                    }
                });
    }

    /**
     * 授权淘宝
     */
    public void authTaobao(final Activity activity, final int requestCode) {
        // The authorize screen is started for a result, so its outcome arrives in activity's
        // onActivityResult with requestCode.
        GuideAuthTipDialogUtil.showAuthTipDialog(activity,
                Constants.DaoGouPlatform.TB.getIconRes(),
                Constants.DaoGouPlatform.TB.getDisplayName(),
                "", "取消", "showTbAuthDialog", false,
                new GuideAuthTipDialogUtil.OnClickListener() {

                    /**
                     * 去授权
                     */
                    @Override
                    public void onGoAuthorize() {
                        // The state parameter carries "1_" plus the stored uid, read when the
                        // button is pressed rather than when the dialog opens.
                        String urlRedirect = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID"
                                + "&redirect_uri=https://api.shop.example/tbcallback/index&state=1_" + CommUtil.getInstance().getUid() + "&view=wap";
                        // When the SDK session is not logged in, login runs first and the
                        // authorize page opens only in the login callback; otherwise it opens at
                        // once.
                        if (!AlibcLogin.getInstance().isLogin()) {
                            AliBcUtils.login((session, nick) -> {
                                Intent intent = new Intent(activity, TaoBaoWebActivity.class);
                                intent.putExtra("URL_H5", urlRedirect);
                                activity.startActivityForResult(intent, requestCode);
                            });
                        } else {
                            //进入H5授权链接
                            Intent intent = new Intent(activity, TaoBaoWebActivity.class);
                            intent.putExtra("URL_H5", urlRedirect);
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }

                    @Override
                    public void onApplyAuthorize() {
                    }
                });
    }

    public void openWeChat(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // 启动微信
        Intent intentWx = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (intentWx == null) {
            return;
        }
        // The launch intent is used only for its component; a fresh MAIN/LAUNCHER intent is built
        // from it.
        Intent intent =new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets a non-Activity context, such as the application, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the package has no launch intent, the method has already returned, so cn is set here.
        ComponentName cn = intentWx.getComponent();// 这里获取的是微信启动的Activity
        intent.setComponent(cn);
        context.startActivity(intent);
    }

    /**
     * 拨打电话
     */
    public void dialPhone(final Context context, final String phone){
        // Nothing is shown for an empty number.
        if(StringUtil.isEmpty(phone)){
            return;
        }

        ConfirmDialogUtil util = ConfirmDialogUtil.getInstance();
        util.show(context, "系统提示", "是否拨打电话：" + phone, "取消", "确定",
                new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        if(!StringUtil.isEmpty(phone)) {
                            // ACTION_DIAL only fills in the number in the dialer; the user still
                            // places the call, so no call permission is needed.
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone)));
                        }
                    }
                },
                "showCallDialog");
    }

    /**
     * 根据包名判断是否存在应用
     *
     * @return boolean
     */
    public boolean isPackageInstalled(@NonNull final Context context, String pkgName) {
        boolean hasInstalled = false;
        PackageManager pm = context.getPackageManager();
        try {
            // Any successful lookup means installed; NameNotFoundException, or a RuntimeException
            // from the package manager, counts as not installed.
            pm.getPackageInfo(pkgName, PackageManager.GET_GIDS);
            hasInstalled = true;
        } catch (PackageManager.NameNotFoundException |RuntimeException e) {
            hasInstalled = false;
        }
        return hasInstalled;
    }

    /**
     * 获取图片Bitmap
     */
    public Bitmap downloadBitmap(String imageUrl) throws Exception {
        // Network I/O on the main thread throws NetworkOnMainThreadException on Android, so this
        // must run on a background thread.
        URL url = new URL(imageUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Only the connect phase is limited to 5 s; reading uses the connection's default timeout.
        connection.setConnectTimeout(5000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (BufferedInputStream bis = new BufferedInputStream(connection.getInputStream())) {
            byte[] data = new byte[1024];
            int len = 0;
            // Copies the body 1 KB at a time into memory before decoding, so the whole image must
            // fit in RAM.
            while ((len = bis.read(data)) != -1) {
                out.write(data, 0, len);
            }
        } finally {
            // Closing bis closes the connection's stream as well.
            connection.disconnect();
        }

        byte[] buffer = out.toByteArray();
        // BitmapFactory returns null when the bytes are not an image, so a failed decode reaches
        // the caller as null, not as an exception.
        return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
    }

    public Bitmap compressBitmap(Bitmap bmp, int minRatio) {
        // Gets the scaled, quality-reduced JPEG bytes; see compressBitmapToBytes for the size
        // limit and steps.
        byte[] bytes = compressBitmapToBytes(bmp, minRatio);

        // 加载压缩后的图片
        ByteArrayInputStream isBm = new ByteArrayInputStream(bytes);
        // Decoding back gives a bitmap whose memory use follows its pixel size, not the compressed
        // byte count.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        try {
            isBm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public void saveImageToGallery(WeakReference<Activity> activityWeakReference, Bitmap bmp, String title) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        File file = null;
        String path = null;
        FileOutputStream fos = null;
        try {
            // The file is named from title; the same title replaces the earlier file.
            file = new File(appDir, title + ".jpg");
            path = file.toString();
            fos = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            // Write errors are only logged: the gallery insert below stores the bitmap itself.
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // If the activity is gone or finishing, the file stays written but no gallery entry, scan
        // or toast happens.
        if (activityWeakReference == null || activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
            return;
        }
        //保存图片后发送广播通知更新数据库
        MediaStore.Images.Media.insertImage(activityWeakReference.get().getContentResolver(), bmp, path, null);

        // The scan broadcast asks the media scanner to index the file written above.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        activityWeakReference.get().sendBroadcast(intent);
        // Shown only when the activity check passed and the gallery insert ran.
        ToastUtils.show("图片已保存");
    }

    /**
     * Starts LoginActivity with no extras or flags, so the caller's screen stays on the back
     * stack.
     */
    public void goToLogin(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 0 is returned when no eid has been stored; setEid writes the same userPrefs key.
     */
    public int getEid(){
        return MyApplication.userPrefs.getInt("eid",0);
    }

    public void setEid(int eid){
        MyApplication.userPrefs.edit().putInt("eid", eid).apply();
    }
}
