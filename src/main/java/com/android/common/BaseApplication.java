package com.android.common;

import android.app.Application;
import android.content.Context;

import com.android.common.util.ImageCacheManager;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Application base of the common library: keeps the application Context for static callers and
 * installs the process-wide cookie store that OkHttp3Stack fills and GsonRequest reads, and the
 * memory cache of decoded bitmaps.
 */
public class BaseApplication extends Application {
	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;

		// 会话Cookie（TokenId）保存在默认的CookieManager中，登录前由LoginModel清空
		CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
		// BitmapUtils缓存解码后的图片：使用八分之一的可用内存
		ImageCacheManager.init((int) (Runtime.getRuntime().maxMemory() / 8));
		// 应用文件目录：外部存储 x-soft/<包名>（下载、缓存、巡检图片等）
		com.android.common.util.AppDataFile.init(getPackageName());
	}

	public static Context getContext() {
		return mContext;
	}
}
