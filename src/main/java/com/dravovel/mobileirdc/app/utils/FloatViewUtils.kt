package com.dravovel.mobileirdc.app.utils

import com.lzf.easyfloat.EasyFloat

/** The floating queue view (an EasyFloat window under one tag). */
object FloatViewUtils {
    const val FLOAT_VIEW_TAG = "queue_float_view"

    @JvmStatic
    fun dismissFloatView() = EasyFloat.dismiss(FLOAT_VIEW_TAG)
}
