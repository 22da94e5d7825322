/*
 * Holds the hourly reward-state list in a private MutableLiveData and exposes it only as read-only
 * LiveData.
 */
package com.talsavan.daily.baitao.home.dailycash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talsavan.daily.baitao.entity.RewardState;

import java.util.ArrayList;

public class HourlyCashViewModel extends ViewModel {

  private MutableLiveData<ArrayList<RewardState>> cashItemsLiveData = new MutableLiveData<>();

  public LiveData<ArrayList<RewardState>> getCashItems() {
    return cashItemsLiveData;
  }
}
