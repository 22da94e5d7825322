/*
 * A cash entry with the _10 title and description strings, keeping the default icon and button
 * text.
 */
package com.talsavan.daily.baitao.home.dailycash;

import com.talsavan.daily.baitao.R;

public class CashItemSeven extends CashItem{
    public CashItemSeven() {
        super();
        this.titleResId = R.string.cash_item_title_10;
        this.descriptionResId = R.string.cash_item_desc_10;
    }
}
