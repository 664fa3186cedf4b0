/*
 * Screen that shows only the shared title layout with the video demo title; it reads no extras,
 * has no loading view and leaves the event bus unbound.
 */
package com.solrinor.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.R;
import com.solrinor.base.BaseActivity;
import com.solrinor.lib.eventbus.EventCenter;

/**
 * 演示页面
 */
public class DemoActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // layout_title must contain a TextView with id tvTitle, because setTitleString looks it up
        // and casts it.
        return R.layout.layout_title;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.video_demo);
    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }
}
