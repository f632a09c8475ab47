/*
 * Clears BaseActivity's exitPending flag directly when run; it has no other effect, so running it
 * again is harmless.
 */
package com.ixtabex.whfh.base;

/** Ends the 2 s window of BaseActivity's back-twice-to-exit, so the next back press is consumed. */
public class ResetExitRunnable implements Runnable {

    private final BaseActivity activity;

    public ResetExitRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.exitPending = false;
    }
}
