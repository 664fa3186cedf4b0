/*
 * Builds and shows a two-button AlertDialog that reports each button press, and every dismissal,
 * to a Dialog2Listener.
 */
package com.solrinor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyDialog {

    /**
     * Callbacks for dialog2BtnNoClose: leftOnclick for the negative button, rightOnclick for the
     * positive one, and dismiss whenever the dialog closes.
     */
    public interface Dialog2Listener {
        void rightOnclick();

        void leftOnclick();

        void dismiss();
    }

    /**
     * 两个按钮的对话框，只能由按钮关闭
     */
    public static AlertDialog dialog2BtnNoClose(Context context, String message, String left, String right, final Dialog2Listener listener) {
        // setCancelable(false) blocks Back and taps outside the dialog. A button press still
        // closes it, so dismiss follows leftOnclick or rightOnclick.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener is called without a null check, so callers must pass one.
                        listener.leftOnclick();
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rightOnclick();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // This also fires when code dismisses the dialog, not only after a button
                        // press.
                        listener.dismiss();
                    }
                })
                .create();
        // Returned already showing, so the caller can dismiss it later or read its buttons.
        dialog.show();
        return dialog;
    }
}
