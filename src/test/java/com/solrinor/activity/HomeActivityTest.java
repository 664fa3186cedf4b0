/*
 * Exercises HomeActivity under Robolectric: which tab pages exist for each pair of UserInfoBean
 * flags, how tabs and pager stay in step, the two-press Back exit, the title bar, and the path
 * from the launcher to the About screen. open writes both flags on the shared UserInfoBean before
 * building the activity, so values left by an earlier test never leak into the next build.
 */
package com.solrinor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solrinor.R;
import com.solrinor.activity.login.LoginActivity;
import com.solrinor.activity.mine.AboutActivity;
import com.solrinor.bean.UserInfoBean;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity open(String showIndex, String showGateway) {
        UserInfoBean.getInstance().setShowIndex(showIndex);
        UserInfoBean.getInstance().setShowGateway(showGateway);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs work posted during creation before the test inspects the pager.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Lists the page fragments' class names in index order, then appends -4 or -5 for rb_04 or
     * rb_05 when that button is GONE; all five pages with both buttons shown gives "HomeFrag
     * CameraFrag GateWayFrag MessageFrag MineFrag".
     */
    private static String pages(HomeActivity home) {
        PagerAdapter adapter = home.mViewPager.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // instantiateItem returns the fragment at each index, so the names show what the
            // adapter's list holds in order.
            names.append(adapter.instantiateItem(home.mViewPager, i).getClass().getSimpleName()).append(' ');
        }
        return names.toString().trim() + (home.rb_04.getVisibility() == View.GONE ? " -4" : "") + (home.rb_05.getVisibility() == View.GONE ? " -5" : "");
    }

    @Test
    public void pagesFollowShowIndexAndShowGateway() {
        // Only "0" hides a page, while null, "" and "1" keep it. Each hidden page also hides one
        // tab button from the end: four pages drop rb_05, and three drop rb_04 and rb_05.
        assertEquals("HomeFrag CameraFrag GateWayFrag MessageFrag MineFrag", pages(open(null, "1")));
        assertEquals("CameraFrag GateWayFrag MessageFrag MineFrag -5", pages(open("0", "")));
        assertEquals("HomeFrag CameraFrag MessageFrag MineFrag -5", pages(open("1", "0")));
        assertEquals("CameraFrag MessageFrag MineFrag -4 -5", pages(open("0", "0")));
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndSwipeDoesNotMove() {
        HomeActivity home = open(null, null);
        // Clicking the third tab selects page 2, and moving the pager to page 1 checks the second
        // tab, so the link works both ways.
        home.rb_03.performClick();
        assertEquals(2, home.mViewPager.getCurrentItem());
        home.mViewPager.setCurrentItem(1);
        assertTrue(home.rb_02.isChecked());

        // Builds a drag at y 200: down at x 300, moves at 280, 260 … 20 with event times rising,
        // then up at 0. On a pager that allows swiping, this leftward drag would go to the next
        // page.
        long t = SystemClock.uptimeMillis();
        home.mViewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int x = 280; x > 0; x -= 20) {
            home.mViewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        home.mViewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 0, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The page is still 1, so swipe paging is off in HomeActivity's pager.
        assertEquals(1, home.mViewPager.getCurrentItem());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws InterruptedException {
        // Built first so that BaseAppManager holds a MainActivity; its finishing at the end shows
        // that the exit closes every held screen.
        Activity held = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeActivity home = open(null, null);
        // The first Back only shows the exit hint toast.
        home.onBackPressed();
        assertEquals(home.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the screen reads the wall clock
        // More than two seconds after the first press, Back counts as a first press again: it
        // shows a second toast and does not exit.
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        // This press comes right after the previous one, so it finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(held.isFinishing());
    }

    @Test
    public void titleAndRightButtonOpenProgress() {
        HomeActivity home = open(null, null);
        // The title comes from HomeActivity's own setup. The tvRight click reaches onClick through
        // the listener that BaseActivity sets, and the test expects a ProgressDialog showing as a
        // result.
        assertEquals("标题", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        home.findViewById(R.id.tvRight).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Takes the next activity that from started, checks its class, and builds it with that same
     * intent so any extras reach getBundleExtras.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Splash, login stand-in, tabs, Mine page, About: the way a user reaches each screen. */
    @Test
    public void userReachesAboutFromLauncher() {
        // Clears both flags so all five tabs exist and rb_05, the last tab, shows MineFrag.
        UserInfoBean.getInstance().setShowIndex(null);
        UserInfoBean.getInstance().setShowGateway(null);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the two-second splash delay pass before the login button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.btnLogin.performClick();
        LoginActivity login = next(splash, LoginActivity.class);
        login.findViewById(R.id.btnLogin).performClick();
        // The login screen closes itself after it opens HomeActivity.
        assertTrue(login.isFinishing());
        HomeActivity home = next(login, HomeActivity.class);
        home.rb_05.performClick();
        // rl_about is found through the activity's view tree once the Mine page's view is
        // attached.
        home.findViewById(R.id.rl_about).performClick();
        next(home, AboutActivity.class);
    }
}
