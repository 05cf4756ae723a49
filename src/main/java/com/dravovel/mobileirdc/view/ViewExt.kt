/*
 * Maps a boolean to View visibility: true gives GONE, false gives VISIBLE.
 */
package com.dravovel.mobileirdc.view

import android.view.View

fun View.setGone(shouldBeGone: Boolean) {
    this.visibility = when (shouldBeGone) {
        true -> View.GONE
        else -> View.VISIBLE
    }
}
