/*
 * A cash entry with the _9 title and description strings, keeping the default icon and button.
 */
package com.talsavan.daily.baitao.home.dailycash;

import com.talsavan.daily.baitao.R;

public class CashItemSix extends CashItem{
    public CashItemSix() {
        super();
        this.titleResId = R.string.cash_item_title_9;
        this.descriptionResId = R.string.cash_item_desc_9;
    }
}
