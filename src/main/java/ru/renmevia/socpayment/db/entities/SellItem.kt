/*
 * One receipt line, linked to SellFiscalReceipt.id by receiptId, with cert, card and cash amounts
 * plus refund amounts that start at 0.
 */
package ru.renmevia.socpayment.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sellItems")
data class SellItem(
    val receiptId: Long,
    val code: String?,
    val title: String,
    val trueCode: String?,
    val isInWhiteList: Boolean,
    val unitPrice: Int,
    var certAmount: Int,
    var cardAmount: Int,
    var cashAmount: Int,
    var certAmountToRefund: Int = 0,
    var cardAmountToRefund: Int = 0,
    var cashAmountToRefund: Int = 0
){
    /**
     * Room generates this id on insert while it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
