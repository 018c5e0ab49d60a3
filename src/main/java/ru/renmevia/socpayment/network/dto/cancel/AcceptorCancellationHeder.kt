/*
 * Same two fields as AcceptorBatchRequestHeader: the sender and transactionExchangeId strings.
 */
package ru.renmevia.socpayment.network.dto.cancel

data class AcceptorCancellationHeder(val sender: String, val transactionExchangeId: String)
