/*
 * Opens a progress dialog with a spinner and no title, which Back can cancel, and returns it so
 * the caller can dismiss it.
 */
package com.solrinor.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgress {

    /**
     * 显示带转圈和文字的进度框，返回键可关闭
     */
    public static ProgressDialog openprogress(Context context, String message) {
        return ProgressDialog.show(context, null, message, true, true);
    }
}
