/*
 * Sets up process-wide state when the app starts. A static block loads a native library and
 * registers default header and footer builders for SmartRefreshLayout. onCreate publishes the
 * application instance and two SharedPreferences files through static fields, then initializes
 * analytics, logging, image loading, payment, maps, push and trade libraries. The header builder
 * reads the static instance and calls JUtils, so it only works for refresh layouts created after
 * onCreate has run. getResources pins the font scale to 1, so text sizes ignore the system
 * font-size setting.
 */
package com.bribeto.emall;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.baidu.mapapi.SDKInitializer;
import com.jude.utils.JUtils;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.DispUtility;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.widget.NineGridView;
import com.bribeto.emall.widget.NineViewImageLoader;
import com.cydavik.doubleclicklibrary.DoubleClickHelper;
import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {

    /**
     * Opened in onCreate and null until then, so code that runs earlier must not read these
     * fields.
     */
    public static SharedPreferences userPrefs;
    public static SharedPreferences publicPrefs;
    public static MyApplication instance;

    static {
        //设置全局的Header构建器
        System.loadLibrary("mp3lame");
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            StoreHouseHeader header = new StoreHouseHeader(context);
            header.initWithString("NOVAMART");
            header.setLineWidth(JUtils.dpToPx(2));
            header.setDropHeight(JUtils.dpToPx(200));
            header.setTextColor(ContextCompat.getColor(instance,R.color.colorControlHighlight));
            header.setLoadingAniDuration(400);
            layout.setPrimaryColors(ContextCompat.getColor(instance,R.color.auto_poem_color));
            return header;
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            InternalClassics<ClassicsFooter> classics = new ClassicsFooter(context);
            classics.setSpinnerStyle(SpinnerStyle.Scale);
            return (RefreshFooter) classics;
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public Resources getResources() {
        final Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // With a system font scale of, say, 1.3, sp-sized text would be enlarged by 30%; resetting
        // the scale to 1 and updating the resources keeps layouts at their designed size.
        if (config.fontScale != 1f) { //non-default font size
            config.fontScale = 1f; //reset to default font size
            res.updateConfiguration(config, res.getDisplayMetrics());
            config.densityDpi = DispUtility.getDisplayDensity();
            createConfigurationContext(config);
        }
        return res;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the refresh header builder and any reader of the static fields depend
        // on it.
        instance = this;
        userPrefs = getSharedPreferences("app_user", Context.MODE_PRIVATE);
        publicPrefs = getSharedPreferences("app_public", Context.MODE_PRIVATE);
        // Must run before any dpToPx call, including the one in the refresh header builder,
        // because JUtils keeps the context it uses for density lookups.
        JUtils.init(this);

        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setCatchUncaughtExceptions(true);
        UMConfigure.setLogEnabled(false);
        KLog.init(false);
        NineGridView.setImageLoader(new NineViewImageLoader());
        WxPayHelper.getInstance().register(this, "YOUR_WX_APP_ID");        /*初始化百度地图*/
        SDKInitializer.initialize(getApplicationContext());               //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Initialization finishes asynchronously. On success an AliBcInitSuccess event is posted
        // on the default EventBus, so subscribers know the trade SDK is ready. On failure only the
        // code and message are logged.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onFailure(int code, String msg) {
                LogUtil.logError("阿里百川","初始化失败："+code+","+msg);
            }
            @Override
            public void onSuccess() {
                LogUtil.logError("阿里百川","初始化成功");
                EventBus.getDefault().post(new EventModel.AliBcInitSuccess());
                AlibcTradeSDK.setISVVersion("1.1.8");
            }
        });
        // Sets the interval, in milliseconds, that the double-click helper uses.
        DoubleClickHelper.getInstance().setInterval(500L);
    }

}
