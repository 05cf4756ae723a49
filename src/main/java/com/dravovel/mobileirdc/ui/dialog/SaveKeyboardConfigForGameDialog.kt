/*
 * A full-screen popup for a keyboard layout given as JSON: the user can confirm a save through a
 * listener, or write the layout to a named file and upload it under a chosen category. The
 * secondary constructor supplies the JSON, view model, lifecycle owner, listener and type, and
 * create shows the popup. onCreate wires the buttons and then observes the view model, so category
 * lists fill the picker and upload results raise toasts. The picker sets categoryIndex, which the
 * upload handler then reads. onDismiss drops the observers from the lifecycle owner.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.FullScreenPopupView

class SaveKeyboardConfigForGameDialog(context: Context) : FullScreenPopupView(context) {
    private var keyboardConfigJson = ""
    private var categoryIndex = 0
    private var dismissResult = -1
    interface SaveKeyListener {
        fun onSave()
    }

    private var keyboardCategoryList: MutableList<KeyboardCategoryBean> = ArrayList()
    private var keyboardCategoryArray = emptyArray<String>()
    private lateinit var keyboardViewModel: KeyboardViewModel
    private lateinit var saveKeyListener: SaveKeyListener
    private var keyboardType: Int = 0
    /**
     * Names are appended in emission order. If the list never arrives, the array stays empty and
     * the picker has nothing to show.
     */
    private val keyboardCategoryLiveDataObserver =
        Observer { keyboardCategories: List<KeyboardCategoryBean>? ->
            if (keyboardCategories != null) {
                for (keyboardCategory in keyboardCategories) {
                    keyboardCategoryArray += keyboardCategory.name
                }
            }
            // The label shows the name at categoryIndex, which is 0 until the user picks, so the
            // first category is shown by default.
            if (keyboardCategoryArray.isNotEmpty()) {
                keyboardCategoryList.addAll(keyboardCategories!!)
                val layoutEditCategoryName = findViewById<TextView>(R.id.layout_edit_category_name)
                layoutEditCategoryName.text = keyboardCategoryArray[categoryIndex]
            }
        }
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Observing after the request is still enough, because LiveData hands its latest value to a
     * new observer once the owner is active.
     */
    private fun observeViewModel() {
        keyboardViewModel.requestKeyboardCategory()
        keyboardViewModel.keyboardCategoryLiveData.observe(lifecycleOwner, keyboardCategoryLiveDataObserver)
        keyboardViewModel.uploadKeyboardResultLiveData.observe(lifecycleOwner, uploadResultObserver)
    }

    /**
     * A result code of 0 counts as success, and any other code counts as failure.
     */
    private val uploadResultObserver =
        Observer<BaseResult<Any>> { result ->
            if (result.code == 0) {
                ToastUtils.showShort(R.string.upload_success)
            } else {
                ToastUtils.showShort(R.string.upload_failed)
            }
        }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_keyboard_for_game_dialog
    }

    fun getResult(): Int {
        return dismissResult
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close_dialog).setOnClickListener {
            this@SaveKeyboardConfigForGameDialog.dismiss()
        }
        // Confirming only calls the listener and closes the popup. It writes no file and uploads
        // nothing.
        findViewById<View>(R.id.tv_define).setOnClickListener {
            saveKeyListener.onSave()
            this@SaveKeyboardConfigForGameDialog.dismiss()
        }
        findViewById<View>(R.id.layout_edit_category).setOnClickListener { view ->
            showCategoryPicker(view)
        }
        findViewById<View>(R.id.tv_upload).setOnClickListener {
            // The name is used as typed, and it becomes both the file name and the uploaded name.
            var fileName = findViewById<EditText>(R.id.edit_keyboard_name).getText().toString()
            if (fileName.isNotEmpty()) {
                // Gamepad layouts carry the gamepad suffix in their name
                if (keyboardType == 2 && !fileName.endsWith("(手柄)")) fileName += "(手柄)"
                // The file is written before any upload, and the upload goes ahead only if that
                // write succeeds. A failed write closes nothing and shows no message.
                val writeFileSuccess = writeConfigFile(keyboardConfigJson, fileName)
                if (writeFileSuccess) {
                    // categoryIndex is a position in keyboardCategoryArray, and
                    // keyboardCategoryList is filled from the same emission in the same order, so
                    // that position selects the matching category id. Before the categories came,
                    // or when their request failed, there is none and the upload fails.
                    val categoryId = keyboardCategoryList.getOrNull(categoryIndex)?.id
                        ?: return@setOnClickListener ToastUtils.showShort(R.string.upload_failed)
                    keyboardViewModel.uploadKeyboard(categoryId, keyboardConfigJson, fileName)
                }
            } else {
                // For an empty name, focus and a visible cursor return the user to the name field.
                findViewById<EditText>(R.id.edit_keyboard_name).requestFocus()
                findViewById<EditText>(R.id.edit_keyboard_name).isCursorVisible = true
                ToastUtils.showShort("请输入配置名称")
            }
        }
        observeViewModel()
    }

    override fun onDismiss() {
        super.onDismiss()
        keyboardViewModel.uploadKeyboardResultLiveData.removeObservers(lifecycleOwner)
        keyboardViewModel.keyboardCategoryLiveData.removeObservers(lifecycleOwner)
    }

    /**
     * The file name is appended straight to the configured path, so any separator has to come from
     * that path. writeFileFromString without an append flag replaces an existing file of the same
     * name.
     */
    private fun writeConfigFile(jsonString: String, fileName: String): Boolean {
        val filePath = Config.getCustomKeyboardPath()
        FileUtils.createOrExistsFile(filePath + fileName)
        return FileIOUtils.writeFileFromString(filePath + fileName, jsonString)
    }

    private fun showCategoryPicker(view: View) {
        // The list is anchored below the tapped view and shows keyboardCategoryArray as it stands
        // when opened. The empty IntArray gives the rows no icons.
        XPopup.Builder(context).S(false).popupPosition(PopupPosition.Bottom).X(true)
            .popupAnimation(PopupAnimation.NoAnimation).V(true).atView(view).asAttachList(
                keyboardCategoryArray, IntArray(0),
                { position: Int, text: String? ->
                    categoryIndex = position
                    val layoutEditCategoryName =
                        findViewById<TextView>(R.id.layout_edit_category_name)
                    layoutEditCategoryName.text = text
                },
                0, R.layout.item_upload_keyboard_category
            ).show()
    }

    companion object {
        /**
         * Dismissal by outside touch and by back press is turned off, so the popup closes only
         * through the close icon or the confirm button. The shown popup is cast back so that
         * callers can keep the instance.
         */
        fun create(
            context: Context,
            keyboardConfigJson: String,
            mViewModel: KeyboardViewModel,
            lifecycleOwner: LifecycleOwner,
            saveKeyListener: SaveKeyListener,
            keyboardType: Int
        ): SaveKeyboardConfigForGameDialog {
            return (XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false).H(true).dismissOnBackPressed(false)
                .asCustom(
                    SaveKeyboardConfigForGameDialog(
                        context,
                        keyboardConfigJson,
                        mViewModel,
                        lifecycleOwner,
                        saveKeyListener,
                        keyboardType
                    )
                ).show()) as SaveKeyboardConfigForGameDialog
        }
    }


    /**
     * This constructor has to be used, because onCreate reads the lateinit view model, lifecycle
     * owner and listener. Built with the context alone, the popup would throw
     * UninitializedPropertyAccessException when created.
     */
    constructor(
        context: Context,
        keyboardConfigJson: String,
        mViewModel: KeyboardViewModel,
        lifecycleOwner: LifecycleOwner,
        saveKeyListener: SaveKeyListener,
        keyboardType: Int
    ) : this(context) {
        this.keyboardConfigJson = keyboardConfigJson
        keyboardViewModel = mViewModel
        this.lifecycleOwner = lifecycleOwner
        this.saveKeyListener = saveKeyListener
        this.keyboardType = keyboardType
    }
}
