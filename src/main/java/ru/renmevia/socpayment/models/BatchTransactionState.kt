/*
 * Holds a batch transaction's outcome, including the remaining certificate amount, error details
 * and rejected transactions.
 */
package ru.renmevia.socpayment.models

import ru.renmevia.socpayment.common.models.TransactionResult

/**
 * The defaults describe an approved result with zero remaining and no rejections.
 */
data class BatchTransactionState(
    val certAmountRemains: Float = 0f,
    val transactionResult: TransactionResult = TransactionResult.APPR,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val transactionResultCode: String? = null,
    val rejectedTransactions: List<RejectedTransaction> = emptyList()
)
