package com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dravovel.mobileirdc.R

/** The game picker the quick binding (AccountAddDialog) opens from its game row. */
class SelectGameListDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_select_game_list, container, false)
}
