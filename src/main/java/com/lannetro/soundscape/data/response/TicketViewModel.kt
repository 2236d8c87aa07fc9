/*
 * Gson-mapped ticket entry that can also travel in a Parcel: writeToParcel writes goodsTitle then
 * goodsNum, and Creator reads them back in that same order.
 */
package com.lannetro.soundscape.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketViewModel(
    @SerializedName("goods_title")
    val goodsTitle: String,
    @SerializedName("goods_num")
    val goodsNum: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsTitle)
        parcel.writeString(goodsNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TicketViewModel> {
        override fun createFromParcel(parcel: Parcel): TicketViewModel {
            // Reads must follow write order; the !! requires both strings to be present in the
            // Parcel.
            return TicketViewModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TicketViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketViewModel> = Creator()
    }
}
