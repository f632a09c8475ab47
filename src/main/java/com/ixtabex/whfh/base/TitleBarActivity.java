/*
 * Wraps each subclass layout in a vertical column with a shared title bar on top, because
 * BaseActivity's onCreate calls setContentView with the layout id and that call is rerouted here.
 * When the bar is shown, its views are looked up, its status strip is sized to the status bar
 * height and the back area gets a click listener.
 */
package com.ixtabex.whfh.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.basic.utils.StatusBarUtils;
import com.ixtabex.whfh.R;

public abstract class TitleBarActivity extends BaseActivity {

    private FrameLayout backLayout;
    private View titleBar;
    private View statusBarView;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightImage;
    private ImageView backImage;
    protected boolean useTitleBar = true;
    protected boolean showTitleBar = true;

    /**
     * showTitleBar is read at this point, so a subclass must set it before super.onCreate for it
     * to take effect.
     */
    @Override public void setContentView(int layoutResID) {
        setupLayout(layoutResID, useTitleBar);
    }

    /**
     * 设置标题栏
     */
    private void setupLayout(int layoutResID, boolean needTitle) {
        LinearLayout decor = new LinearLayout(this);
        decor.setOrientation(LinearLayout.VERTICAL);
        titleBar = getLayoutInflater().inflate(R.layout.title, decor, false);
        if (showTitleBar) {
            decor.addView(titleBar);
            initTitleViews();
        } else {
            // The bar is inflated but never attached, and initTitleViews is skipped, so the title
            // view fields stay null.
            titleBar.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        // An id of 0 or less gives a screen with only the title bar; inflating without a parent
        // drops the layout's root params, so params with weight 1 are set to fill the space under
        // the bar.
        if (layoutResID > 0) {
            final View content = getLayoutInflater().inflate(layoutResID, null);
            content.setLayoutParams(params);
            decor.addView(content);
        }
        super.setContentView(decor);
    }

    /**
     * 设置状态栏
     */
    private void setStatusBarHeight() {
        int height = StatusBarUtils.getStatusBarHeight(this);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        statusBarView.setLayoutParams(params);
    }

    /**
     * 设置标题栏
     */
    private void initTitleViews() {
        if (titleBar != null) {
            backLayout = titleBar.findViewById(R.id.fl_back);
            statusBarView = titleBar.findViewById(R.id.title_status);
            rightText = titleBar.findViewById(R.id.tv_right);
            titleText = titleBar.findViewById(R.id.tv_title);
            backImage = titleBar.findViewById(R.id.iv_back);
            rightImage = titleBar.findViewById(R.id.iv_right);

            //设置状态栏高度
            setStatusBarHeight();

            backImage.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(new BackClickListener(this));
        }
    }

}
