/*
 * Shows the app's About screen: it reads the installed version name, picks which contact rows to
 * show by comparing a fixed product string against a list of names, and wires taps on those rows
 * to an in-app web view, the phone dialer or a mail app. BaseActivity drives it through the
 * overridden hooks: getContentViewLayoutID supplies activity_about, then initViewsAndEvents fills
 * the bound views and registers this activity as click listener for the web, call, Weibo and email
 * rows. onClick sorts taps by comparing the tapped view with those fields. The language field, set
 * during init, is read again when the two backup rows of one branch are tapped.
 */
package com.solrinor.activity.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrinor.R;
import com.solrinor.activity.WebViewActivity;
import com.solrinor.base.BaseActivity;
import com.solrinor.lib.eventbus.EventCenter;
import com.solrinor.utils.MyDialog;

public class AboutActivity extends BaseActivity {


    /**
     * Views injected by ButterKnife from activity_about by id; each is used as a row or label
     * whose visibility or text initViewsAndEvents sets per product.
     */
    @Bind(R.id.versionTv)
    TextView versionTv;
    @Bind(R.id.rlWeb)
    View rlWeb;
    @Bind(R.id.rlWechat)
    View rlWechat;
    @Bind(R.id.rlCall)
    View rlCall;
    @Bind(R.id.rlWeibo)
    View rlWeibo;
    @Bind(R.id.rl_email)
    View rl_email;
    @Bind(R.id.image_1)
    ImageView image_1;
    @Bind(R.id.tv_copyright)
    TextView tv_copyright;
    @Bind(R.id.server_LL)
    View server_LL;

    /**
     * The two backup rows are generic slots: a branch that shows them also sets their icon, label
     * and value text, and may attach its own click handlers.
     */
    @Bind(R.id.rl_backup_1)
    View rl_backup_1;

    @Bind(R.id.img_backup_1)
    ImageView img_backup_1;

    @Bind(R.id.tv_backup_1)
    TextView tv_backup_1;

    @Bind(R.id.tv_backup_value_1)
    TextView tv_backup_value_1;

    @Bind(R.id.rl_backup_2)
    View rl_backup_2;

    @Bind(R.id.img_backup_2)
    ImageView img_backup_2;

    @Bind(R.id.tv_backup_2)
    TextView tv_backup_2;

    @Bind(R.id.tv_backup_value_2)
    TextView tv_backup_value_2;
    /**
     * Language code of the current locale, filled in initViewsAndEvents; it stays empty until
     * then, so it must be set before any backup-row tap reads it.
     */
    private String language="";

