/*
 * Keeps a list of open activities so they can all be finished together. Callers add and remove
 * activities, and clear finishes each held one and then empties the list.
 */
package com.solrinor.lib.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，便于统一关闭
 */
public class BaseAppManager {

    private static BaseAppManager instance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // List.remove drops only the first match, so an activity added twice is still held once
        // afterwards.
        mActivities.remove(activity);
    }

    public void clear() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
        mActivities.clear();
    }
}
