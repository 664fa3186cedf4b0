/*
 * Tab page that shows the frag_gateway layout, which BaseLazyFragment inflates.
 */
package com.solrinor.activity;

import com.solrinor.R;
import com.solrinor.lib.base.BaseLazyFragment;

/**
 * 网关页
 */
public class GateWayFrag extends BaseLazyFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_gateway;
    }
}