    /**
     * Returns false, so this screen does not take part in the event bus, and hasEventComming is
     * left empty.
     */
    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }

    /**
     * This screen reads no extras from its starting intent.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    /**
     * Returns null, so no view is named as the target for a loading state.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.mine_about);
        // The version comes from the package manager's record for this app's own package.
        PackageManager pm = mContext.getPackageManager();
        PackageInfo info = null;
        // Default shown when the lookup fails; the empty catch below leaves this value in place.
        String versionName = "???";
        try {
            info = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The label is "V" plus the version name, for example "1.2.3" becomes "V1.2.3", and a
        // failed lookup gives "V???".
        versionTv.setText("V" + versionName);
        // rlWechat and the two backup rows get no listener here, so taps on them reach onClick
        // only if a branch adds a handler.
        rlWeb.setOnClickListener(this);
        rlCall.setOnClickListener(this);
        rlWeibo.setOnClickListener(this);
        rl_email.setOnClickListener(this);
        // Gives a lower-case ISO language code such as "de"; the cpvan branch uses it to choose
        // German or English text.
        language= this.getResources().getConfiguration().locale.getLanguage(); //获取语言
        // 按产品版本显示不同的联系方式
        if ("sevenon".equals("solrinor")) {
            // Each branch compares the literal "sevenon" against one product name, and the first
            // match sets the rows; with the literal as shown, the "sevenon" branch is the one that
            // matches.
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("uokooer")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            // Views set to GONE leave no space in the layout, so the remaining contact rows close
            // up.
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.VISIBLE);
            rl_backup_2.setVisibility(View.VISIBLE);
            // The backup slots are reused here for a Skype entry and a mail entry, with text taken
            // from string resources.
            img_backup_1.setImageResource(R.mipmap.skype);
            tv_backup_1.setText(R.string.about_tv_backup_1);
            tv_backup_value_1.setText(R.string.about_tv_backup_value_1);
            img_backup_2.setImageResource(R.mipmap.mail);
            tv_backup_2.setText(R.string.mail);
            tv_backup_value_2.setText(R.string.mail_value);
        } else if ("sevenon".equals("hkm")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWeb.setVisibility(View.GONE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("linkjapan")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("cappsure")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.INVISIBLE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("commando")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("mobicam") || "sevenon".equals("mobicam-pet")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("solight")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("sevenon")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.INVISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("avidsen")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.GONE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("techko") || "sevenon".equals("pl-swcam") || "sevenon".equals("nextech")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.GONE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("x10-linked")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("spc")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.GONE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("sevenon".equals("cpvan")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.GONE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.VISIBLE);
            rl_backup_2.setVisibility(View.VISIBLE);
            // The handler reads language when the row is tapped, not when it is registered, so it
            // uses the value set a few lines above.
            rl_backup_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The comparison ignores case, so "DE" also gets the German title; any other
                    // language gets "YouTube".
                    if (language.equalsIgnoreCase("de")){
                        bundle.putString("title", "Online video guideline");
                    }else {
                        bundle.putString("title", "YouTube");
                    }
                    bundle.putString("url", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
                    // WebViewActivity receives the page through the "title" and "url" bundle keys,
                    // the same keys onClick uses for the web and Weibo rows.
                    readyGo(WebViewActivity.class, bundle);
                }
            });

            rl_backup_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Facebook");
                    bundle.putString("url", "https://www.facebook.com/ExampleBrand-0000000000000000/");
                    readyGo(WebViewActivity.class, bundle);
                }
            });

            // The visible labels match the link: YouTube icon and guideline text for the first
            // slot, Facebook for the second, with German text only when the language is "de".
            img_backup_1.setImageResource(R.mipmap.icon_youtube);
            if (language.equalsIgnoreCase("de")) {
                tv_backup_1.setText("Video Richtschnur");
            }else {
                tv_backup_1.setText("Video guideline");
            }

            tv_backup_value_1.setText("EXAMPLEBRAND OFFICIAL");
            img_backup_2.setImageResource(R.mipmap.icon_facebook);

            tv_backup_2.setText("Facebook");
            tv_backup_value_2.setText("EXAMPLEBRAND");

        } else {
            server_LL.setVisibility(View.GONE);
            tv_copyright.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the tap first; the checks below then act only on the contact
        // rows.
        super.onClick(view);

        // Each check is a separate if comparing object identity, so one tap matches at most one
        // row, since each field holds a different view.
        if (rlWeb == view) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.web));
            bundle.putString("url", "http://" + getString(R.string.web_value));
            readyGo(WebViewActivity.class, bundle);

        }
        if (view == rlWeibo) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.weibo));
            bundle.putString("url", getString(R.string.weibo_url));
            readyGo(WebViewActivity.class, bundle);
        }
        if (rlCall == view) {
            // The dialog text is the call label, a full-width colon, then the number from
            // call_value.
            String msg = getString(R.string.call) + "：" + getString(R.string.call_value);
            // The dialog stays open until a button is pressed; only the right-hand button does
            // anything.
            MyDialog.dialog2BtnNoClose(mContext, msg, getString(R.string.cancel), getString(R.string.to_call), new MyDialog.Dialog2Listener() {

                @Override
                public void rightOnclick() {
                    String number = getString(R.string.call_value);
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so the user still confirms it there.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + number));
                    startActivity(intent);
                }

                @Override
                public void leftOnclick() {
                }

                @Override
                public void dismiss() {

                }
            });

        }
        // The mailto URI names the recipient, and the chooser lets the user pick which mail app
        // sends it.
        if (view == rl_email) {
            Uri uri = Uri.parse("mailto:" + getString(R.string.mail_value));
            // The same address is also passed as the CC list, as a one-element array, because
            // EXTRA_CC takes a string array.
            String[] email = {getString(R.string.mail_value)};
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra(Intent.EXTRA_CC, email); // 抄送人

            // Subject and body start empty for the user to fill in.
            intent.putExtra(Intent.EXTRA_SUBJECT, ""); // 主题
            intent.putExtra(Intent.EXTRA_TEXT, ""); // 正文

            // The chooser is titled with the mail string resource.
            startActivity(Intent.createChooser(intent, getString(R.string.mail)));

        }
    }
}
