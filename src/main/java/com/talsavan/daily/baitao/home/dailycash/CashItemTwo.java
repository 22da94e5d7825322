/*
 * A cash entry with the _5 title and description strings, keeping the default icon and button.
 */
package com.talsavan.daily.baitao.home.dailycash;

import com.talsavan.daily.baitao.R;

public class CashItemTwo extends CashItem{
    public CashItemTwo() {
        super();
        this.titleResId = R.string.cash_item_title_5;
        this.descriptionResId = R.string.cash_item_desc_5;
    }
}
