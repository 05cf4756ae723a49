package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ext.RandomUtils
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog

/**
 * 编辑手柄 over the session screen (view_key_editing): the layout's keys are dragged, a tapped key is renamed
 * (EditKeyNameTipsDialog) and sized with −/+; 保存 exports the keys to [listener]'s save, 退出 leaves them unsaved.
 */
internal class HandleKeyEditor(
    private val activity: FragmentActivity,
    private val manager: VirtualHandleManager,
    private val listener: HandleOperationListener,
    private val onClose: () -> Unit,
) {
    private val view: View = LayoutInflater.from(activity).inflate(R.layout.view_key_editing, null)
    private val keys: FrameLayout = view.findViewById(R.id.key_container)
    private val sizeText: TextView = view.findViewById(R.id.key_size)
    private var selected: CustomHandleKeyView? = null

    /** Lays the editor over [root] with the keys of [config]. */
    fun edit(root: ViewGroup, config: List<JVkeyBean>) {
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        VirtualHandleManager.isKeyEditing = true
        manager.addCustomKeyViews(config, root.width, root.height, keys, activity) { select(it) }
        view.findViewById<View>(R.id.key_smaller).setOnClickListener { resize(-1) }
        view.findViewById<View>(R.id.key_bigger).setOnClickListener { resize(1) }
        view.findViewById<View>(R.id.key_save).setOnClickListener {
            manager.exportKeyConfig(listener, keys, root.width, root.height)
            close()
        }
        view.findViewById<View>(R.id.key_exit).setOnClickListener { close() }
    }

    /** A tapped key is the one −/+ size, and its name is asked for. */
    private fun select(key: CustomHandleKeyView) {
        manager.resetKeySelection(keys)
        key.isSelected = true
        selected = key
        sizeText.text = key.size.toString()
        EditKeyNameTipsDialog(key.keyboardDescription ?: "", object : EditKeyNameTipsDialog.ConfirmCallback {
            override fun onConfirm(inputKeyName: String) { key.keyboardDescription = inputKeyName }
            override fun cancel() { key.keyboardDescription = RandomUtils.getButtonName(key.keyCode) }
        }).show(activity.supportFragmentManager, EditKeyNameTipsDialog::class.java.simpleName)
    }

    /** Each resized key's size at setting 5, taken from its size when first resized (so steps do not compound). */
    private val bases = HashMap<CustomHandleKeyView, Pair<Int, Int>>()

    /** The selected key's size setting one step smaller or bigger (1–10). */
    private fun resize(step: Int) {
        val key = selected ?: return
        val (width, height) = bases.getOrPut(key) {
            val scale = 0.5f + key.size / 10f
            // Select and start come out at a third of the height.
            val heightDivisor = if (key is HandleButtonView && (key.keyType == 5 || key.keyType == 6)) 3 else 1
            (key.layoutParams.width / scale).toInt() to (key.layoutParams.height * heightDivisor / scale).toInt()
        }
        key.size = (key.size + step).coerceIn(1, 10)
        manager.resizeKeyView(sizeText, key, width, height, key.size)
    }

    private fun close() {
        (view.parent as ViewGroup).removeView(view)
        VirtualHandleManager.isKeyEditing = false
        onClose()
    }
}
