/*
 * Pairs a transaction's position in its batch with its response and error code.
 */
package ru.renmevia.socpayment.models

data class RejectedTransaction(
    val transactionNumberInBatch: Int,
    val response: String?,
    val errorCode: String?
)
