/*
 * Fields of BasketCertificateState plus a non-null cartMaxPrice stored alongside certPrice.
 */
package ru.renmevia.socpayment.nspk.models

import java.math.BigDecimal

data class PreAuthCertificateState(
    val id: String,
    val certCount: Int,
    val cartMaxPrice: BigDecimal,
    val certPrice: BigDecimal
)
