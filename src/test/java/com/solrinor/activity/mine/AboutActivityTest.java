/*
 * Checks AboutActivity's rows: which ones show, and what a click on each starts, a web page, a
 * dial confirmation dialog or a mail chooser. JUnit creates a new test instance for each method,
 * so every test gets a freshly built activity in about. clickCall is the shared step that opens
 * the call dialog and checks its message.
 */
package com.solrinor.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrinor.R;
import com.solrinor.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private AlertDialog clickCall() {
        about.rlCall.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is the call label, a full-width colon, then the number string.
        assertEquals(about.getString(R.string.call) + "：" + about.getString(R.string.call_value), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void showsVersionAndThisVariantsRows() {
        assertEquals("V1.0.0", about.versionTv.getText().toString());
        assertEquals(View.VISIBLE, about.server_LL.getVisibility());
        assertEquals(View.INVISIBLE, about.tv_copyright.getVisibility());
        for (View shown : new View[]{about.rlWeb, about.rlCall, about.rl_email}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        for (View gone : new View[]{about.rlWechat, about.rlWeibo, about.rl_backup_1, about.rl_backup_2}) {
            assertEquals(View.GONE, gone.getVisibility());
        }
    }

    @Test
    public void webRowOpensWebPage() {
        about.rlWeb.performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Builds WebViewActivity with the intent that was started, so its title and url extras
        // pass through getBundleExtras.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(about.getString(R.string.web), ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://" + about.getString(R.string.web_value), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void callRowDialsOnlyFromRightButton() {
        // The left, negative button starts nothing.
        clickCall().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(about).getNextStartedActivity());

        AlertDialog dialog = clickCall();
        // The right, positive button closes the dialog and starts ACTION_DIAL with a tel: uri,
        // which opens the dialer without placing the call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + about.getString(R.string.call_value), dial.getDataString());
    }

    @Test
    public void emailRowOpensMailChooser() {
        // The mail row puts an ACTION_SENDTO mailto: intent, which also carries the address as CC,
        // inside a chooser titled with the mail label.
        about.rl_email.performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(about.getString(R.string.mail), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String address = about.getString(R.string.mail_value);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());
        assertArrayEquals(new String[]{address}, mail.getStringArrayExtra(Intent.EXTRA_CC));
    }
}
