/*
 * Shows a web page: getBundleExtras stores title and url from the starting Intent, then
 * initViewsAndEvents, which BaseActivity calls afterwards, puts the title in the bar and loads the
 * url into the bound WebView.
 */
package com.solrinor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.solrinor.R;
import com.solrinor.base.BaseActivity;
import com.solrinor.lib.eventbus.EventCenter;

/**
 * 网页：参数 title 为标题，url 为地址
 */
public class WebViewActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    private String title;
    private String url;

    /**
     * BaseActivity calls this only when the Intent carries extras; otherwise title and url stay
     * null when initViewsAndEvents uses them.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        url = extras.getString("url");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(title);
        webView.loadUrl(url);
    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }
}
