/*
 * A cash entry with the _7 title and description strings, keeping the default icon and button.
 */
package com.talsavan.daily.baitao.home.dailycash;

import com.talsavan.daily.baitao.R;

public class CashItemFour extends CashItem{
    public CashItemFour() {
        super();
        this.titleResId = R.string.cash_item_title_7;
        this.descriptionResId = R.string.cash_item_desc_7;
    }
}
