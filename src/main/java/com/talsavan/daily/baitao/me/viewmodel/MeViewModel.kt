package com.talsavan.daily.baitao.me.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsavan.daily.baitao.entity.AutoBindInvitationInfo
import com.talsavan.daily.baitao.entity.CoinExchangeItem
import com.talsavan.daily.baitao.entity.InvitationFriends
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.PaymentRecord
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.WithdrawalInfo
import com.talsavan.daily.baitao.entity.WithdrawalItem
import com.talsavan.daily.baitao.entity.WithdrawalRecord

/**
 * Apart from myFavors this holds no state of its own. Every member forwards to a MeRepository
 * created with this view model.
 */
class MeViewModel : ViewModel() {
    private val repository = MeRepository()
    /**
     * Each property is a getter, so every read calls the repository again instead of returning a
     * value held here.
     */
    val userProfile: LiveData<AutoBindInvitationInfo> get() = repository.userProfile()
    val favorResource: LiveData<PagedList<PaymentRecord>> get() = repository.favorResource()
    val couponResource: LiveData<PagedList<CoinExchangeItem>> get() = repository.couponResource()
    val withdrawResult: LiveData<WithdrawalInfo> get() = repository.withdrawResult()
    /**
     * Typed as MediatorLiveData, so callers can add sources to it, unlike the plain LiveData
     * properties.
     */
    val productsWithCount: MediatorLiveData<Pair<Int, List<InvitationFriends>>> get() = repository.productsWithCount()
    val withdrawStatus: LiveData<WithdrawalInfo> get() = repository.withdrawStatus()
    val withdrawHistory: LiveData<WithdrawalInfo> get() = repository.withdrawHistory()
    val quickWithdrawalList: LiveData<List<WithdrawalItem>> get() = repository.quickWithdrawalList()
    val withdrawalOptions: LiveData<List<WithdrawalItem>> get() = repository.withdrawalOptions()
    fun reload() = repository.reload()
    fun verifyCode(code: String) = repository.verifyCode(code)
    fun applyRange(index: Int, size: Int) = repository.applyRange(index, size)
    fun selectItem(index: Int) = repository.selectItem(index)
    fun selectAmount(amount: Long) = repository.selectAmount(amount)
    fun confirm() = repository.confirm()
    fun cancel() = repository.cancel()
    fun sendMessage(content: String, phone: String) = repository.sendMessage(content, phone)
    fun clearCache() = repository.clearCache()
    fun updateItem(orderId: Int, newSpree: Int) = repository.updateItem(orderId, newSpree)
    fun loadPage(index: Int, count: Int) = repository.loadPage(index, count)
    fun fetchPage(index: Int, count: Int) = repository.fetchPage(index, count)
    fun reset() = repository.reset()



    /**
     * Created on first access and owned by the view model, so it outlives configuration changes.
     * loadFavors hands it to the repository to be filled.
     */
    val myFavors: MutableLiveData<List<Sku>> by lazy { MutableLiveData<List<Sku>>() }

    fun refreshAll() {
        repository.refreshAll()
    }

    fun requestData() {
        repository.requestData()
    }

    val latestProfile: LiveData<AutoBindInvitationInfo> get() = repository.latestProfile()
    val latestCoupon: LiveData<CoinExchangeItem> get() = repository.latestCoupon()

    fun loadFavors(type: Int) = repository.loadFavors(myFavors, type)

    val favorList: LiveData<List<PaymentRecord>> get() = repository.favorList()

    fun checkAmount(amount: Long) = repository.checkAmount(amount)
    fun updateStatus(id: Int, index: Int) = repository.updateStatus(id, index)
    fun removeItem(id: Int) = repository.removeItem(id)

    fun changeState(index: Int, code: Int) = repository.changeState(index, code)

    val coupon: LiveData<CoinExchangeItem> get() = repository.coupon()
    val withdrawDetail: LiveData<List<PaymentRecord>> get() = repository.withdrawDetail()

    val balance: LiveData<WithdrawalRecord> get() = repository.balance()

    val redeemDetail: LiveData<PaymentRecord> get() = repository.redeemDetail()


    val redeemOrder: LiveData<PaymentRecord> get() = repository.redeemOrder()

}
