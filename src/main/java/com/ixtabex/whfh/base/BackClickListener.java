/*
 * Finishes the activity it was given on any click, whatever view was clicked; it keeps that
 * activity for as long as the listener lives.
 */
package com.ixtabex.whfh.base;

import android.app.Activity;
import android.view.View;

/** Leaves the screen when the title bar's back area is clicked. */
public class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
