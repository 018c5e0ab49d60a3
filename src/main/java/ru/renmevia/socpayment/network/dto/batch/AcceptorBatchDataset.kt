/*
 * Batch count as Int and amount as String, beside TransactionToCapture entries.
 */
package ru.renmevia.socpayment.network.dto.batch

data class AcceptorBatchDataset(
    val totalTransactionsQuantity: Int,
    val totalTransactionsAmount: String,
    val signedTransactions: List<TransactionToCapture>
)
