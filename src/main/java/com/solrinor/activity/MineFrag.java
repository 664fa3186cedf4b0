/*
 * Tab page for the user's own section: after BaseLazyFragment inflates frag_mine, onViewCreated
 * makes the rl_about row open AboutActivity.
 */
package com.solrinor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrinor.R;
import com.solrinor.activity.mine.AboutActivity;
import com.solrinor.lib.base.BaseLazyFragment;

/**
 * 我的页面
 */
public class MineFrag extends BaseLazyFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so view already holds the inflated layout; if that layout
        // had no rl_about, findViewById would return null and this line would throw.
        view.findViewById(R.id.rl_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
    }
}
