/*
 * Carries the total amount as a string with its Product lines.
 */
package ru.renmevia.socpayment.network.dto.auth

data class AuthorizationRequestTransaction(val amount: String, val products: List<Product>)
