/*
 * Exposes LuckyValueStore's LiveData to the UI as read-only LiveData and forwards request calls to
 * the store. The store lives as long as this ViewModel, so fetched results survive configuration
 * changes.
 */
package com.talsavan.daily.baitao.home.luckyvalue.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.talsavan.daily.baitao.entity.RankingBoardListInfo
import com.talsavan.daily.baitao.entity.RankingBoardListInfo.RankingBoardItem

class LuckyValueViewModel : ViewModel() {
    private val store  = LuckyValueStore()

    fun getDetail(): LiveData<RankingBoardItem> {
        return store.getDetailData()
    }

    fun getInfo(): LiveData<RankingBoardListInfo> {
        return store.getInfoData()
    }

    fun requestDetail(inLoginPage: Boolean){
        store.fetchDetail(inLoginPage)
    }

    fun requestInfo( inLoginPage: Boolean) {
        store.fetchInfo(inLoginPage)
    }
}
