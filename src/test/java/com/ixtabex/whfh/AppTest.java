/*
 * Robolectric tests that check the manifest wiring end to end: the application class and crash
 * handler installed at startup, the launcher screen with its title bar, and the crash handler's
 * write-then-hand-on chain.
 */
package com.ixtabex.whfh;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Robolectric builds this application from the manifest before each test, so onCreate has
     * already run once when a test starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test public void startsFromManifestWithTitleBar() {
        assertTrue(app instanceof GoodsYJTApplication);
        // Startup is expected to install the crash handler as the process-wide default.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptinHandler);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so the title view is
        // attached and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.tv_title).isShown());
    }

    @Test public void crashIsKeptThenHandedOnToThePreviousHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // A one-slot array lets the lambda record the exception, since a lambda can't assign to a
        // local variable.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn[0] = e);
        try {
            app.onCreate(); // puts the app's handler over the recording one
            RuntimeException crash = new RuntimeException("boom");
            // Calls the handler directly instead of crashing a thread; the new, unstarted Thread
            // only fills the parameter.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread(), crash);
            assertSame(crash, handedOn[0]);
            byte[] log = Files.readAllBytes(new File(app.getFilesDir(), "crash.log").toPath());
            // The trace begins with the exception line and then its top frame, which is in this
            // test because the exception was created here.
            assertTrue(new String(log, "UTF-8").contains("RuntimeException: boom\n\tat com.ixtabex.whfh.AppTest"));
        } finally {
            // Restores the earlier default so that neither the recording handler nor the app's
            // chained one leaks into later tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
