package com.dravovel.mobileirdc.app.utils

import android.widget.EditText

object EditTextUtils {
    /** Focuses [editText] with the cursor after its text. */
    fun requestFocus(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.setSelection(editText.text.length)
    }
}
