/*
 * Tab page that shows the frag_camera layout, which BaseLazyFragment inflates.
 */
package com.solrinor.activity;

import com.solrinor.R;
import com.solrinor.lib.base.BaseLazyFragment;

/**
 * 设备页
 */
public class CameraFrag extends BaseLazyFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_camera;
    }
}
