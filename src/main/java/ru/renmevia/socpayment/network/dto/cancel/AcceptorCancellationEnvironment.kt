/*
 * Same shape as AuthorizationRequestEnvironment, but with the card given as
 * CardDataToCancellation.
 */
package ru.renmevia.socpayment.network.dto.cancel

data class AcceptorCancellationEnvironment(val merchantId: String, val poiId: String, val card: CardDataToCancellation)
