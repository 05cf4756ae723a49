/*
 * Inflates the booking card layout into this frame and exposes its five child views, each looked
 * up once right after inflation. setNewGameBookingStatus switches the button between its booked
 * and open looks.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.makeramen.roundedimageview.RoundedImageView

/** One game open for booking: logo, name, booking count, launch label and the booking button. */
class CloudGameNewGameBookingChildLayout(context: Context) : FrameLayout(context) {
    /**
     * Initialisers run in declaration order, so this inflation must stay above the findViewById
     * properties below, or every lookup would find nothing.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_new_game_booking_child, this, true)
    }

    val gameImageView: RoundedImageView = findViewById(R.id.iv_game_logo)
    val gameNameTextView: TextView = findViewById(R.id.tv_game_name)
    val gameBookingNumberTextView: TextView = findViewById(R.id.tv_booking_number)
    val gameBookingLabelTextView: TextView = findViewById(R.id.tv_booking_label)
    val gameBookingStatusView: TextView = findViewById(R.id.tv_booking_status)

    /** Booked: "已预约" on grey; else "预约" on yellow, the colours BookingCardStyler uses. */
    fun setNewGameBookingStatus(booked: Boolean) {
        gameBookingStatusView.text = if (booked) "已预约" else "预约"
        gameBookingStatusView.setTextColor(ContextCompat.getColor(context, if (booked) R.color.color_9e else R.color.color_0d))
        gameBookingStatusView.setBackgroundColor(ContextCompat.getColor(context, if (booked) R.color.color_10_black else R.color.color_f9dd4a))
        // A booked button is made non-clickable; setting a click listener afterwards makes a view
        // clickable again, so this must run after any setOnClickListener.
        gameBookingStatusView.isClickable = !booked
    }
}
