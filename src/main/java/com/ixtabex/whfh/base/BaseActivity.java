/*
 * Base for screens: onCreate sets the subclass layout and then runs a fixed setup sequence of
 * views, a see-through status bar, data and then the shared loading dialog. It also swallows the
 * first back press as an exit guard, clears pending work on a subclass-provided handler when
 * destroyed, and routes single-permission requests to two overridable callbacks.
 */
package com.ixtabex.whfh.base;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixtabex.whfh.dialog.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

  protected BaseActivity activity;
    protected boolean initialized = false;

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
      init();
  }

    @Override public void setContentView(View view) {
        super.setContentView(view);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();



    /**
     * initView runs before initData, so data code can fill views that are already found; the
     * loading dialog is built last, so it is still null during both.
     */
    protected void init() {
      activity = this;
        initView();
        setStatusBarTransparent();
        initData();
        initDialog();
    }

    protected abstract void initData();


    /**
     * Not assigned in this class; messages that subclasses post to it are dropped in onDestroy.
     */
    protected Handler handler;

    /**
     * On API 21 and up, content is laid out under a fully transparent status bar; API 19 and 20
     * fall back to the translucent-status flag, and older versions are left unchanged.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing posted runs
            // after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    LoadingDialog dialog;

    private void initDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
            dialog.setCallback(new DialogCallback(this));
        }
    }

    //点击2次退出
    boolean exitPending = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed and only sets exitPending; a press made while it is
        // still true goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !exitPending) {
            exitPending = true;
            new Handler().postDelayed(new ResetExitRunnable(this),2000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override protected void onStart() {
        super.onStart();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request delivers empty result arrays
        if (grantResults.length == 0) {
            return;
        }
        // Only index 0 is read, which matches requestPermission asking for one permission per
        // call.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            onPermissionDenied(requestCode);
        }
    }

    public void onPermissionGranted(int permissionsCode) {

    }


    public void onPermissionDenied(int permissionsCode) {

    }

    /**
     * Before API 23, permissions are granted at install time, so the granted callback fires at
     * once; otherwise it fires at once if the permission is already held, or later through
     * onRequestPermissionsResult with the same code.
     */
    public void requestPermission(int permissionCode, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted(permissionCode);
            return;
        }

        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(permissionCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionCode);
        }
    }


}
