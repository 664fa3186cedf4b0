/*
 * Stand-in: signing in needs the product's account service, which is not rebuilt here.
 * The login button opens HomeActivity without checking any account, and closes this screen.
 */
package com.solrinor.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.solrinor.R;
import com.solrinor.activity.HomeActivity;
import com.solrinor.base.BaseActivity;
import com.solrinor.lib.eventbus.EventCenter;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.btnLogin)
    Button btnLogin;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.login);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnLogin) {
            readyGo(HomeActivity.class);
            finish();
        }
    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }
}
