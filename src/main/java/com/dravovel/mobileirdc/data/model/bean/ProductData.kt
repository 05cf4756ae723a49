/*
 * Models a purchasable product in three roles: a Room row in the product_data table, a Gson target
 * in which several properties map to snake_case JSON keys, and a Parcelable passed between Android
 * components. writeToParcel and ProductDataCreator must agree field by field. Values are written
 * and read in the same sixteen-step order, with the Int, String and Double calls matched by
 * position. Adding, removing or reordering a property therefore means editing both methods
 * together.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "product_data")
class ProductData(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val created_time: String,
    val product_name: String,
    val coin_count: Int,
    val give_count: Int,
    val product_type: Int,
    val product_price: Double,
    val product_status: Int,
    val product_sort: Int,
    val describe: String,
    val discount: Double,
    @SerializedName("gold_coin") val goldCoin: Int,
    @SerializedName("original_price") val originalPrice: String,
    @SerializedName("order_no") val orderNo: String,
    val payMethod: String,
    @SerializedName("product_id") val productId: String,
) : Parcelable {
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(created_time)
        dest.writeString(product_name)
        dest.writeInt(coin_count)
        dest.writeInt(give_count)
        dest.writeInt(product_type)
        dest.writeDouble(product_price)
        dest.writeInt(product_status)
        dest.writeInt(product_sort)
        dest.writeString(describe)
        dest.writeDouble(discount)
        dest.writeInt(goldCoin)
        dest.writeString(originalPrice)
        dest.writeString(orderNo)
        dest.writeString(payMethod)
        dest.writeString(productId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductData> = ProductDataCreator()
    }
    class ProductDataCreator : Parcelable.Creator<ProductData> {
        /**
         * Each String read is forced non-null with !!, so a parcel missing a string at any of
         * those positions throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = ProductData(
            parcel.readInt(),        // 1. Int -> id
            parcel.readString()!!,   // 2. String -> created_time
            parcel.readString()!!,   // 3. String -> product_name
            parcel.readInt(),        // 4. Int -> coin_count
            parcel.readInt(),        // 5. Int -> give_count
            parcel.readInt(),        // 6. Int -> product_type
            parcel.readDouble(),     // 7. Double -> product_price
            parcel.readInt(),        // 8. Int -> product_status
            parcel.readInt(),        // 9. Int -> product_sort
            parcel.readString()!!,   // 10. String -> describe
            parcel.readDouble(),     // 11. Double -> discount
            parcel.readInt(),        // 12. Int -> goldCoin
            parcel.readString()!!,   // 13. String -> originalPrice
            parcel.readString()!!,   // 14. String -> orderNo
            parcel.readString()!!,   // 15. String -> payMethod
            parcel.readString()!!    // 16. String -> productId
        )
        override fun newArray(size: Int) = arrayOfNulls<ProductData?>(size)
    }
}
