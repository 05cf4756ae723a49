/*
 * Full-screen popup that writes a keyboard configuration JSON to the custom keyboard directory
 * under a name the user types, and can also upload it under a chosen category. The dialog must be
 * built through the secondary constructor or create(), because onCreate needs the view models and
 * lifecycle owner that only they set. onCreate fills the list of existing configuration files and
 * wires the save, upload, close and category controls. When upload is enabled, onCreate also
 * requests categories and observes the category and upload-result LiveData. onDismiss detaches
 * those observers, and getResult reports whether a save succeeded.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileIOUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.adapter.SaveKeyboardConfigAdapter
import com.dravovel.mobileirdc.ui.view.SaveKeyboardConfigAdapterItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.FullScreenPopupView
import java.io.File

class SaveKeyboardConfigDialog(context: Context) : FullScreenPopupView(context) {
    /**
     * Position into both keyboardCategoryArray and keyboardCategoryList, set by the picker. It
     * starts at 0, so the first category is shown and used by default.
     */
    private var categoryIndex: Int = 0
    /**
     * Written to the file as is, and sent unchanged on upload.
     */
    private var keyboardConfigJson: String = ""
    /**
     * These lateinit fields are only assigned by the secondary constructor. With the primary
     * constructor alone, onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var appViewModel: AppViewModel
    private lateinit var keyboardViewModel: KeyboardViewModel
    private lateinit var lifecycleOwner: LifecycleOwner
    private var keyboardType = TYPE_KEYBOARD
    /**
     * Stays -1 unless a save succeeds, which sets it to RESULT_SAVE_SUCCESS. Upload never changes
     * it.
     */
    private var dismissResult = -1
    private var keyboardCategoryList: MutableList<KeyboardCategoryBean> = mutableListOf()
    /**
     * Category names in the same order as keyboardCategoryList. These are the entries shown by the
     * picker.
     */
    private var keyboardCategoryArray: Array<String> = emptyArray()

    constructor(
        context: Context,
        keyboardConfigJson: String,
        mViewModel: KeyboardViewModel,
        appViewModel: AppViewModel,
        lifecycleOwner: LifecycleOwner,
        keyboardType: Int = TYPE_KEYBOARD
    ) : this(context) {
        this.keyboardConfigJson = keyboardConfigJson
        this.keyboardViewModel = mViewModel
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.keyboardType = keyboardType
    }

    /**
     * Meant to be read from the popup callback after dismissal.
     */
    fun getResult() = dismissResult

    private fun setupRecyclerView() {
        val saveKeyboardConfigAdapter = SaveKeyboardConfigAdapter()
        saveKeyboardConfigAdapter.setOnItemChildClickListener(FileDeleteListener)
        // Tapping a row copies that file's name into the name field. The next save or upload then
        // writes to the same path.
        saveKeyboardConfigAdapter.setOnItemClickListener { adapter, _, i ->
            val file = adapter.data[i] as File
            val name = file.name
            if (name.isNotEmpty()){
                findViewById<EditText>(R.id.edit_keyboard_name).setText(name)
                findViewById<EditText>(R.id.edit_keyboard_name).setSelection(name.length)//让光标移到最后
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view_keyboard).addItemDecoration(
            SaveKeyboardConfigAdapterItemDecoration()
        )
        findViewById<RecyclerView>(R.id.recycler_view_keyboard).adapter =
            saveKeyboardConfigAdapter

        // Existing configuration files are listed newest first.
        saveKeyboardConfigAdapter.setList(
            FileUtils.listFilesInDir(
                Config.getCustomKeyboardPath(), AdapterFileComparator
            )
        )
    }

    /**
     * Appends each emitted category name to the array, then checks whether any names exist. If so,
     * it stores the beans, shows the upload controls and labels the current category; otherwise it
     * hides the upload controls. For example, an emission of [A, B] gives the array [A, B] and the
     * label A.
     */
    private val keyboardCategoryLiveDataObserver =
        Observer<List<KeyboardCategoryBean>> { t ->
            if (t != null) {
                for (item in t) {
                    keyboardCategoryArray =
                        keyboardCategoryArray.plus(item.name)
                }
            }
            if (keyboardCategoryArray.isNotEmpty()) {
                keyboardCategoryList.addAll(t!!.toMutableList())
                findViewById<Group>(R.id.group_upload).visibility = View.VISIBLE
                findViewById<TextView>(R.id.layout_edit_category_name).text =
                    keyboardCategoryArray[categoryIndex]
            } else {
                findViewById<Group>(R.id.group_upload).visibility = View.GONE
            }
        }

    /**
     * A code of 0 counts as success. The list is then reloaded, newest first, so the file just
     * written appears at the top. The dialog stays open in both cases.
     */
    private val uploadKeyboardResultLiveDataObserver = Observer<BaseResult<Any>> {
        if (it.code == 0) {
            ToastUtils.showShort(R.string.upload_success)
            val files =
                FileUtils.listFilesInDir(Config.getCustomKeyboardPath(), UploadFileComparator)
            findViewById<RecyclerView>(R.id.recycler_view_keyboard)
                .adapter.let { adapter -> (adapter as SaveKeyboardConfigAdapter).setList(files) }
        } else {
            ToastUtils.showShort(R.string.upload_failed)
        }
    }

    private fun observeLiveData() {
        // The request is issued first, and its result arrives later through the observed LiveData.
        keyboardViewModel.requestKeyboardCategory()

        val keyboardCategoryLiveData = keyboardViewModel.keyboardCategoryLiveData()
        keyboardCategoryLiveData.observe(
            lifecycleOwner,
            keyboardCategoryLiveDataObserver
        )
        keyboardViewModel.uploadKeyboardResultLiveData().observe(
            lifecycleOwner,
            uploadKeyboardResultLiveDataObserver
        )
    }

    /**
     * Appends the name directly to the directory path string and adds no extension. Only the write
     * result is returned; the createOrExistsFile result is ignored.
     */
    private fun writeConfigFile(config: String, configName: String): Boolean {
        FileUtils.createOrExistsFile(Config.getCustomKeyboardPath() + configName)
        return FileIOUtils.writeFileFromString(Config.getCustomKeyboardPath() + configName, config)
    }

    /**
     * Shows the category names anchored to the tapped view. Choosing one records its position for
     * upload and updates the label.
     */
    private fun showCategoryPicker(view: View) {
        XPopup.Builder(context)
            .S(false)
            .popupPosition(PopupPosition.Bottom)
            .X(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .V(true)
            .atView(view)
            .asAttachList(
                keyboardCategoryArray,
                IntArray(0),
                { position, selected ->
                    categoryIndex = position
                    findViewById<TextView>(R.id.layout_edit_category_name).text =
                        selected
                }, 0, R.layout.item_upload_keyboard_category
            )
            .show()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        setupRecyclerView()

        findViewById<TextView>(R.id.tv_define).setOnClickListener {
            val enteredName = findViewById<EditText>(R.id.edit_keyboard_name).text.toString()
            if (enteredName.isNotEmpty()) {
                // 如果类型是游戏手柄类型，配置名加上(手柄)
                var keyName = enteredName
                // The gamepad type gets the suffix only once. "Race" becomes "Race(手柄)", while
                // "Race(手柄)" is left unchanged.
                if (keyboardType == TYPE_VIRTUAL_HANDLE_KEY && !keyName.contains("(手柄)")) {
                    keyName += "(手柄)"
                }
                val writeFileSuccess = writeConfigFile(keyboardConfigJson, keyName)
                // If the write fails, no message is shown and the dialog stays open.
                if (writeFileSuccess) {
                    ToastUtils.showShort(R.string.save_success)
                    dismissResult = RESULT_SAVE_SUCCESS
                    dismiss()
                }
            } else {
                ToastUtils.showShort(R.string.enter_config_name)
            }
        }

        findViewById<FrameLayout>(R.id.layout_edit_category).setOnClickListener {
            showCategoryPicker(it)
        }

        findViewById<TextView>(R.id.tv_upload).setOnClickListener {
            val enteredName = findViewById<EditText>(R.id.edit_keyboard_name).text.toString()
            if (enteredName.isNotEmpty()) {

                //保存并上传键盘配置
                var keyName = enteredName
                if (keyboardType == TYPE_VIRTUAL_HANDLE_KEY && !keyName.contains("(手柄)")) {
                    keyName += "(手柄)"
                }
                val writeFileSuccess = writeConfigFile(keyboardConfigJson, keyName)
                if (writeFileSuccess) {
                    // Sends the id of the category at categoryIndex. The dialog is not dismissed;
                    // the upload observer reports the outcome.
                    keyboardViewModel.uploadKeyboard(
                        keyboardCategoryList[categoryIndex].id,
                        keyboardConfigJson,
                        keyName
                    )
                }
            } else {
                ToastUtils.showShort("请输入配置名称")
            }
        }

        // The current value is read once. Enabling upload later does not start observing.
        if (appViewModel.uploadEnabledLiveData().value == true) {
            observeLiveData()
        } else {
            findViewById<Group>(R.id.group_upload).visibility = View.GONE
        }
    }

    override fun onDismiss() {
        super.onDismiss()

        // removeObservers(lifecycleOwner) drops every observer that this owner has registered on
        // these two LiveData, not only the dialog's.
        keyboardViewModel.uploadKeyboardResultLiveData().removeObservers(lifecycleOwner)
        keyboardViewModel.keyboardCategoryLiveData().removeObservers(lifecycleOwner)
    }

    companion object DialogFactory {
        const val TYPE_KEYBOARD = 0x01//键盘
        const val TYPE_VIRTUAL_HANDLE_KEY = 0x02 //游戏手柄
        const val RESULT_SAVE_SUCCESS = 0x01
        /**
         * The popup ignores outside touches and the back key, so it closes only through the close
         * icon or a successful save. The callback receives its lifecycle events, and the shown
         * popup is returned cast back to this type.
         */
        fun create(
            context: Context,
            keyboardConfigJson: String,
            mViewModel: KeyboardViewModel,
            appViewModel: AppViewModel,
            lifecycleOwner: LifecycleOwner,
            callback: SimpleCallback,
            keyboardType: Int = TYPE_KEYBOARD
        ): SaveKeyboardConfigDialog {

            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .H(true)
                .dismissOnBackPressed(false)
                .setPopupCallback(callback)
                .asCustom(
                    SaveKeyboardConfigDialog(
                        context,
                        keyboardConfigJson,
                        mViewModel,
                        appViewModel,
                        lifecycleOwner,
                        keyboardType
                    )
                ).show() as SaveKeyboardConfigDialog
        }
    }

    /**
     * Layout inflated by the popup library, which supplies every view looked up by ID here.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_keyboard_dialog
    }
}
