/*
 * ApiEvent carrying a batch request's resulting BatchTransactionState, its UposResponse card data
 * and the transaction amount.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.models.BatchTransactionState

data class BatchRequestFinishedAPIEvent(val batchTransactionState: BatchTransactionState, val cardData: UposResponse, val transactionAmount: Double) : ApiEvent()
