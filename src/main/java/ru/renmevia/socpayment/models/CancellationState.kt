/*
 * Holds the outcome of a cancellation, where the date-time and transaction id have no defaults and
 * must be supplied.
 */
package ru.renmevia.socpayment.models

import ru.renmevia.socpayment.common.models.TransactionResult

data class CancellationState(
    val totalAmount: Double = 0.0,
    val transactionResult: TransactionResult = TransactionResult.APPR,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val transactionDateTime: String,
    val transactionId: String
)
