/*
 * Mutable holder whose inner starts null until a request is assigned.
 */
package ru.renmevia.socpayment.network.dto.batch

class AcceptorBatchTransferRequest {
    var inner: AcceptorBatchRequestInner? = null
}
