package com.talsavan.daily.baitao.base;

import com.talsavan.daily.baitao.App;

public class AppStrings {
    /**
     * Read once when the class loads, so App.getInstance must already be set on first access.
     */
    public static final String defaultTitle = App.getInstance().getString(2131821406);
    public static final String confirmText;
    public static final String cancelText;
    public static final String reward3RulesUrl;

    static {
        App.getInstance().getString(2131820874);
        confirmText = App.getInstance().getString(2131821372);
        cancelText = App.getInstance().getString(2131821371);
        reward3RulesUrl = App.getInstance().getString(2131821370);
    }
}
