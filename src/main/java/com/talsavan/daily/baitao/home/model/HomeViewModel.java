/*
 * Overview: a View model for the home screen. Most getters pass through LiveData held by
 * HomeRepository, LoginRepository or TaskPopupManager, so observers share that state with other
 * screens. Only the participant records are kept here. Each load method starts a fetch whose
 * result arrives through the matching LiveData, so callers observe first and then load.
 */
package com.talsavan.daily.baitao.home.model;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talsavan.daily.baitao.entity.BannerData;
import com.talsavan.daily.baitao.entity.Participant;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.entity.TaskItem;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {

  /**
   * This is filled only by loadRecords, and it stays without a value until the first successful
   * response.
   */
  private MutableLiveData<ArrayList<Participant>> recordsLiveData = new MutableLiveData<>();

  public MutableLiveData<List<BannerData>> getBanners(){
    return HomeRepository.INSTANCE.getBanners();
  }

  public LiveData<ArrayList<Participant>> getRecords(){
    return recordsLiveData;
  }

  public MutableLiveData<Boolean> getLoginStatus(){
    return LoginRepository.INSTANCE.getLoggedInLiveData();
  }

  public MutableLiveData<List<Sku>> getPromotionSkus() {
    return HomeRepository.INSTANCE.getSkus();
  }

  public LiveData<List<TaskItem>> getTasks() {
    return TaskPopupManager.getInstance().getTasksLiveData();
  }

  public void loadRecords(String reward){
    // The reward string is passed straight to getBroadcastPeriods. The callback routes success
    // into recordsLiveData, hands error responses to the shared default handler, and ignores
    // failures.
    ApiClient.enqueue(ApiClient.getService().getBroadcastPeriods(reward), new ResponseCallback<ArrayList<Participant>>() {
      @Override
      public void onSuccess(@Nullable ArrayList<Participant> list) {
        // The list is @Nullable, so observers can receive null here.
        recordsLiveData.setValue(list);
      }

      @Override
      public void onError(ApiResponse error) {
        CallbackDefaults.handleError(this, error);
      }

      @Override
      public void onFailure(@Nullable Throwable error, boolean isSuccess) {
      }
    });
  }

  /**
   * Delegates to HomeRepository.loadBanners only.
   */
  public void loadBanners() {
    HomeRepository.INSTANCE.loadBanners();
  }

  public void loadPromotionSkus() {
    HomeRepository.INSTANCE.loadPromotionSkus();
  }

  public void refreshTasks() {
    TaskPopupManager.getInstance().refreshTasks();
  }
}
