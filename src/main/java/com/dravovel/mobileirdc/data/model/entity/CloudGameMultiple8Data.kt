/*
 * Packs one module, its list of records, two Int fields and a list of pay-entrance beans into a
 * Parcel and rebuilds them from it. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Each list is written as its size followed by its elements.
 */
package com.dravovel.mobileirdc.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

@Keep
data class CloudGameMultiple8Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>,
    val isTop: Int,
    val nameSwitch: Int,
    val payEntranceAppBean: List<PayEntranceAppBean> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The module is written inline, with no class name before it, so it is read back directly
        // through its own CREATOR.
        spareadModule.writeToParcel(parcel, 0)
        parcel.writeInt(spareadModuleGame.size)
        for (record in spareadModuleGame) {
            // writeParcelable also writes the record's class name, which is why the reader uses
            // readParcelable with a class loader.
            parcel.writeParcelable(record, flags)
        }
        parcel.writeInt(isTop)
        parcel.writeInt(nameSwitch)
        parcel.writeInt(payEntranceAppBean.size)
        for (bean in payEntranceAppBean) {
            bean.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloudGameMultiple8Data> {
        override fun createFromParcel(parcel: Parcel): CloudGameMultiple8Data {
            val spareadModule =
                SpareadRecordListData.SpareadRecord.SpareadModule.CREATOR.createFromParcel(parcel)
            val spareadModuleGame: MutableList<SpareadRecordListData.SpareadRecord> = mutableListOf<SpareadRecordListData.SpareadRecord>()
            var gameCount = parcel.readInt()
            // Reads exactly as many records as were written: a count of 3 gives three records, and
            // a count of 0 leaves the list empty.
            while (gameCount != 0) {
                spareadModuleGame.add(parcel.readParcelable(
                    CloudGameMultiple8Data::class.java.classLoader))
                gameCount--
            }
            val isTop = parcel.readInt()
            val nameSwitch = parcel.readInt()
            val payEntranceAppBean: MutableList<PayEntranceAppBean> =
                mutableListOf<PayEntranceAppBean>()
            var entranceCount = parcel.readInt()
            while (entranceCount != 0) {
                payEntranceAppBean.add(PayEntranceAppBean.CREATOR.createFromParcel(parcel))
                entranceCount--
            }
            return CloudGameMultiple8Data(spareadModule,
                spareadModuleGame,
                isTop,
                nameSwitch,
                payEntranceAppBean)
        }

        override fun newArray(size: Int): Array<CloudGameMultiple8Data?> {
            return arrayOfNulls(size)
        }
    }
}
