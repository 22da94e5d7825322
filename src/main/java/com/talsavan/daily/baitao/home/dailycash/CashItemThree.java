/*
 * A cash entry with the _6 title and description strings, keeping the default icon and button
 * text.
 */
package com.talsavan.daily.baitao.home.dailycash;

import com.talsavan.daily.baitao.R;

public class CashItemThree extends CashItem{
    public CashItemThree() {
        super();
        this.titleResId = R.string.cash_item_title_6;
        this.descriptionResId = R.string.cash_item_desc_6;
    }
}
