/*
 * Bundles merchantId and poiId strings with the Card being used.
 */
package ru.renmevia.socpayment.network.dto.auth

data class AuthorizationRequestEnvironment(val merchantId: String, val poiId: String, val card: Card)
