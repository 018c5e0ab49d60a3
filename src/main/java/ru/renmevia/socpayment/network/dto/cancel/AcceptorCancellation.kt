/*
 * Cancellation body: an empty context, the environment with card data, and the transaction.
 */
package ru.renmevia.socpayment.network.dto.cancel

data class AcceptorCancellation(
    val context: CancellationRequestContext,
    val environment: AcceptorCancellationEnvironment,
    val transaction: CancellationTransaction
)
