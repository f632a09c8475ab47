/*
 * The launcher screen: it shows activity_main under the inherited title bar and adds no setup of
 * its own.
 */
package com.ixtabex.whfh;

import com.ixtabex.whfh.base.TitleBarActivity;

public class MainActivity extends TitleBarActivity {

    @Override protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected void initView() {
    }

    @Override protected void initData() {
    }
}
