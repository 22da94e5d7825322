/*
 * A cash entry with the _4 title and description strings, keeping the default icon and button.
 */
package com.talsavan.daily.baitao.home.dailycash;

import com.talsavan.daily.baitao.R;

public class CashItemOne extends CashItem{
    public CashItemOne() {
        super();
        this.titleResId = R.string.cash_item_title_4;
        this.descriptionResId = R.string.cash_item_desc_4;
    }
}
