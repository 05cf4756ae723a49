/*
 * Collects a four-digit code in one numeric EditText limited to four characters, hidden as
 * password digits unless setShowMode(0) is called. After each text change the length is checked,
 * and when it reaches four the registered listener gets the whole code. setWidth and
 * setDivideWidth store their value and recompute the field's width as four boxes plus three gaps.
 * Until either is called the field keeps its MATCH_PARENT width.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** A row for a four-digit code; the listener hears the code once all four digits are in. */
class InputCodeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface InputCompleteListener {
        fun onInputComplete(code: String)
    }

    private val editText = EditText(context)
    /**
     * Null until set; a completed code typed before then is not delivered.
     */
    private var listener: InputCompleteListener? = null
    private var boxWidth = 0
    private var divideWidth = 0

    init {
        editText.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires every time the text becomes exactly four long, e.g. deleting the last
                // digit and typing another fires again.
                if (s?.length == CODE_LENGTH) listener?.onInputComplete(s.toString())
            }
        })
        // Adding the view with params here means setHeight and resize always find layoutParams to
        // copy into.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setDivideWidth(width: Int) {
        divideWidth = width
        resize()
    }

    fun setWidth(width: Int) {
        boxWidth = width
        resize()
    }

    fun setHeight(height: Int) {
        editText.layoutParams = editText.layoutParams.apply { this.height = height }
    }

    /** 0 shows the digits, any other mode hides them. */
    fun setShowMode(mode: Int) {
        // Replaces the whole input type, so the field stays numeric in both modes.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or
            if (mode == 0) InputType.TYPE_NUMBER_VARIATION_NORMAL else InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    fun setOnInputCompleteListener(listener: InputCompleteListener) {
        this.listener = listener
    }

    fun clearContent() {
        // The text becomes empty, so the length check above does not call the listener.
        editText.setText("")
    }

    private fun resize() {
        // E.g. boxWidth 40 and divideWidth 10 give 40*4 + 10*3 = 190 px; a width left unset counts
        // as 0.
        editText.layoutParams = editText.layoutParams.apply { width = boxWidth * CODE_LENGTH + divideWidth * (CODE_LENGTH - 1) }
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
