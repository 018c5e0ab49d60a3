/*
 * Two required strings: the sender and the transactionExchangeId for a batch.
 */
package ru.renmevia.socpayment.network.dto.batch

data class AcceptorBatchRequestHeader(val sender: String, val transactionExchangeId: String)
