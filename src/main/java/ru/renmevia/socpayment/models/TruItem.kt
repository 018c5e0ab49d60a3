/*
 * Holds a code plus an optional count, money balance and money limit, and parcels them as the code
 * string followed by a 0/1 presence flag before each number. CertificateItem writes and reads
 * these records inline inside its own parcel.
 */
package ru.renmevia.socpayment.models

import android.os.Parcel
import android.os.Parcelable

data class TruItem(
    val truCode: String?,
    val balanceCount: Int?,
    val balanceMoney: Long?,
    val limitMoney: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(truCode)

        // Flag 0 alone means null, while flag 1 is followed by the value.
        if (balanceCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balanceCount)
        }
        if (balanceMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(balanceMoney)
        }

        if (limitMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(limitMoney)
        }
    }

    companion object CREATOR : Parcelable.Creator<TruItem> {
        override fun createFromParcel(parcel: Parcel): TruItem {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, matching the write order.
            return TruItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TruItem?> {
            return arrayOfNulls(size)
        }
    }
}
