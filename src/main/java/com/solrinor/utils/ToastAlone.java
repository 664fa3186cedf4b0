/*
 * Reuses one static Toast: the first call creates it, and later calls change its text and duration
 * and show it again.
 */
package com.solrinor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 只用一个 Toast，新消息替换旧消息
 */
public class ToastAlone {

    private static Toast toast;

    public static void showToast(Context context, String text, int duration) {
        if (toast == null) {
            // The application context keeps the long-lived Toast from holding on to the Activity
            // that first asked for it.
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
