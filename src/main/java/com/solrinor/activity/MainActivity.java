/*
 * Serves as the entry screen. Unless started with isStartUp, it waits two seconds and then either
 * forwards to LoginActivity when the first saved account is marked remember, or reveals the login
 * and register buttons. Saved accounts are read from SpUtil and from an older AES-encrypted
 * SharedPreferences entry under the same key name, then merged into one comma-separated list.
 * initViewsAndEvents also styles the buttons and sets global ConfigInfo flags from flavor names
 * and device language. On Android 8.0 and later, when SpUtil holds no account string, it posts a
 * notification and cancels it at once.
 */
package com.solrinor.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.solrinor.R;
import com.solrinor.activity.login.LoginActivity;
import com.solrinor.activity.login.RegisterActivity;
import com.solrinor.base.BaseActivity;
import com.solrinor.bean.UserAccountInfoBean;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.lib.base.BaseAppManager;
import com.solrinor.lib.eventbus.EventCenter;
import com.solrinor.utils.AESEncryptor;
import com.solrinor.utils.ConfigInfo;
import com.solrinor.utils.NotificationUtils;
import com.solrinor.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 主页面
 */

public class MainActivity extends BaseActivity {

    private final String TAG = MainActivity.class.getSimpleName();
    @Bind(R.id.btnLogin)
    Button btnLogin;
    @Bind(R.id.btnRegister)
    Button btnRegister;
    @Bind(R.id.ll_video_demo)
    View ll_video_demo;
    @Bind(R.id.rl_root)
    View rl_root;
    /**
     * Read from the extras passed to getBundleExtras. When true, the buttons are shown at once and
     * the delayed account check is skipped.
     */
    private boolean isStartUp = false;
    /**
     * Handler bound to the looper of the thread that creates the activity. Message 0 carries the
     * delayed start-up check.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A remembered first account skips this screen: LoginActivity opens and this
                    // activity finishes, so back does not return here.
                    if (getUserInfo()) {
                        readyGo(LoginActivity.class);
                        finish();
                    } else {
                        if ("sevenon".equals("hkm")) {
                            rl_root.setBackgroundResource(R.mipmap.qidong);
                        }
                        // Without a remembered account, the same buttons are shown as in the
                        // isStartUp path of initViewsAndEvents.
                        btnLogin.setVisibility(View.VISIBLE);
                        btnRegister.setVisibility(View.VISIBLE);
                        if ("sevenon".equals("solrinor")) {
                              ll_video_demo.setVisibility(View.VISIBLE);
                        } else if ("sevenon".equals("NetSee-Pub")) {
                            ll_video_demo.setVisibility(View.GONE);
                        } else {
                            ll_video_demo.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Reset to a new list on every non-empty read in getUserInfo, so the check only sees names
     * from that read.
     */
    private ArrayList<String> usernames = new ArrayList<String>();//用于保存用户名，以验证用户名唯一

    @Override
    protected void getBundleExtras(Bundle extras) {
        isStartUp = extras.getBoolean("isStartUp");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // All three views route their taps to onClick below.
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        ll_video_demo.setOnClickListener(this);

        if (isStartUp) {
            btnLogin.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);
            if ("sevenon".equals("solrinor")) {
                ll_video_demo.setVisibility(View.VISIBLE);
            } else if ("sevenon".equals("NetSee-Pub")) {
                ll_video_demo.setVisibility(View.GONE);
            } else {
                ll_video_demo.setVisibility(View.GONE);
            }
        } else {
            // The account check is deferred only when isStartUp is false, and runs when message 0
            // is handled 2000 ms later.
            handler.sendEmptyMessageDelayed(0, 2000);
        }

        // Button styling is chosen by comparing the literal "sevenon" with flavor names. Every
        // branch sets both button backgrounds.
        if ("sevenon".equals("solrinor")) {
            btnLogin.setBackgroundResource(R.drawable.selector_home_button);
            btnRegister.setBackgroundResource(R.drawable.selector_home_button);
        } else if ("sevenon".equals("NetSee-Pub")) {
            btnLogin.setBackgroundResource(R.drawable.selector_home_button_netsee);
            btnRegister.setBackgroundResource(R.drawable.selector_home_button_netsee);
            btnLogin.setTextColor(getResources().getColor(R.color.color_FD7922));
            btnRegister.setTextColor(getResources().getColor(R.color.color_FD7922));
            ll_video_demo.setVisibility(View.GONE);
        } else if ("sevenon".equals("hkm") || "sevenon".equals("cappsure") || "sevenon".equals("alinco") || "sevenon".equals("mobicam") || "sevenon".equals("avidsen") || "sevenon".equals("pl-swcam") || "sevenon".equals("isee") || "sevenon".equals("mobicam-pet") || "sevenon".equals("bubble") || "sevenon".equals("spc")) {
            btnLogin.setBackgroundResource(R.drawable.selector_pressed_btn);
            btnLogin.setClickable(true);
            btnRegister.setBackgroundResource(R.drawable.selector_pressed_btn);
            btnRegister.setClickable(true);
            ll_video_demo.setVisibility(View.GONE);
        } else if ("sevenon".equals("commando")) {
            btnLogin.setTextColor(getResources().getColor(R.color.color_FD7922));
            btnRegister.setTextColor(getResources().getColor(R.color.color_FD7922));
            btnLogin.setBackgroundResource(R.drawable.selector_dialog_cancel_btn);
            btnLogin.setClickable(true);
            btnRegister.setBackgroundResource(R.drawable.selector_dialog_cancel_btn);
            btnRegister.setClickable(true);
            ll_video_demo.setVisibility(View.GONE);
        } else if ("sevenon".equals("cpvan")) {
            btnLogin.setBackgroundResource(R.drawable.selector_home_button);
            btnRegister.setBackgroundResource(R.drawable.selector_home_button);
            ll_video_demo.setVisibility(View.GONE);
        } else {
            btnLogin.setBackgroundResource(R.drawable.selector_pressed_btn);
            btnLogin.setClickable(true);
            btnRegister.setBackgroundResource(R.drawable.selector_pressed_btn);
            btnRegister.setClickable(true);
            ll_video_demo.setVisibility(View.GONE);
        }

