/*
 * Tab page that shows the frag_message layout, which BaseLazyFragment inflates.
 */
package com.solrinor.activity;

import com.solrinor.R;
import com.solrinor.lib.base.BaseLazyFragment;

/**
 * 消息页
 */
public class MessageFrag extends BaseLazyFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_message;
    }
}
