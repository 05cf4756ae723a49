package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A page of the settings panel shown as its layout holds it (the screen, hang-up and cloud-PC operation pages). */
class SettingPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(LAYOUT), container, false)

    companion object {
        private const val LAYOUT = "layout"

        fun newInstance(layoutId: Int) = SettingPageFragment().apply { arguments = Bundle().apply { putInt(LAYOUT, layoutId) } }
    }
}
