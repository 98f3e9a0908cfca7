package com.valtefen.zztx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.baidu.android.pushservice.PushManager;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Third-party SDK set-up started by MainActivity once the user is logged in.
 */
public class InitUtils {
    private static final String BAIDU_PUSH_API_KEY = "YOUR_BAIDU_PUSH_API_KEY";
    /**
     * PushConstants.LOGIN_TYPE_API_KEY of the Baidu push SDK.
     */
    private static final int PUSH_LOGIN_TYPE_API_KEY = 0;
    /**
     * ARouter's route tables: the app's (/material group) and arouter-api's own services.
     */
    private static final String[] AROUTER_ROUTE_TABLES = {
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$app",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi"};

    /**
     * 路由和推送：进入首页时立即初始化
     */
    public static void sdksInit(Context context) {
        initARouter((Application) context.getApplicationContext());
        // 绑定成功后BaiduPushMessageReceiver.onBind保存channelId
        PushManager.startWork(context, PUSH_LOGIN_TYPE_API_KEY, BAIDU_PUSH_API_KEY);
    }

    /**
     * X5内核初始化较慢，延迟delayMillis毫秒执行
     */
    public static void sdksDelayInit(Activity activity, int delayMillis) {
        final Context context = activity.getApplicationContext();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                XMainApplication.initQBsdk(context);
            }
        }, delayMillis);
    }

    /**
     * ARouter looks for its route tables by scanning the dex files and otherwise, while the app
     * version is unchanged, reads their class names from its cache. The tables are written to
     * that cache first, so they load also where no dex file can be scanned.
     */
    private static void initARouter(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(AROUTER_ROUTE_TABLES)))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ARouter.init(application);
    }
}
