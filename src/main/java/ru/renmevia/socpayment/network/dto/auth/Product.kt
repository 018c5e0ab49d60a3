/*
 * Line item for AuthorizationRequestTransaction.products; only unitOfMeasurement may be null.
 */
package ru.renmevia.socpayment.network.dto.auth

data class Product(
    val code: String,
    val unitOfMeasurement: String?,
    val quantity: String,
    val price: String,
    val amount: String
)
