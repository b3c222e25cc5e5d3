/*
 * Shows a yes/no dialog over the given activity when there is no network; its positive button
 * opens the system wireless settings screen and its negative button only closes the dialog.
 */
package com.evsavo.wordielts.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;

/**
 * Shared prompts.
 */
public class CustomUtil {
    /**
     * 没有网络时提示用户去设置网络
     */
    public static void setCorrectSetting(final Activity activity, LayoutInflater inflater) {
        new AlertDialog.Builder(activity)
                .setTitle("网络不可用")
                .setMessage("当前没有网络连接，是否去设置网络？")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity parameter is final so this listener can still use it after
                        // the method has returned.
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
