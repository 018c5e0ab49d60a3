/*
 * Pairs the AcceptorCancellationHeder header with the AcceptorCancellation body; both are
 * required.
 */
package ru.renmevia.socpayment.network.dto.cancel

data class AcceptorCancellationRequestInner(val header: AcceptorCancellationHeder, val body: AcceptorCancellation)
