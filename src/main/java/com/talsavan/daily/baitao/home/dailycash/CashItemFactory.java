/*
 * Builds the list of cash entries shown together, one fresh instance of each subclass in a fixed
 * order. By the subclasses' resources, the titles come out as _6, _9, _8, _10, _7, _5, _4.
 */
package com.talsavan.daily.baitao.home.dailycash;

import java.util.ArrayList;
import java.util.List;

public class CashItemFactory {

    public static List<CashItem> createCashItems() {
        List<CashItem> cashItems = new ArrayList<>();
        cashItems.add(new CashItemThree());
        cashItems.add(new CashItemSix());
        cashItems.add(new CashItemFive());
        cashItems.add(new CashItemSeven());
        cashItems.add(new CashItemFour());
        cashItems.add(new CashItemTwo());
        cashItems.add(new CashItemOne());
        return cashItems;
    }

}
