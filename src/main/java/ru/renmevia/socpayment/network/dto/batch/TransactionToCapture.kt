/*
 * Numbered entry of AcceptorBatchDataset.signedTransactions, reusing
 * AuthorizationRequestEnvironment for merchantId, poiId and card.
 */
package ru.renmevia.socpayment.network.dto.batch

import ru.renmevia.socpayment.network.dto.auth.AuthorizationRequestEnvironment

data class TransactionToCapture(
    val transactionNumberInDataset: Int,
    val environment: AuthorizationRequestEnvironment,
    val tx: BatchTransaction
)
