package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** The new-game booking module (CloudGameNewGameBookingItemBinder): the module and the games open for booking. */
class CloudGameNewGameBookingData(val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule, val newGameBookings: List<NewGameBooking>)
