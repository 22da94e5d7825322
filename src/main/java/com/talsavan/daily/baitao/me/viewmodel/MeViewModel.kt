package com.talsavan.daily.baitao.me.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsavan.daily.baitao.entity.AutoBindInvitationInfo
import com.talsavan.daily.baitao.entity.CoinExchangeItem
import com.talsavan.daily.baitao.entity.InvitationFriends
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.PaymentRecordInfo as PaymentRecord
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.WithdrawalInfo
import com.talsavan.daily.baitao.entity.WithdrawalItem
import com.talsavan.daily.baitao.entity.WithdrawalRecordInfo as WithdrawalRecord

/**
 * Apart from myFavors this holds no state of its own. Every member forwards to a MeViewModel2
 * created with this view model.
 */
class MeViewModel : ViewModel() {
    private val repository = MeViewModel2()
    /**
     * Each property is a getter, so every read calls the repository again instead of returning a
     * value held here.
     */
    val userProfile: LiveData<AutoBindInvitationInfo> get() = repository.autoBindInfoLiveData
    val favorResource: LiveData<PagedList<WithdrawalRecord>> get() = repository.withdrawalRecordPageLiveData
    val couponResource: LiveData<PagedList<PaymentRecord>> get() = repository.paymentPageLiveData
    val withdrawResult: LiveData<WithdrawalInfo> get() = repository.withdrawResultLiveData
    /**
     * Typed as MediatorLiveData, so callers can add sources to it, unlike the plain LiveData
     * properties.
     */
    val productsWithCount: MediatorLiveData<Pair<Int, List<CoinExchangeItem>>?> get() = repository.coinExchangeWithCount()
    val withdrawStatus: LiveData<WithdrawalInfo> get() = repository.withdrawActionResultLiveData
    val withdrawHistory: LiveData<WithdrawalInfo> get() = repository.exchangeResultLiveData
    val quickWithdrawalList: LiveData<List<WithdrawalItem>> get() = repository.actionItemsLiveData
    val withdrawalOptions: LiveData<List<WithdrawalItem>> get() = repository.withdrawalItemsLiveData
    fun reload() = repository.fetchLatestWithdrawal()
    fun verifyCode(code: String) = repository.bindInvitationCode(code)
    fun applyRange(index: Int, size: Int) = repository.fetchWithdrawalRecords(index, size)
    fun selectItem(index: Int) = repository.withdraw(index)
    fun selectAmount(amount: Long) = repository.fetchInvitationFriends(amount)
    fun confirm() = repository.fetchWithdrawalItems()
    fun cancel() = repository.fetchActionItems()
    fun sendMessage(content: String, phone: String) = repository.submitFeedback(content, phone)
    fun clearCache() = repository.fetchWithdrawalSummary()
    fun updateItem(orderId: Int, newSpree: Int) = repository.fetchPaymentRecords(orderId, newSpree)
    fun loadPage(index: Int, count: Int) = repository.fetchWithdrawalRecordList(index, count)
    fun fetchPage(index: Int, count: Int) = repository.fetchPaymentDetail(index, count)
    fun reset() = repository.fetchUnreadCount()



    /**
     * Created on first access and owned by the view model, so it outlives configuration changes.
     * loadFavors hands it to the repository to be filled.
     */
    val myFavors: MutableLiveData<List<Sku>> by lazy { MutableLiveData<List<Sku>>() }

    fun refreshAll() {
        repository.fetchCoinExchangeItems()
    }

    fun load() {
        repository.fetchAutoBindInfo()
    }

    val latestProfile: LiveData<AutoBindInvitationInfo> get() = repository.invitationBindLiveData
    val latestCoupon: LiveData<PaymentRecord?> get() = repository.paymentSummaryLiveData

    fun loadFavors(type: Int) = repository.fetchProducts(myFavors, type)

    val favorList: LiveData<List<WithdrawalRecord>> get() = repository.withdrawalListLiveData

    fun checkAmount(amount: Long) = repository.exchangeCoin(amount)
    fun updateStatus(id: Int, index: Int) = repository.fetchPaymentSummary(id, index)
    fun removeItem(id: Int) = repository.withdrawAction(id)

    fun changeState(index: Int, code: Int) = repository.fetchWithdrawalList(index, code)

    val coupon: LiveData<PaymentRecord> get() = repository.paymentDetailLiveData
    val withdrawDetail: LiveData<List<WithdrawalRecord>> get() = repository.withdrawalRecordListLiveData

    val balance: LiveData<InvitationFriends?> get() = repository.invitationFriendsLiveData

    val redeemDetail: LiveData<WithdrawalRecord> get() = repository.withdrawalSummaryMediator


    val redeemOrder: LiveData<WithdrawalRecord> get() = repository.latestWithdrawalLiveData

}
