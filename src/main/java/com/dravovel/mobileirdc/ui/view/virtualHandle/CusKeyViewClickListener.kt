package com.dravovel.mobileirdc.ui.view.virtualHandle

/** Told which key was tapped while a gamepad layout is edited. */
fun interface CusKeyViewClickListener {
    fun onCusKeyViewClick(view: CustomHandleKeyView)
}
