/*
 * Sends an account cancellation request, or a request to withdraw one, each inside rxLifeScope.
 * The outcome is published as a one-shot event: true when the response code is 0 and false for any
 * other code.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class CancelAccountModel : BaseViewModel() {
  /**
   * Carries the submit outcome, while cancellationCancelLiveData carries the withdraw outcome.
   */
  val cancellationSubmitLiveData = SingleLiveEvent<Boolean>()
  val cancellationCancelLiveData = SingleLiveEvent<Boolean>()

  fun cancellationSubmit() {
    rxLifeScope.launch(
      {
        HttpRequestManger.getInstance().submitCancellation().also {
          if (it.code != 0) {
            cancellationSubmitLiveData.value = false
          } else {
            cancellationSubmitLiveData.value = true
          }
        }
      }
    )
  }

  fun cancellationCancel() {
    rxLifeScope.launch(
      {
        HttpRequestManger.getInstance().cancelCancellation().also {
          if (it.code != 0) {
            cancellationCancelLiveData.value = false
          } else {
            cancellationCancelLiveData.value = true
          }
        }
      }
    )
  }
}
