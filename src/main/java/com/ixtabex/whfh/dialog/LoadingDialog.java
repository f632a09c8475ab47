/*
 * Builds its whole view in the constructor, so a caller only shows it and may attach a Callback to
 * learn when it is cancelled.
 */
package com.ixtabex.whfh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ProgressBar;

/** A plain modal dialog with a progress indicator. */
public class LoadingDialog extends Dialog {

    /** Told when the user cancels the dialog. */
    public interface Callback extends DialogInterface.OnCancelListener {
    }

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features can no longer be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Only outside touches are ignored; the dialog stays cancelable, so back still cancels it.
        setCanceledOnTouchOutside(false);
    }

    public void setCallback(Callback callback) {
        setOnCancelListener(callback);
    }
}
