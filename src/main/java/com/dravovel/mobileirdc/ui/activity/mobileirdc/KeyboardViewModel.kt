package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The shared keyboard layouts of the save dialogs: the categories a layout may be uploaded to, and the upload. */
class KeyboardViewModel : BaseViewModel() {
    /** The categories; null when they could not be had. */
    val keyboardCategoryLiveData = MutableLiveData<List<KeyboardCategoryBean>>()
    val uploadKeyboardResultLiveData = MutableLiveData<BaseResult<Any>>()

    fun keyboardCategoryLiveData() = keyboardCategoryLiveData

    fun uploadKeyboardResultLiveData() = uploadKeyboardResultLiveData

    fun requestKeyboardCategory() {
        rxLifeScope.launch({
            keyboardCategoryLiveData.value = HttpRequestManger.getInstance().getKeyboardCategories().data
        }, { keyboardCategoryLiveData.value = null })
    }

    /** Uploads layout [keyboard] named [name] to category [categoryId]; a failed call answers code -1. */
    fun uploadKeyboard(categoryId: Int, keyboard: String, name: String) {
        rxLifeScope.launch({
            uploadKeyboardResultLiveData.value = HttpRequestManger.getInstance().uploadKeyboard(categoryId, keyboard, name)
        }, { uploadKeyboardResultLiveData.value = BaseResult(-1, it.message, Any()) })
    }
}
