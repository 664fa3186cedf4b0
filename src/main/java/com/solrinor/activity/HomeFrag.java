/*
 * Tab page that shows the frag_home layout, which BaseLazyFragment inflates.
 */
package com.solrinor.activity;

import com.solrinor.R;
import com.solrinor.lib.base.BaseLazyFragment;

/**
 * 首页
 */
public class HomeFrag extends BaseLazyFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_home;
    }
}
