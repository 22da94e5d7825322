/*
 * A cash entry with the _8 title and description strings, keeping the default icon and button.
 */
package com.talsavan.daily.baitao.home.dailycash;

import com.talsavan.daily.baitao.R;

public class CashItemFive extends CashItem{
    public CashItemFive() {
        super();
        this.titleResId = R.string.cash_item_title_8;
        this.descriptionResId = R.string.cash_item_desc_8;
    }
}
