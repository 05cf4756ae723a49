package com.dravovel.mobileirdc.ui.dialog

/** What the login pages ask of the login sheet that hosts them. */
interface DialogDismissListener {
    fun onLoginSuccess()

    fun switchToAutoLogin()

    /** A third-party login needs a phone: [openIdStr] is the {open_id, qid} JSON the bind page sends. */
    fun switchToBindPhone(openIdStr: String)

    fun switchToPhoneLogin()

    fun dismissPopup()
}
