/*
 * The constructor captures whichever default handler is in force at that moment, so this object
 * should be built before it is installed; each crash is then written to a file and passed to that
 * captured handler.
 */
package com.ixtabex.whfh;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** Keeps an uncaught exception's stack trace in files/crash.log, then hands it on. */
public class UncaughtExceptinHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtExceptinHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override public void uncaughtException(Thread thread, Throwable throwable) {
        // FileWriter without append truncates, so the file holds only the latest crash; an
        // IOException is dropped so the hand-on below still runs.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log")))) {
            throwable.printStackTrace(writer);
        } catch (IOException ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
