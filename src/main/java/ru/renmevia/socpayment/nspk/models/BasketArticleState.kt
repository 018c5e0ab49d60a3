/*
 * Immutable value for one basket article: optional number, codes and price, plus its list of
 * certificates.
 */
package ru.renmevia.socpayment.nspk.models

import java.math.BigDecimal

data class BasketArticleState(
    val number: Int? = null,
    val truCode: String?,
    val articleCode: String?,
    val price: BigDecimal?,
    val certificates: List<BasketCertificateState>
)
