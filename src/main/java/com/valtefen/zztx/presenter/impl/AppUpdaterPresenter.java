/*
 * Bridges the app update screen and AppUpdaterModel. It asks the model to check for a newer
 * version, download it or refresh the logo picture. The model reports back through the
 * AppUpdaterListener methods, which pass each result unchanged to the view. It also builds the
 * download confirmation dialog, whose positive button starts the download. After onDestroy both
 * the model and the view references are null, so no other method may be called then.
 */
package com.valtefen.zztx.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valtefen.zztx.entity.AppNewVersion;
import com.valtefen.zztx.model.i.IAppUpdaterModel;
import com.valtefen.zztx.model.impl.AppUpdaterModel;
import com.valtefen.zztx.presenter.i.IAppUpdaterPresenter;
import com.valtefen.zztx.presenter.listener.AppUpdaterListener;
import com.valtefen.zztx.ui.view.IAppUpdaterView;

public class AppUpdaterPresenter implements IAppUpdaterPresenter, AppUpdaterListener {

    private IAppUpdaterModel model;
    private IAppUpdaterView mAppUpdaterView;

    public AppUpdaterPresenter(Context context, IAppUpdaterView appUpdaterView) {
        this.mAppUpdaterView = appUpdaterView;
        // Passing this as the listener is what routes the model's results back through the on*
        // callbacks below.
        model = new AppUpdaterModel(context, this);
    }

    @Override
    public synchronized void checkNewVersion() {
        model.loadNewVersion();
    }

    @Override
    public void onLoadNewVersion(AppNewVersion appNewVersion) {
        mAppUpdaterView.handlerCheckNewVer(appNewVersion);
    }

    @Override
    public void onLoadNewVersionFailed(String msg) {
        mAppUpdaterView.handlerCheckNewVerFailed(msg);
    }

    @Override
    public void onLogoPicture(String bitmapPath) {
        mAppUpdaterView.handlerLogoPicture(bitmapPath);
    }

    @Override
    public void downloadNewApp(AppNewVersion appNewVersion) {
        model.downloadNewApp(appNewVersion);
    }

    @Override
    public void showDownloadDialog(Activity activity, String title, String msg, AppNewVersion appNewVersion) {
        // The dialog is built on the given Activity because an AlertDialog needs an activity
        // window to show in.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("下载安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadNewApp(appNewVersion);
            }
        });
        // A null listener on the negative button still dismisses the dialog when it is tapped.
        builder.setNegativeButton("取消", null);
        // Not cancelable, so back presses and outside taps cannot close it; the user must choose
        // one of the two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void logoPicture() {
        model.updateLogoPicture();
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run a second time without failing, since model is already
        // null by then.
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        mAppUpdaterView = null;
    }

}
