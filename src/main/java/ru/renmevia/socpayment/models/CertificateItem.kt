/*
 * Carries one certificate's id, dates, balances, limit and list of TruItem records so it can be
 * passed through an Android Parcel. writeToParcel emits the fields in a fixed order, and
 * createFromParcel must read them back in exactly that order. Each nullable number is preceded by
 * an int flag, 0 for absent and 1 for present. The TruItem list is written inline through
 * TruItem's own parcel methods.
 */
package ru.renmevia.socpayment.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CertificateItem(
    val id: String?,
    val startDate: Date?,
    val expiryDate: Date?,
    val balanceCount: Int?,
    val balanceMoney: Long?,
    val limitMoney: Long?,
    val truList: List<TruItem>?
) : Parcelable {
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Dates go through Java serialization; a null Date is written and read back as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(expiryDate)

        // The flag tells the reader whether a value follows: balanceCount 5 writes 1 then 5, while
        // null writes only 0.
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

        // An empty list writes 1 then size 0, so it reads back as an empty list rather than null.
        // Items carry no class marker, so the reader must already know they are TruItem.
        if (truList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(truList.size)
            truList.forEach { singleTruItem ->
                singleTruItem.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CertificateItem> {
        /**
         * Mirrors writeToParcel step by step; reordering either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): CertificateItem {
            val tempId = parcel.readString()
            val tempStartDate = parcel.readSerializable() as Date?
            val tempExpiryDate = parcel.readSerializable() as Date?

            var tempBalanceCount: Int?
            if (parcel.readInt() == 0) {
                tempBalanceCount = null
            } else {
                tempBalanceCount = parcel.readInt()
            }

            var tempBalanceMoney: Long?
            if (parcel.readInt() == 0) {
                tempBalanceMoney = null
            } else {
                tempBalanceMoney = parcel.readLong()
            }

            var tempLimitMoney: Long?
            if (parcel.readInt() == 0) {
                tempLimitMoney = null
            } else {
                tempLimitMoney = parcel.readLong()
            }

            var tempTruList: ArrayList<TruItem>?
            if (parcel.readInt() == 0) {
                tempTruList = null
            } else {
                // Each TruItem.createFromParcel call consumes exactly one item's fields, so size
                // calls leave the parcel positioned after the list.
                val size = parcel.readInt()
                tempTruList = ArrayList()
                for (i in 0 until size) {
                    tempTruList.add(TruItem.createFromParcel(parcel))
                }
            }
            return CertificateItem(
                tempId,
                tempStartDate,
                tempExpiryDate,
                tempBalanceCount,
                tempBalanceMoney,
                tempLimitMoney,
                tempTruList
            )
        }

        override fun newArray(size: Int): Array<CertificateItem?> {
            return arrayOfNulls(size)
        }
    }
}
