/*
 * Keeps the running Application in a static field set in onCreate, so code without a Context, such
 * as SpUtil, can reach it; exitApp finishes every screen BaseAppManager holds.
 */
package com.solrinor;

import android.app.Application;

import com.solrinor.lib.base.BaseAppManager;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 退出应用：关闭所有记录的页面
     */
    public void exitApp() {
        BaseAppManager.getInstance().clear();
    }
}
