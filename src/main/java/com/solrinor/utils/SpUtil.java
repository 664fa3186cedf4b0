/*
 * Reads strings from the app's default SharedPreferences through BaseApplication's static
 * instance, so it works only after Application.onCreate has run.
 */
package com.solrinor.utils;

import android.preference.PreferenceManager;

import com.solrinor.BaseApplication;

/**
 * 应用自己的偏好设置（默认 SharedPreferences）
 */
public class SpUtil {

    /**
     * 读取字符串，未设置时返回 ""
     */
    public static String getShareData(String key) {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance()).getString(key, "");
    }
}
