/*
 * Builds the input-confirm popup as a platform AlertDialog around an EditText, unlike XPopup,
 * which draws its own popup views; the status-bar and navigation-bar settings reach the dialog's
 * window only after show.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Stand-in for the XPopup dialog library (not served by the registries here): the input-confirm
 * popup that the app builds, shown with Android's own AlertDialog.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean hasStatusBar = true;
        private boolean hasNavigationBar = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasStatusBar(boolean hasStatusBar) {
            this.hasStatusBar = hasStatusBar;
            return this;
        }

        public Builder hasNavigationBar(boolean hasNavigationBar) {
            this.hasNavigationBar = hasNavigationBar;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * A text field under the title, with the hint; its confirm button hands the typed text to
         * the listener.
         */
        public InputConfirmPopup asInputConfirm(CharSequence title, CharSequence hint, OnInputConfirmListener listener) {
            EditText input = new EditText(context);
            input.setHint(hint);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(input)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> listener.onConfirm(input.getText().toString()))
                    .create();
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            return new InputConfirmPopup(dialog, hasStatusBar, hasNavigationBar);
        }
    }

    public static class InputConfirmPopup {
        private final AlertDialog dialog;
        private final boolean hasStatusBar;
        private final boolean hasNavigationBar;

        InputConfirmPopup(AlertDialog dialog, boolean hasStatusBar, boolean hasNavigationBar) {
            this.dialog = dialog;
            this.hasStatusBar = hasStatusBar;
            this.hasNavigationBar = hasNavigationBar;
        }

        public InputConfirmPopup show() {
            dialog.show();
            if (!hasStatusBar) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (!hasNavigationBar) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            return this;
        }
    }
}
