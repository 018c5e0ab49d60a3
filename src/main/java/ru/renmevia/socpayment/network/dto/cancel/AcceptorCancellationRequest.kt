/*
 * Mutable holder whose inner starts null until an AcceptorCancellationRequestInner is assigned.
 */
package ru.renmevia.socpayment.network.dto.cancel

class AcceptorCancellationRequest {
    var inner: AcceptorCancellationRequestInner? = null
}
