/*
 * Gives an Android ViewModel one AddressRepository of its own and exposes the repository's
 * LiveData objects by reference, so values posted by the repository callbacks reach this view
 * model's observers unchanged. Each method passes its call straight to the repository.
 */
package com.talsavan.daily.baitao.me.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo

class AddressViewModel : ViewModel() {
    /**
     * One repository per view model instance, so separate screens share only the LoginRepository
     * state it updates.
     */
    private val repository = AddressRepository()
    val addResult: MutableLiveData<Boolean> = repository.addResult
    val editedAddress: MutableLiveData<ReceivingAddressInfo?> = repository.editedAddress
    private val defaultAddress: MutableLiveData<ReceivingAddressInfo?> = repository.defaultAddress
    val deleteResult: MutableLiveData<Boolean> = repository.deleteResult
    val addressList: MutableLiveData<List<ReceivingAddressInfo>?> = repository.addressList
    val defaultAddressId: MutableLiveData<Long?> = repository.defaultAddressId

    fun addAddress(addressInfo: ReceivingAddressInfo) {
        repository.addAddress(addressInfo)
    }

    fun deleteAddress(id: Long) {
        repository.deleteAddress(id)
    }

    fun loadAddresses() {
        repository.loadAddresses()
    }

    fun updateAddress(addressInfo: ReceivingAddressInfo) {
        repository.updateAddress(addressInfo)
    }

    fun setDefaultAddress(addressInfo: ReceivingAddressInfo) {
        repository.setDefaultAddress(addressInfo)
    }
}
