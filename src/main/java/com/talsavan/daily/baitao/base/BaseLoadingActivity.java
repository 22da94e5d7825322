package com.talsavan.daily.baitao.base;

/**
 * A screen that shows the loading dialog while its list loads.
 */
public class BaseLoadingActivity extends BaseActivity {

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }
}
