/*
 * Links a loading dialog's cancel to its screen: when the user cancels, for example with back, the
 * activity given here finishes as well.
 */
package com.ixtabex.whfh.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixtabex.whfh.dialog.LoadingDialog;

/** Leaves the screen when the user cancels its loading dialog. */
public class DialogCallback implements LoadingDialog.Callback {

    private final Activity activity;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
