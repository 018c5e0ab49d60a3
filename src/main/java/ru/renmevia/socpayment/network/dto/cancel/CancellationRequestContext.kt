/*
 * Has no properties; AcceptorCancellation still requires an instance of it.
 */
package ru.renmevia.socpayment.network.dto.cancel

class CancellationRequestContext
