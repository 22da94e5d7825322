/*
 * Sends requests to create, delete, list, update and set the default shipping address through
 * ApiClient.enqueue, and posts each outcome to its own MutableLiveData for observers. A successful
 * add or delete calls loadAddresses, and its reply goes through handleAddressList, which also sets
 * the shared LoginRepository.rewardLiveData to the default address or clears it. Update and
 * set-default write rewardLiveData directly when the address is default. On failure each call logs
 * a FunException message and posts false or null. Callbacks assign LiveData.value, so they must be
 * delivered on the main thread.
 */
package com.talsavan.daily.baitao.me.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.FunException
import com.talsavan.daily.baitao.http.ResponseCallback
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.util.Logger

/**
 * 收货地址相关网络请求
 */
class AddressRepository {
    /**
     * True once the server accepts an add and false after any failure; the last value stays until
     * the next add replies.
     */
    val addResult = MutableLiveData<Boolean>()
    /**
     * On success this holds the address object that was submitted, not anything parsed from the
     * reply; on failure it holds null.
     */
    val editedAddress = MutableLiveData<ReceivingAddressInfo?>()
    val defaultAddress = MutableLiveData<ReceivingAddressInfo?>()
    val deleteResult = MutableLiveData<Boolean>()
    /**
     * Null means the load failed or the server returned no list, which observers can tell apart
     * from an empty list.
     */
    val addressList = MutableLiveData<List<ReceivingAddressInfo>?>()
    val defaultAddressId = MutableLiveData<Long?>()

    /**
     * The request body sends the address fields under these keys, with isDefault taken from the
     * argument as it is.
     */
    fun addAddress(addressInfo: ReceivingAddressInfo) {
        ApiClient.enqueue(
            ApiClient.service().addShippingAddress(
                ApiClient.toBody(
                    mapOf(
                        "receiverName" to addressInfo.receiverName,
                        "receiverNumber" to addressInfo.receiverNumber,
                        "receiverProvince" to addressInfo.receiverProvince,
                        "receiverCity" to addressInfo.receiverCity,
                        "receiverRegion" to addressInfo.receiverRegion,
                        "receiverStreet" to addressInfo.receiverStreet,
                        "receiverAddressDetail" to addressInfo.receiverAddressDetail,
                        "isDefault" to addressInfo.isDefault,
                    )
                )
            ),
            object : ResponseCallback<Any?> {
                // True is posted before the reload starts, so observers see the add result before
                // the refreshed list and reward address.
                override fun onSuccess(t: Any?) {
                    addResult.value = true
                    loadAddresses()
                }

                // Only a FunException is logged; other throwables, network errors among them, go
                // unlogged, and observers get false in both cases.
                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                    addResult.value = false
                }
            }
        )
    }

    /**
     * The id is passed to deleteShippingAddress as it is; a successful delete posts true and then
     * reloads the list.
     */
    fun deleteAddress(id: Long) {
        ApiClient.enqueue(
            ApiClient.service().deleteShippingAddress(id),
            object : ResponseCallback<Any?> {
                override fun onSuccess(t: Any?) {
                    deleteResult.value = true
                    loadAddresses()
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                    deleteResult.value = false
                }
            }
        )
    }

    /**
     * The cast in onSuccess is unchecked under erasure, so only the List type is verified there
     * and a wrong element type shows up later, when items are read.
     */
    fun loadAddresses() {
        ApiClient.enqueue(
            ApiClient.service().getShippingAddresses(),
            object : ResponseCallback<Any?> {
                override fun onSuccess(t: Any?) {
                    handleAddressList(t as List<ReceivingAddressInfo>?)
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                    // A failed load clears the list but leaves rewardLiveData as it was.
                    addressList.value = null
                }
            }
        )
    }

    /**
     * The first address flagged default wins and return skips the clear; for example, with [A,
     * B(default), C(default)] the reward address becomes B. A null list, an empty list or a list
     * with no default all reach clearReward.
     */
    private fun handleAddressList(addresses: List<ReceivingAddressInfo>?) {
        addressList.value = addresses
        // 设置默认地址
        if (addresses != null) {
            for (address in addresses) {
                if (address.isDefault) {
                    LoginRepository.rewardLiveData.value = address
                    return
                }
            }
        }
        LoginRepository.clearReward()
    }

    /**
     * Sends the same field map as addAddress to updateShippingAddress, with the id passed
     * separately.
     */
    fun updateAddress(addressInfo: ReceivingAddressInfo) {
        ApiClient.enqueue(
            ApiClient.service().updateShippingAddress(
                addressInfo.id, ApiClient.toBody(
                    mapOf(
                        "receiverName" to addressInfo.receiverName,
                        "receiverNumber" to addressInfo.receiverNumber,
                        "receiverProvince" to addressInfo.receiverProvince,
                        "receiverCity" to addressInfo.receiverCity,
                        "receiverRegion" to addressInfo.receiverRegion,
                        "receiverStreet" to addressInfo.receiverStreet,
                        "receiverAddressDetail" to addressInfo.receiverAddressDetail,
                        "isDefault" to addressInfo.isDefault,
                    )
                )
            ),
            object : ResponseCallback<Any?> {
                override fun onSuccess(t: Any?) {
                    // The edited item is published; if it is default the reward address is set
                    // directly, otherwise the list is reloaded so the reward address follows the server.
                    editedAddress.value = addressInfo
                    if (addressInfo.isDefault) {
                        LoginRepository.rewardLiveData.value = addressInfo
                    } else {
                        loadAddresses()
                    }
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                    editedAddress.value = null
                }
            }
        )
    }

    /**
     * Sends the stored fields with isDefault forced to true; the addressInfo object is not
     * changed, so rewardLiveData gets an object whose own isDefault keeps its earlier value. No
     * reload follows, so addressList keeps its old default flags until loadAddresses runs again.
     */
    fun setDefaultAddress(addressInfo: ReceivingAddressInfo) {
        ApiClient.enqueue(
            ApiClient.service().updateShippingAddress(
                addressInfo.id, ApiClient.toBody(
                    mapOf(
                        "receiverName" to addressInfo.receiverName,
                        "receiverNumber" to addressInfo.receiverNumber,
                        "receiverProvince" to addressInfo.receiverProvince,
                        "receiverCity" to addressInfo.receiverCity,
                        "receiverRegion" to addressInfo.receiverRegion,
                        "receiverStreet" to addressInfo.receiverStreet,
                        "receiverAddressDetail" to addressInfo.receiverAddressDetail,
                        "isDefault" to true,
                    )
                )
            ),
            object : ResponseCallback<Any?> {
                override fun onSuccess(t: Any?) {
                    defaultAddressId.value = addressInfo.id
                    LoginRepository.rewardLiveData.value = addressInfo
                }

                override fun onFailure(e: Throwable?, isNetworkError: Boolean) {
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                    // Failure posts null, so an observer must treat null as failure and any id as
                    // success.
                    defaultAddressId.value = null
                }
            }
        )
    }
}
