/*
 * Models one home tab's record list as parsed data, and lets each record travel through a Parcel
 * together with its tab and module. SpareadRecord's writeToParcel and CREATOR mirror each other
 * field by field, and the nested Sparead and SpareadModule do the same. A record writes its game,
 * tab and module with writeParcelable, which stores the class ahead of the contents so the reader
 * can rebuild the right type. Any change to a field list must be made in both write and read, in
 * the same order, or every later value is read misaligned.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcel
import android.os.Parcelable

/** The records (games, ads) of one home tab, each in a module (SPREAD_RECORD_LIST); parcelable, as a module's data is parcelled with its records. */
class SpareadRecordListData(val spareadRecords: List<SpareadRecord>?) {
    /**
     * Open so subclasses can add fields, but CREATOR always rebuilds a plain SpareadRecord from
     * only the values writeToParcel writes.
     */
    open class SpareadRecord(
        val createdAt: String?,
        val updatedAt: String?,
        val game: SpareadGame,
        val gameId: Int,
        val name: String?,
        val logo: String?,
        val jumpUrl: String?,
        val type: Int,
        val id: Int,
        val index: Int,
        val sparead: Sparead?,
        val spareadId: Int,
        val spareadModelId: Int,
        val spareadModule: SpareadModule?,
        val status: Int,
        val gameIntroduction: String?,
        val logoDetail: String?,
        val showH: Int,
    ) : Parcelable {
        /** The H5 page the record links to, reported with its exposure. */
        var showH5Url: String = ""

        /** The collection (COMPILATION_LIST) the game belongs to in a selected-collection module. */
        val compilationId: Int? = null

        override fun describeContents() = 0

        /**
         * Writes 19 values. showH5Url goes last, after the constructor fields, because the reader
         * first builds the object from those and then sets it in apply.
         */
        override fun writeToParcel(p: Parcel, flags: Int) {
            // Nullable strings are written as they are; the Parcel marks a null so readString
            // returns null again.
            p.writeString(createdAt); p.writeString(updatedAt); p.writeParcelable(game, flags); p.writeInt(gameId)
            p.writeString(name); p.writeString(logo); p.writeString(jumpUrl); p.writeInt(type); p.writeInt(id); p.writeInt(index)
            p.writeParcelable(sparead, flags); p.writeInt(spareadId); p.writeInt(spareadModelId); p.writeParcelable(spareadModule, flags)
            p.writeInt(status); p.writeString(gameIntroduction); p.writeString(logoDetail); p.writeInt(showH); p.writeString(showH5Url)
        }

        companion object {
            /**
             * The class loader handed to readParcelable, so it can load the classes named in the
             * parcel for the game, the tab and the module.
             */
            private val loader = SpareadRecord::class.java.classLoader

            @JvmField
            val CREATOR = object : Parcelable.Creator<SpareadRecord> {
                // game is read with !! because the constructor needs a non-null SpareadGame, and a
                // null there throws. showH5Url comes back as empty when it was null.
                override fun createFromParcel(p: Parcel) = SpareadRecord(p.readString(), p.readString(), p.readParcelable(loader)!!,
                    p.readInt(), p.readString(), p.readString(), p.readString(), p.readInt(), p.readInt(), p.readInt(),
                    p.readParcelable(loader), p.readInt(), p.readInt(), p.readParcelable(loader), p.readInt(), p.readString(),
                    p.readString(), p.readInt()).apply { showH5Url = p.readString().orEmpty() }
                // Gives the typed array Android asks for when it unparcels arrays, with every slot
                // null.
                override fun newArray(size: Int) = arrayOfNulls<SpareadRecord>(size)
            }
        }

        /**
         * The tab a record belongs to; its seven values are written and read in the same order.
         */
        class Sparead(
            val createdAt: String?, val updatedAt: String?, val id: Int, val index: Int, val name: String?,
            val status: Int, val icon: String?,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(p: Parcel, flags: Int) {
                p.writeString(createdAt); p.writeString(updatedAt); p.writeInt(id); p.writeInt(index); p.writeString(name)
                p.writeInt(status); p.writeString(icon)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Sparead> {
                    override fun createFromParcel(p: Parcel) =
                        Sparead(p.readString(), p.readString(), p.readInt(), p.readInt(), p.readString(), p.readInt(), p.readString())
                    override fun newArray(size: Int) = arrayOfNulls<Sparead>(size)
                }
            }
        }

        /**
         * The module holding a record. Here id comes first in the parcel, unlike in Sparead, and
         * both sides follow that twelve-value order.
         */
        class SpareadModule(
            val id: Int, val createdAt: String?, val updatedAt: String?, val name: String?, val moduleType: Int,
            val icon: String?, val moreUrl: String?, val desc: String?, val nameSwitch: Int, val index: Int,
            val spareadId: Int, val status: Int,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(p: Parcel, flags: Int) {
                p.writeInt(id); p.writeString(createdAt); p.writeString(updatedAt); p.writeString(name); p.writeInt(moduleType)
                p.writeString(icon); p.writeString(moreUrl); p.writeString(desc); p.writeInt(nameSwitch); p.writeInt(index)
                p.writeInt(spareadId); p.writeInt(status)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SpareadModule> {
                    // Reads the twelve values back in write order; if the write were reordered,
                    // strings would land in int slots and every value after them would be read
                    // wrong.
                    override fun createFromParcel(p: Parcel) = SpareadModule(p.readInt(), p.readString(), p.readString(),
                        p.readString(), p.readInt(), p.readString(), p.readString(), p.readString(), p.readInt(), p.readInt(),
                        p.readInt(), p.readInt())
                    override fun newArray(size: Int) = arrayOfNulls<SpareadModule>(size)
                }
            }
        }
    }
}
