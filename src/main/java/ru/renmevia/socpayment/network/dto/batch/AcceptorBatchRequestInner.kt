/*
 * Pairs an AcceptorBatchRequestHeader with its AcceptorBatchDataset body; both are required.
 */
package ru.renmevia.socpayment.network.dto.batch

data class AcceptorBatchRequestInner(val header: AcceptorBatchRequestHeader, val body: AcceptorBatchDataset)
