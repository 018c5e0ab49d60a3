/*
 * One batch entry: its OriginalTransaction, a type string and an amount string.
 */
package ru.renmevia.socpayment.network.dto.batch

data class BatchTransaction(
    val originalTransaction: OriginalTransaction,
    val transactionType: String,
    val amount: String
)
