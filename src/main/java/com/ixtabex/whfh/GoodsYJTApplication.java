/*
 * Sets up the whole process: multidex loading is installed when the base context attaches, then
 * onCreate installs a default uncaught-exception handler and applies the Toasty configuration
 * once.
 */
package com.ixtabex.whfh;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import es.dmoral.toasty.Toasty;

public class GoodsYJTApplication extends Application {

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override public void onCreate() {
    super.onCreate();
    Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptinHandler(this));

      initToasty();
  }


    private void initToasty() {
        Toasty.Config config = Toasty.Config.getInstance();
        config.a(42);
        config.apply();
    }
}
