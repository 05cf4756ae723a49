package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class PayEntranceAppBean(val id: Int, val name: String?, val url: String?, val payUrl: String?, val position: Int = 0) : Parcelable {
    /** The entrance a page makes itself: its id, position and pay page; the server's other fields (numbers and texts) stay unset. */
    constructor(id: Int, position: Int, type: Int, payUrl: String, vararg unset: Any) : this(id, null, null, payUrl, position)

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(id); p.writeString(name); p.writeString(url); p.writeString(payUrl); p.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayEntranceAppBean> {
            override fun createFromParcel(p: Parcel) = PayEntranceAppBean(p.readInt(), p.readString(), p.readString(), p.readString(), p.readInt())
            override fun newArray(size: Int) = arrayOfNulls<PayEntranceAppBean>(size)
        }
    }
}
