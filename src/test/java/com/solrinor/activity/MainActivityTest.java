/*
 * Drives the splash MainActivity under Robolectric: start-up with an isStartUp extra, what it does
 * after the two-second splash depending on saved accounts, its login and register buttons, and how
 * it registers with BaseAppManager. Saved accounts come from two stores: the default preferences,
 * and a separate file whose value is encrypted the way AESEncryptor.decrypt expects. launch writes
 * both stores and then starts the screen as the launcher would.
 */
package com.solrinor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import com.solrinor.R;
import com.solrinor.activity.login.LoginActivity;
import com.solrinor.activity.login.RegisterActivity;
import com.solrinor.lib.base.BaseAppManager;
import com.solrinor.utils.ConfigInfo;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the splash as the launcher does and lets the 2 s pass. */
    private MainActivity launch(String accounts, String legacy) {
        // Accounts are comma-separated name/password/remember records, so "a/p1/false,b/p2/true"
        // is two records. commit() writes at once, so the activity built next reads these values.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("userName_userpass", accounts).commit();
        // Uses the same key, but in the file named userName_userpass instead of the default
        // preferences.
        app.getSharedPreferences("userName_userpass", Context.MODE_PRIVATE).edit().putString("userName_userpass", legacy).commit();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /**
     * Uses the same key derivation and cipher as AESEncryptor.decrypt, so the app can read the
     * result back. NO_WRAP gives a single line of Base64, which Base64.DEFAULT decoding also
     * accepts.
     */
    private static String encrypt(String text) throws Exception {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest("AES_KEY_PLACEHOLDER".getBytes("UTF-8")), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Returns whether the splash started LoginActivity, and asserts that the splash is finishing
     * in exactly that case.
     */
    private static boolean opensLogin(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        boolean login = next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        assertEquals(login, splash.isFinishing());
        return login;
    }

    @Test
    public void startUpShowsButtonsAtOnceInThisVariant() {
        // With isStartUp set, both buttons are visible right after setup, without waiting for the
        // splash delay.
        Intent intent = new Intent(app, MainActivity.class).putExtra("isStartUp", true);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, splash.btnLogin.getVisibility());
        assertEquals(View.VISIBLE, splash.btnRegister.getVisibility());
        assertEquals(View.GONE, splash.ll_video_demo.getVisibility());
        assertEquals(R.drawable.selector_pressed_btn, shadowOf(splash.btnLogin.getBackground()).getCreatedFromResId());
        assertTrue(splash.btnRegister.isClickable());
        assertTrue(ConfigInfo.isPlayTipVoice);
    }

    @Test
    public void noAccountShowsButtonsAfterSplashAndPostsAndCancelsNotification() {
        // Empty strings in both stores mean there are no saved accounts.
        MainActivity splash = launch("", "");
        assertFalse(opensLogin(splash));
        assertEquals(View.VISIBLE, splash.btnLogin.getVisibility());
        assertEquals(View.VISIBLE, splash.btnRegister.getVisibility());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification channel exists but no notification is still active when the splash
        // ends.
        assertEquals(1, nm.getNotificationChannels().size());
        assertEquals(0, nm.getActiveNotifications().length);
    }

    @Test
    public void savedAccountsDecideAfterSplash() throws Exception {
        // In every case below, the result follows the remember flag of the first record after
        // merging: in "a/p1/false,b/p2/true" the first record is a, whose flag is false, so login
        // does not open.
        assertTrue(opensLogin(launch("a/p1/true", "")));
        assertFalse(opensLogin(launch("a/p1/false,b/p2/true", "")));
        // the legacy value is decrypted and merged behind SpUtil's accounts
        assertTrue(opensLogin(launch("", encrypt("b/p2/true"))));
        assertFalse(opensLogin(launch("a/p1/false", encrypt("b/p2/true"))));
        // a name seen twice keeps its first record
        assertFalse(opensLogin(launch("a/p1/false", encrypt("a/p1/true"))));
        // a legacy value that fails to decrypt is dropped, not parsed as accounts
        assertFalse(opensLogin(launch("", "a/p1/true")));
        // Legacy text that cannot be decrypted is ignored, so the default-preferences record a,
        // whose flag is true, decides.
        assertTrue(opensLogin(launch("a/p1/true", "garbage/x")));
    }

    @Test
    public void loginButtonOpensLoginAndRegisterClearsManagerAndOpensRegister() {
        MainActivity splash = launch("", "");
        // The login button opens LoginActivity and finishes the splash even when no account is
        // remembered.
        splash.btnLogin.performClick();
        assertTrue(opensLogin(splash));

        splash = launch("", "");
        splash.btnRegister.performClick();
        // The register button starts RegisterActivity.
        assertEquals(RegisterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // the splash held itself on resume, so clearing the manager finishes it
        assertTrue(splash.isFinishing());
    }

    @Test
    public void resumeHoldsSplashOnce() {
        // setup() resumes once, and pause().resume() resumes again. One remove followed by clear
        // leaves the activity unfinished, so the second resume did not add it again; had it been
        // held twice, remove would drop one entry and clear would finish the other.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume();
        BaseAppManager.getInstance().removeActivity(controller.get());
        BaseAppManager.getInstance().clear();
        assertFalse(controller.get().isFinishing());
    }
}