        // The tip-voice flag is global in ConfigInfo and is set again on every start. It may be
        // switched off once more below for one flavor with German.
        if("sevenon".equals("linkjapan")){
            ConfigInfo.isPlayTipVoice = false;
        }else{
            ConfigInfo.isPlayTipVoice = true;
        }

        // Only the language code is compared, ignoring case, so every Chinese locale variant
        // matches "zh".
        String language = getResources().getConfiguration().locale.getLanguage();
        UserInfoBean.getInstance().getShowIndex();

        if("sevenon".equals("solrinor")){
            if (language.equalsIgnoreCase("zh")) {
                ConfigInfo.pcode = "solrinor";
            } else {
                ConfigInfo.pcode = "itken";
            }
        }

        if("sevenon".equals("cpvan") && language.equalsIgnoreCase("de")){
            ConfigInfo.isPlayTipVoice = false;
        }

        testNotice();
    }

    /**
     * 安卓8.0及以上且未保存账号时，发送一条通知并立即取消
     */
    private void testNotice() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reads the same key that getUserInfo reads through SpUtil, so only an empty or
            // missing account string leads to the notification.
            String userinfos = SpUtil.getShareData("userName_userpass");
            if (TextUtils.isEmpty(userinfos)) {
                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
                // The id returned here is what cancelNotification needs in order to remove exactly
                // this notification.
                int instanceId = NotificationUtils.sendNotic(notificationManager, getString(R.string.app_name), "", mContext);
                NotificationUtils.cancelNotification(notificationManager, instanceId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Login closes this screen after opening LoginActivity. Register calls
        // BaseAppManager.clear first and does not call finish here.
        if (v == btnLogin) {
            readyGo(LoginActivity.class);
            finish();
        }
        if (v == btnRegister) {
            BaseAppManager.getInstance().clear();
            readyGo(RegisterActivity.class);
        }
        if (v == ll_video_demo) {
            readyGo(DemoActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before adding makes each resume re-register this activity with BaseAppManager
        // rather than only adding it once more.
        BaseAppManager.getInstance().removeActivity(this);
        BaseAppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a still-pending start-up message so handleMessage does not run against the views
        // of a destroyed activity.
        handler.removeMessages(0);
    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }

    /**
     * 判断有没有保存有用户信息
     *
     */
    private boolean getUserInfo() {

        String userinfos = "";
        String userinfos_old = "";
        // Legacy accounts are read straight from this app-private preferences file, alongside the
        // value SpUtil returns for the same key name.
        SharedPreferences settings = getSharedPreferences("userName_userpass", Context.MODE_PRIVATE);
        userinfos = SpUtil.getShareData("userName_userpass");
        // 旧版本以AES加密保存的账号信息
        userinfos_old = settings.getString("userName_userpass", "").trim();
        // An empty legacy value is not decrypted. If decryption throws, the legacy value is dropped.
        if (!"".equals(userinfos_old)) {
            try {
                userinfos_old = AESEncryptor.decrypt("AES_KEY_PLACEHOLDER", userinfos_old);
            } catch (Exception e) {
                e.printStackTrace();
                userinfos_old = "";
            }
        }
        // Current entries come first and legacy ones are appended after a comma. When a name
        // appears in both, the SpUtil entry wins the duplicate check below.
        if (userinfos != null && userinfos_old != null) {
            if (!userinfos_old.equals("")) {
                if (!userinfos.equals("")) {
                    userinfos = userinfos + "," + userinfos_old;
                } else {
                    userinfos = userinfos_old;
                }
            }
        }
        // Each entry has the form name/password/remember, and entries are separated by commas.
        // Example: "amy/p1/true,bob/p2/false,amy/p3/false" yields amy with remember true and bob;
        // the second amy is skipped because its name is already in usernames.
        List<UserAccountInfoBean> li = new ArrayList<UserAccountInfoBean>();
        if (userinfos != "" && userinfos != null) {
            usernames = new ArrayList<String>();//用于保存用户名
            // A single entry without a comma is parsed only when it contains a slash; any other
            // text yields no account.
            if (userinfos.contains(",")) {
                String[] u = userinfos.split(",");
                for (String string : u) {
                    UserAccountInfoBean nu = new UserAccountInfoBean();
                    String[] s = string.split("/");
                    nu.name = s[0];
                    nu.pwd = s[1];
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so
                    // every other third field means not remembered.
                    nu.isRemember = Boolean.parseBoolean(s[2]);
                    if (!usernames.contains(nu.name)) {
                        usernames.add(s[0]);
                        li.add(nu);
                    }
                }
            } else {
                if (userinfos.contains("/")) {
                    UserAccountInfoBean nu = new UserAccountInfoBean();
                    String[] s = userinfos.split("/");
                    nu.name = s[0];
                    nu.pwd = s[1];
                    nu.isRemember = Boolean.parseBoolean(s[2]);
                    if (!usernames.contains(nu.name)) {
                        usernames.add(s[0]);
                        li.add(nu);
                    }
                }
            }
        }
        // Only the first kept entry decides the result. An empty list returns false, which makes
        // the handler show the buttons instead of opening LoginActivity.
        boolean b = false;
        if (li.size() != 0) {
            b = li.get(0).isRemember();
        }
        return b;
    }
}
