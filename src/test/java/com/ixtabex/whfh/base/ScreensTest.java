/*
 * Robolectric tests of the shared screen behaviour that MainActivity inherits: title bar layout
 * and its back button, running without a title bar, back-twice-to-exit, permission callbacks and
 * cancelling the loading dialog.
 */
package com.ixtabex.whfh.base;

import static org.junit.Assert.*;
import static android.content.pm.PackageManager.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.res.Resources;
import android.os.Looper;
import android.view.*;

import com.ixtabex.whfh.MainActivity;
import com.ixtabex.whfh.R;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Records each permission callback as text in arrival order, so a test can check which codes
     * were answered and how.
     */
    public static class PermissionActivity extends MainActivity {
        final List<String> answers = new ArrayList<>();

        @Override public void onPermissionGranted(int permissionsCode) {
            answers.add("granted " + permissionsCode);
        }

        @Override public void onPermissionDenied(int permissionsCode) {
            answers.add("denied " + permissionsCode);
        }
    }

    private static <T extends MainActivity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs the tasks setup left on the main looper before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void pressBack(Window.Callback target) {
        // Sends a down then an up, because an activity or dialog acts on back only on an up that
        // follows a tracked down.
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test public void barSitsUnderStatusBarAboveContentAndBackLeaves() {
        MainActivity activity = start(MainActivity.class);
        View status = activity.findViewById(R.id.title_status);
        Resources sys = Resources.getSystem();
        // The spacer's height must equal the system status bar height, found by the same name
        // lookup as StatusBarUtils.
        assertEquals(sys.getDimensionPixelSize(sys.getIdentifier("status_bar_height", "dimen", "android")), status.getHeight());

        View bar = (View) status.getParent();
        ViewGroup decor = (ViewGroup) bar.getParent();
        assertTrue(activity.findViewById(R.id.iv_back).getWidth() > 0);
        // Child 1 of the bar's parent is the content, which must start where the bar ends and
        // reach the bottom, filling the rest.
        assertEquals(bar.getBottom(), decor.getChildAt(1).getTop());
        assertEquals(decor.getHeight(), decor.getChildAt(1).getBottom());

        activity.findViewById(R.id.fl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test public void withoutTitleBarContentStillShows() {
        // get() returns the instance before any lifecycle call, so showTitleBar can be switched
        // off before onCreate reads it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class);
        TitleBarActivity activity = screen.get();
        activity.showTitleBar = false;
        screen.setup();
        ViewGroup decor = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertNull(activity.findViewById(R.id.tv_title));
        // With the bar turned off, the container under android.R.id.content holds only the
        // screen's own layout.
        assertEquals(1, decor.getChildCount());
        assertTrue(decor.getChildAt(0).isShown());
    }

    @Test public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start(MainActivity.class);
        pressBack(activity);
        assertFalse(activity.isFinishing());
        // Two seconds pass, so the reset runs and the first press no longer counts: the next press
        // opens a new window and the third, inside it, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        pressBack(activity);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test public void permissionHeldGrantedDeniedOrInterrupted() {
        PermissionActivity activity = start(PermissionActivity.class);
        // CAMERA is already held, so requestPermission(1) answers "granted 1" at once without
        // asking the system.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.requestPermission(1, Manifest.permission.CAMERA);
        activity.requestPermission(2, Manifest.permission.RECORD_AUDIO);
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Only the missing RECORD_AUDIO reached the system, under its own code 2.
        assertEquals(2, asked.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);

        activity.onRequestPermissionsResult(2, asked.requestedPermissions, new int[] {PERMISSION_GRANTED});
        // The result's code is passed straight to the callback, so code 3 yields "denied 3" even
        // though it was never requested.
        activity.onRequestPermissionsResult(3, asked.requestedPermissions, new int[] {PERMISSION_DENIED});
        // Empty arrays mean an interrupted request, which must produce no callback at all.
        activity.onRequestPermissionsResult(4, new String[0], new int[0]);
        assertEquals(Arrays.asList("granted 1", "granted 2", "denied 3"), activity.answers);
    }

    @Test public void cancellingTheLoadingDialogLeaves() {
        BaseActivity activity = start(MainActivity.class);
        activity.dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        pressBack(activity.dialog);
        // Dialog cancel and dismiss are delivered through the main looper, so it must be idled
        // before checking that both the dialog and the activity closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
