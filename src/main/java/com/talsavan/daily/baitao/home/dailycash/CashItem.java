/*
 * Overview: a Plain holder of resource ids for one cash entry. Subclasses set the title and
 * description, and the icon and button text keep these defaults.
 */
package com.talsavan.daily.baitao.home.dailycash;

import com.talsavan.daily.baitao.R;

public class CashItem {

    public int titleResId;
    public int descriptionResId;
    public int iconResId = R.drawable.ic_stars;
    public int buttonTextResId = R.string.withdraw_button_title;


}
