/*
 * Immutable certificate entry for a basket article, with a non-null id, count and price.
 */
package ru.renmevia.socpayment.nspk.models

import java.math.BigDecimal

data class BasketCertificateState(
    val id: String,
    val certCount: Int,
    val certPrice: BigDecimal
)
