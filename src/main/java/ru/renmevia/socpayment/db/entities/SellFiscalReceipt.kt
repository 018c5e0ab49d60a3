/*
 * Room table row for one sell fiscal receipt and its basket.
 */
package ru.renmevia.socpayment.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sellFiscalReceipt")
data class SellFiscalReceipt(
    var rrn: String,
    val basketId: String,
    var fd: String,
    var fp: String,
    var fn: String,
    var isConfirmed: Boolean?,
    var refundBasketId: String? = null
) {
    /**
     * Room replaces the 0 default with a generated id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
