/*
 * Hosts the main tabbed screen, where a bottom RadioGroup of up to five buttons drives a ViewPager
 * of lazy fragments. The set and order of the fragments depend on the showIndex and showGateway
 * values from UserInfoBean. initViewsAndEvents builds the fragment list and the tab icons
 * together, and tab rb_0N maps to page N-1. Tab clicks and page changes both update the shared
 * currentIndex, and each side re-syncs the other. A second back press within two seconds closes
 * the app.
 */
package com.solrinor.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.solrinor.BaseApplication;
import com.solrinor.R;
import com.solrinor.adapter.VPFragmentAdapter;
import com.solrinor.base.BaseActivity;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.lib.base.BaseLazyFragment;
import com.solrinor.lib.eventbus.EventCenter;
import com.solrinor.utils.CustomProgress;
import com.solrinor.utils.ToastAlone;
import com.solrinor.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.rb_01)
    RadioButton rb_01;
    @Bind(R.id.rb_02)
    RadioButton rb_02;
    @Bind(R.id.rb_03)
    RadioButton rb_03;
    @Bind(R.id.rb_04)
    RadioButton rb_04;
    @Bind(R.id.rb_05)
    RadioButton rb_05;
    @Bind(R.id.rgTabbar)
    RadioGroup rgTabbar;
    @Bind(R.id.xvpContainer)
    XViewPager mViewPager;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always falls outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;
    /**
     * Page index shared by both listeners. onCheckedChanged writes it before switching pages, and
     * onPageSelected writes it before re-checking a tab.
     */
    private int currentIndex = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        setTitleString("标题");
        // Fragments are appended in tab order, so each fragment's list index is the page index
        // that its radio button selects.
        List<BaseLazyFragment> fragmentList = new ArrayList<>();
        getResources().getConfiguration().locale.getCountry();
        // Both values come from the shared UserInfoBean. Only the exact string "0" drops a page
        // (HomeFrag for showIndex, GateWayFrag for showGateway); null, empty or any other value
        // keeps it.
        String showIndex = UserInfoBean.getInstance().getShowIndex();
        String showGateway = UserInfoBean.getInstance().getShowGateway();
        // The layout is chosen by comparing the literal "sevenon" with flavor names. Each branch
        // hides the buttons beyond the number of fragments it adds.
        if ("sevenon".equals("hkm")) {
            rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
            rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
            rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_album), null, null);
            rb_04.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
            rb_05.setVisibility(View.GONE);
            fragmentList.add(new CameraFrag());
            fragmentList.add(new MessageFrag());
            fragmentList.add(new AlbumFrag());
            fragmentList.add(new MineFrag());
        } else if ("sevenon".equals("linkjapan")) {
            rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
            rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
            rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
            rb_04.setVisibility(View.GONE);
            rb_05.setVisibility(View.GONE);
            fragmentList.add(new CameraFrag());
            fragmentList.add(new MessageFrag());
            fragmentList.add(new MineFrag());
        } else {
            // With showIndex "0", HomeFrag is left out and the remaining pages shift left by one.
            // rb_04 keeps whatever icon it already has, and rb_05 is hidden.
            if (!TextUtils.isEmpty(showIndex) && showIndex.equals("0")) {
                rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
                rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_customer_remind), null, null);
                rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
                rb_05.setVisibility(View.GONE);
            } else {
                // HomeFrag goes in first, so it becomes page 0 under rb_01.
                fragmentList.add(new HomeFrag());
                rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_home), null, null);
                rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
                rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_customer_remind), null, null);
                rb_04.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
                rb_05.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
                rb_05.setVisibility(View.VISIBLE);
            }

            // In the final branch CameraFrag is always added, right after the optional HomeFrag.
            fragmentList.add(new CameraFrag());
            // showGateway "0" omits GateWayFrag, so the icons set above are overwritten to match
            // the shorter list. Example: showIndex "0" with showGateway "0" gives Camera, Message
            // and Mine, three pages with rb_04 and rb_05 hidden. Both values "1" give Home,
            // Camera, GateWay, Message and Mine, five pages.
            if (!TextUtils.isEmpty(showGateway) && showGateway.equals("0")) {
                if (!TextUtils.isEmpty(showIndex) && showIndex.equals("0")) {

                    rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
                    rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
                    rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
                    rb_04.setVisibility(View.GONE);
                    rb_05.setVisibility(View.GONE);
                } else {

                    rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_home), null, null);
                    rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
                    rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
                    rb_04.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
                    rb_05.setVisibility(View.GONE);

                }
            } else {
                // When kept, GateWayFrag sits between CameraFrag and MessageFrag.
                fragmentList.add(new GateWayFrag());
            }
            fragmentList.add(new MessageFrag());
            fragmentList.add(new MineFrag());
        }
        // The first tab is checked before the listener is attached. As a result, no callback runs
        // while the pager still has no adapter for selectPager to read a count from.
        rgTabbar.check(R.id.rb_01);
        rgTabbar.setOnCheckedChangeListener(this);
        //添加FragMent
        mViewPager.setEnableScroll(false);// 设置不能滑动
        // A limit equal to the page count lets the pager keep every page it has created instead of
        // releasing off-screen ones.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // From here on, page changes feed back into the tab bar through onPageSelected.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Taps on tvRight open the progress dialog with an empty message. Every other id only
            // reaches BaseActivity's handler called above.
            case R.id.tvRight:
                CustomProgress.openprogress(mContext, "");
                break;
            default:
                break;
        }
    }

    /**
     * Switches the pager to the page stored in currentIndex without a scroll animation. Each
     * caller sets currentIndex to the same value it passes in.
     */
    private void selectPager(int index) {
        if (index >= 0 && index <= mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(currentIndex, false);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

        // Each radio id maps to a fixed page index, from rb_01 as 0 through rb_05 as 4. Buttons
        // set to GONE cannot be tapped, so their indexes are unreachable by touch.
        switch (checkId) {
            case R.id.rb_01:
                currentIndex = 0;
                selectPager(currentIndex);
                break;
            case R.id.rb_02:
                currentIndex = 1;
                selectPager(currentIndex);
                break;
            case R.id.rb_03:
                currentIndex = 2;
                selectPager(currentIndex);
                break;
            case R.id.rb_04:
                currentIndex = 3;
                selectPager(currentIndex);
                break;
            case R.id.rb_05:
                currentIndex = 4;
                selectPager(currentIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The new page is stored first because refreshBottomBarViews reads currentIndex.
        // RadioGroup.check returns early for the id that is already checked, so a page switch
        // started by a tab click does not call onCheckedChanged again.
        currentIndex = position;
        refreshBottomBarViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Checks the radio button whose page index equals currentIndex. Indexes outside 0 to 4 leave
     * the tab bar unchanged.
     */
    private void refreshBottomBarViews() {
        switch (currentIndex) {
            case 0:
                rgTabbar.check(R.id.rb_01);
                break;
            case 1:
                rgTabbar.check(R.id.rb_02);
                break;
            case 2:
                rgTabbar.check(R.id.rb_03);
                break;
            case 3:
                rgTabbar.check(R.id.rb_04);
                break;
            case 4:
                rgTabbar.check(R.id.rb_05);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press, or any press more than 2000 ms after the last hint, only shows the hint
        // and restarts the window. A second press inside the window finishes this activity and
        // exits the app. Example: presses at t and t+1500 ms exit, while presses at t and t+2500
        // ms show the hint twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastAlone.showToast(this, getString(R.string.double_click_exit), Toast.LENGTH_SHORT);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            BaseApplication.getInstance().exitApp();
        }
    }
}
