/*
 * Holds the ranking-board list and a single ranking detail in two LiveData fields, and fills each
 * field from its own API call. fetchInfo and fetchDetail enqueue requests whose anonymous
 * callbacks write a non-null body into the matching field. On failure they write null, and they
 * leave the field untouched when the body is null. Each instance owns its own LiveData, so
 * observers must watch the same instance that issued the request.
 */
package com.talsavan.daily.baitao.home.luckyvalue.model

import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.entity.RankingBoardListInfo
import com.talsavan.daily.baitao.entity.RankingBoardListInfo.RankingBoardItem
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ResponseCallback

class LuckyValueStore() {

    private val infoData = MutableLiveData<RankingBoardListInfo>()

    // 详情
    fun getDetailData(): MutableLiveData<RankingBoardItem> {
        return detailData
    }

    private val detailData = MutableLiveData<RankingBoardItem>()

    /**
     * inLoginPage is passed to the rank-info request unchanged.
     */
    fun fetchDetail( inLoginPage: Boolean) {
        val request = ApiClient.service().getRankInfo(inLoginPage)
        ApiClient.enqueue(request, object : ResponseCallback<RankingBoardItem> {
            override fun onSuccess(elseWhat: RankingBoardItem?) {
               if(null != elseWhat){
                   getDetailData().value = elseWhat
               }
            }

            override fun onFailure(tr: Throwable?, fromCache: Boolean) {
                // A failure clears the detail, so observers must handle null.
                getDetailData().value = null
            }

        })
    }


    fun getInfoData(): MutableLiveData<RankingBoardListInfo> {
        return infoData
    }

    fun fetchInfo( inLoginPage: Boolean) {
        val request = ApiClient.service().getRankList(inLoginPage)
        ApiClient.enqueue(request, object : ResponseCallback<RankingBoardListInfo> {
            override fun onSuccess(elseWhat: RankingBoardListInfo?) {
                if(null != elseWhat){
                    getInfoData().value = elseWhat
                }
            }

            override fun onFailure(tr: Throwable?, fromCache: Boolean) {
                // A failure clears the list, even if an earlier fetch had filled it.
                getInfoData().value = null
            }

        })
    }

}
