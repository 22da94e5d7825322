/*
 * Forwards withdrawal, payment, coin exchange, invitation, feedback and favorites requests to one
 * MeRepository and exposes that repository's LiveData to the UI. Load and action methods only
 * start repository work and return whatever the repository returns, while results are read by
 * observing the properties. Each property is a getter, so every read takes the holder from the
 * repository again instead of storing it here. The only holder this class owns is myFavors, which
 * it hands to the repository when loading favorites.
 */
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

class MeViewModel : ViewModel() {
    /**
     * Created once per ViewModel instance, so every property and call below shares this repository
     * for the ViewModel's lifetime, which outlasts configuration changes.
     */
    private val repository = MeRepository()
    val autoBindInfo: LiveData<AutoBindInvitationInfo> get() = repository.autoBindInfoLiveData
    val withdrawalRecordPage: LiveData<PagedList<WithdrawalRecord>> get() = repository.withdrawalRecordPageLiveData
    val paymentPage: LiveData<PagedList<PaymentRecord>> get() = repository.paymentPageLiveData
    val withdrawResult: LiveData<WithdrawalInfo> get() = repository.withdrawResultLiveData
    /**
     * Unlike the other properties, each read calls repository.coinExchangeWithCount() again
     * instead of reading a stored field. The value pairs an Int with the list of CoinExchangeItem
     * and may itself be null.
     */
    val coinExchangeWithCount: MediatorLiveData<Pair<Int, List<CoinExchangeItem>>?> get() = repository.coinExchangeWithCount()
    val cashWithdrawResult: LiveData<WithdrawalInfo> get() = repository.cashWithdrawResultLiveData
    val exchangeResult: LiveData<WithdrawalInfo> get() = repository.exchangeResultLiveData
    val cashWithdrawalOptions: LiveData<List<WithdrawalItem>> get() = repository.cashWithdrawalOptionsLiveData
    val withdrawalOptions: LiveData<List<WithdrawalItem>> get() = repository.withdrawalOptionsLiveData
    fun closeWithdrawal() = repository.closeWithdrawal()
    fun bindInvitationCode(code: String) = repository.bindInvitationCode(code)
    /**
     * Page and size are passed through unchanged.
     */
    fun loadWithdrawalRecords(page: Int, size: Int) = repository.fetchWithdrawalRecords(page, size)
    fun withdraw(action: Int) = repository.withdraw(action)
    fun loadWithdrawalDetail(id: Long) = repository.fetchWithdrawalDetail(id)
    fun loadWithdrawalOptions() = repository.fetchWithdrawalOptions()
    fun loadCashWithdrawalOptions() = repository.fetchCashWithdrawalOptions()
    fun submitFeedback(content: String, phone: String) = repository.submitFeedback(content, phone)
    fun loadLatestWithdrawal() = repository.fetchLatestWithdrawal()
    fun loadPaymentRecords(page: Int, size: Int) = repository.fetchPaymentRecords(page, size)
    fun loadCoinExchangeDetails(page: Int, size: Int) = repository.fetchCoinExchangeDetails(page, size)
    fun loadCoinIncomeDetails(page: Int, size: Int) = repository.fetchCoinIncomeDetails(page, size)
    fun loadExchangeRate() = repository.fetchExchangeRate()



    /**
     * Created lazily on first access and kept by this ViewModel, whereas the other holders belong
     * to the repository.
     */
    val myFavors: MutableLiveData<List<Sku>> by lazy { MutableLiveData<List<Sku>>() }

    fun loadCoinExchangeItems() {
        repository.fetchCoinExchangeItems()
    }

    fun loadAutoBindInfo() {
        repository.fetchAutoBindInfo()
    }

    val invitationBindResult: LiveData<AutoBindInvitationInfo> get() = repository.invitationBindLiveData
    /**
     * The element type is nullable, so observers must handle a null record.
     */
    val cashWithdrawalRecords: LiveData<PaymentRecord?> get() = repository.cashWithdrawalRecordsLiveData

    /**
     * Passes this ViewModel's own myFavors holder to the repository along with the page number, so
     * that call works on this holder.
     */
    fun loadFavors(page: Int) = repository.fetchCollection(myFavors, page)

    val cashOrders: LiveData<List<WithdrawalRecord>> get() = repository.cashOrdersLiveData

    fun exchangeCoin(id: Long) = repository.exchangeCoin(id)
    fun loadCashWithdrawalRecords(page: Int, size: Int) = repository.fetchCashWithdrawalRecords(page, size)
    fun withdrawCash(action: Int) = repository.withdrawCash(action)

    fun loadCashOrders(page: Int, size: Int) = repository.fetchCashOrders(page, size)

    val coinIncomeDetails: LiveData<PaymentRecord> get() = repository.coinIncomeDetailsLiveData
    val coinExchangeDetails: LiveData<List<WithdrawalRecord>> get() = repository.coinExchangeDetailsLiveData

    val withdrawalDetail: LiveData<InvitationFriends?> get() = repository.withdrawalDetailLiveData

    /**
     * Exposes a repository mediator through the LiveData type, which has no addSource, so callers
     * can observe it but cannot attach sources.
     */
    val latestWithdrawal: LiveData<WithdrawalRecord> get() = repository.latestWithdrawalMediator


    val closeWithdrawalResult: LiveData<WithdrawalRecord> get() = repository.closeWithdrawalLiveData

}
