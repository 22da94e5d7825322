package com.talsavan.daily.baitao.util;

import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps the latest prize list of a draw (as JSON), keyed by the draw's id.
 */
public class PrizeStore {

    public static void save(List<?> prizes, Object infoId) {
        MmkvStore.getInstance().putString("prize_store_" + infoId, new Gson().toJson(prizes));
    }
}
