/*
 * Base for every screen. onCreate sets the subclass's layout, binds its @Bind fields, hands over
 * any Intent extras, wires an optional tvRight view to onClick and finally calls
 * initViewsAndEvents. readyGo starts another screen, and setTitleString fills the title bar.
 */
package com.solrinor.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrinor.R;
import com.solrinor.lib.eventbus.EventCenter;

/**
 * 所有页面的基类：设置布局、绑定控件、读取参数，再交给子类初始化
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        // ButterKnife.bind must come after setContentView, because it looks up the views in the
        // layout just inflated.
        ButterKnife.bind(this);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // getBundleExtras runs only when extras exist, and always before initViewsAndEvents, so
        // subclasses can use the values it stores.
        if (extras != null) {
            getBundleExtras(extras);
        }
        // Layouts without tvRight are allowed; when the view exists, its clicks go to onClick,
        // which subclasses override.
        View tvRight = findViewById(R.id.tvRight);
        if (tvRight != null) {
            tvRight.setOnClickListener(this);
        }
        initViewsAndEvents();
    }

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract boolean needsBindEventBus();

    protected abstract void hasEventComming(EventCenter eventCenter);

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The current layout must contain a TextView with id tvTitle, or this throws.
     */
    protected void setTitleString(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
    }

    protected void setTitleString(int resId) {
        setTitleString(getString(resId));
    }

    /**
     * Does nothing by default, so subclasses that register themselves as click listeners handle
     * only the views they care about.
     */
    @Override
    public void onClick(View v) {
    }
}
