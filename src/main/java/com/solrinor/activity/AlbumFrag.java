/*
 * Tab page that shows the frag_album layout, which BaseLazyFragment inflates.
 */
package com.solrinor.activity;

import com.solrinor.R;
import com.solrinor.lib.base.BaseLazyFragment;

/**
 * 相册页
 */
public class AlbumFrag extends BaseLazyFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_album;
    }
}
