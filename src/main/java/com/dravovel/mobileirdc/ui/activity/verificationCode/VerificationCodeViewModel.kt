/*
 * Runs a 60-second countdown, publishing 1 to countdownTimeState at the start, each second to
 * countdownTime, and 2 at the end.
 */
package com.dravovel.mobileirdc.ui.activity.verificationCode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class VerificationCodeViewModel : BaseViewModel() {

    var loginLiveData = MutableLiveData<Int>()
    var countdownTimeState = MutableLiveData<Int>()
    var countdownTime = MutableLiveData<Int>()

    fun getSmsCode() {
          rxLifeScope.launch {
              // Counts down once per second
              flow {
                  // Emits 60 down to 1 with a one-second wait after each, so state 2 comes about a
                  // second after 1 is shown.
                  for (second in 60 downTo 1) {
                      emit(second)
                      delay(1000)
                  }
              }.flowOn(Dispatchers.Default)
                      .onStart {
                          countdownTimeState.value = 1
                      }
                      .onCompletion {
                          countdownTimeState.value = 2
                      }
                      .collect {
                          countdownTime.value = it
                      }
          }
    }
}
