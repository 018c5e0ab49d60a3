/*
 * Room loads a sell receipt together with every SellItem whose receiptId equals the receipt's id.
 */
package ru.renmevia.socpayment.db.entities

import androidx.room.Embedded
import androidx.room.Relation

data class ReceiptAndItems(
    @Embedded val sellFiscalReceipt: SellFiscalReceipt,
    @Relation(
        parentColumn = "id",
        entityColumn = "receiptId"
    )
    val sellItems: List<SellItem>
)
