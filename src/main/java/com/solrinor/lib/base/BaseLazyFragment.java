/*
 * Base for tab pages: onCreateView inflates the layout that the subclass names, using the
 * container only for layout parameters.
 */
package com.solrinor.lib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 每个页签页面的基类，显示子类给出的布局
 */
public abstract class BaseLazyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    protected abstract int getContentViewLayoutID();
}
