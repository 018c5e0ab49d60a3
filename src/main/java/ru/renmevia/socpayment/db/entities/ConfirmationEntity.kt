package ru.renmevia.socpayment.db.entities

/**
 * Not a Room table. tryIteration starts at 0, and lastTry may be null.
 */
data class ConfirmationEntity(
    var evotorReceiptId: String,
    var certAmount: Int,
    var type: Int,
    var receiptId: Long?,
    var basketId: String,
    var lastTry: Long?,
    var tryIteration: Int = 0
)
