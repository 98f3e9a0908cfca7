/*
 * Sets up the app once per start, and only in the process named after the package. Preferences
 * come first, because the HTTP client and the database helper are configured from them. Then come
 * the image pipeline and the saved-state bridge, debug-only WebView inspection, the reflective
 * hidden-API step and last the analytics pre-init. attachBaseContext installs MultiDex before any
 * of this runs. Two static helpers serve other callers: one starts the login screen on a fresh
 * task, and one starts the QbSdk environment.
 */
package com.valtefen.zztx;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.valtefen.zztx.db.AppSQLOpenHelper;
import com.valtefen.zztx.ui.app.LoginActivity;
import com.android.common.BaseApplication;
import com.android.common.http.RequestManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;
import com.livefront.bridge.ViewSavedStateHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import icepick.Icepick;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class XMainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Any other process of the app skips all setup below. If getProcessName fails it returns
        // null, equalsIgnoreCase(null) is false, and setup is skipped as well.
        if (!getPackageName().equalsIgnoreCase(getProcessName()))
            return;

        initSharePreference();
        initFresco();

        initBridge();

        // setWebContentsDebuggingEnabled exists from API 19, hence the version guard. The flag
        // check allows WebView inspection only in debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        closeAndroidPDialog();
        enabledStrictMode();

        //友盟预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "umeng");
    }

    /**
     * AppPreference.init must run first because RequestManager is configured from the stored host
     * and port. setServerAddress then writes those same values back.
     */
    private void initSharePreference() {
        AppPreference appPreference = AppPreference.init(this);

        RequestManager.init(this, appPreference.getServerHost(), appPreference.getServerPort());
        appPreference.setServerAddress(appPreference.getServerHost(), appPreference.getServerPort());

        AppSQLOpenHelper.init(this);
    }

    /**
     * onCreate does not call this, so callers choose when it runs. The callbacks are empty, so no
     * signal reaches the caller when core or view setup finishes.
     */
    public static void initQBsdk(Context context) {
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
            }
        });
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load once
     * onCreate starts.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required.
     * Together with CLEAR_TASK it empties the existing task, leaving login as the only activity.
     */
    public static void startLoginActivity() {
        Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseApplication.getContext().startActivity(intent);
    }


    private void initFresco() {
        // With downsampling on, Fresco can decode large images at a reduced size rather than at
        // full resolution.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build();
        Fresco.initialize(this, config);
    }

    /**
     * Routes Bridge's save and restore calls to Icepick: one handler for objects whose state goes
     * in a Bundle, and one for Views using their Parcelable state.
     */
    void initBridge() {
        Bridge.initialize(this, new SavedStateHandler() {
            @Override
            public void saveInstanceState(@NonNull Object target, @NonNull Bundle state) {
                Icepick.saveInstanceState(target, state);
            }

            @Override
            public void restoreInstanceState(@NonNull Object target, @Nullable Bundle state) {
                Icepick.restoreInstanceState(target, state);
            }
        }, new ViewSavedStateHandler() {
            @Override
            public <T extends View> Parcelable saveInstanceState(@NonNull T target, @Nullable Parcelable state) {
                return Icepick.saveInstanceState(target, state);
            }

            @Override
            public <T extends View> Parcelable restoreInstanceState(@NonNull T target, @Nullable Parcelable state) {
                return Icepick.restoreInstanceState(target, state);
            }
        });

    }

    /**
     * Reads /proc/<pid>/cmdline for the current process. The name there is padded with NUL bytes,
     * which trim strips because they sort below a space. An empty file makes readLine return null,
     * and that error, like any read failure, ends in the catch and returns null.
     */
    public static String getProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid()
                    + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(
                    file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过反射关闭Android P上调用隐藏API时弹出的警告对话框。
     */
    private void closeAndroidPDialog() {
        // Each reflective step has its own try block, so a failure on a given Android release logs
        // and skips only that step.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, hence invoke(null). The instance it returns is the
            // one whose mHiddenApiWarningShown field is then set to true.
            Object activityThread = declaredMethod.invoke(null);
            Field hiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            hiddenApiWarningShown.setAccessible(true);
            hiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enabledStrictMode() {
    }
}
