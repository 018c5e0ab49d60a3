package ru.renmevia.socpayment.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The queue of fiscal confirmations, keyed on evotorReceiptId. tryIteration starts at 0, and lastTry
 * may be null.
 */
@Entity(tableName = "confirmations")
data class ConfirmationEntity(
    @PrimaryKey var evotorReceiptId: String,
    var certAmount: Int,
    var type: Int,
    var receiptId: Long?,
    var basketId: String,
    var lastTry: Long?,
    var tryIteration: Int = 0
)
