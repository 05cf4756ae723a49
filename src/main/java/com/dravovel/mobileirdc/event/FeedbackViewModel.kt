/*
 * Sends feedback text and uploads feedback images through HttpRequestManger inside rxLifeScope
 * coroutines. Each outcome is published to a UnPeekLiveData that the screen reads through the two
 * getters.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.UploadData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.io.File

class FeedbackViewModel : BaseViewModel() {
    //存放观察者的liveData
    private val uploadFeedbackResult = UnPeekLiveData<Int>()
    //存放观察者的liveData
    private val uploadFeedbackImageResult = UnPeekLiveData<UploadData?>()


    fun getUploadFeedbackImageResultLiveData()= uploadFeedbackImageResult

    fun getUploadFeedbackResultLiveData()= uploadFeedbackResult


    fun uploadFeedback(text:String,feedbackImageUrl:ArrayList<String>,kind:Int){
        rxLifeScope.launch({
            // ifEmpty passes a fresh empty list when no image URLs were given. Observers receive
            // the response code, not its body.
            getUploadFeedbackResultLiveData().value = HttpRequestManger.getInstance().submitFeedback(text,feedbackImageUrl.ifEmpty { ArrayList() },kind).code
        },{
            // Any thrown error writes 999 instead, so observers still get a value when the request
            // fails.
            getUploadFeedbackResultLiveData().value = 999
        })
    }


    fun uploadFeedbackImage(path:String){
        rxLifeScope.launch({
            // Only the response's data field is published, as the UploadData of the uploaded file.
            getUploadFeedbackImageResultLiveData().value = HttpRequestManger.getInstance().uploadFeedbackFile(File(path)).data

        },{
            // On failure null is posted, so observers must treat null as an unsuccessful upload.
            getUploadFeedbackImageResultLiveData().value=null
        })
    }
}
