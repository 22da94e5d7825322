/*
 * Holds app-wide strings that are read once from string resources when the class is first used.
 * Loading it requires the App singleton to be ready.
 */
package com.talsavan.daily.baitao.base;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.R;

public class AppStrings {
    /**
     * Each field is set at class-load time, so later changes to the resources or the locale are
     * not reflected until the process restarts.
     */
    public static final String defaultTitle = App.getInstance().getString(R.string.share_url);
    public static final String confirmText;
    public static final String cancelText;
    public static final String reward3RulesUrl;

    static {
        App.getInstance().getString(R.string.home_rules_url);
        confirmText = App.getInstance().getString(R.string.rules_snatch_url);
        cancelText = App.getInstance().getString(R.string.rules_open_url);
        reward3RulesUrl = App.getInstance().getString(R.string.rules_award_url);
    }
}
