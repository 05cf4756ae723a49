package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import org.json.JSONObject

/** Hands a key's input to the session screen the gamepad was built on. */
internal fun View.sendHandleInput(input: JSONObject) {
    (context as? HandleOperationListener)?.sendHandleInput(input.put("code", (this as CustomHandleKeyView).keyCode))
}

/** A gamepad button (A/B/X/Y, shoulders, select, start): pressed and released, it sends its key code down and up. */
class HandleButtonView(context: Context?) : CustomHandleKeyView(context) {
    private var keyDefaultDrawable: Drawable? = null
    private var keyPressDrawable: Drawable? = null

    fun setKeyDefaultDrawable(drawable: Drawable) {
        keyDefaultDrawable = drawable
        if (!isPressDown) background = drawable
    }

    fun setKeyPressDrawable(drawable: Drawable) {
        keyPressDrawable = drawable
    }

    /** While the layout is edited a tap selects the key. */
    override fun performClick(): Boolean {
        mListener?.onCusKeyViewClick(this)
        return super.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While editing, only a tap's release gets here (a drag is taken by CustomHandleKeyView.onTouch): it selects the key.
        if (mCanTouchMove) {
            if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> press(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> press(false)
        }
        return true
    }

    private fun press(down: Boolean) {
        if (isPressDown == down) return
        isPressDown = down
        background = if (down) keyPressDrawable else keyDefaultDrawable
        sendHandleInput(JSONObject().put("type", "handle").put("down", down))
    }
}
