/*
 * Same shape as BasketArticleState but without a price, holding PreAuthCertificateState entries
 * instead.
 */
package ru.renmevia.socpayment.nspk.models

data class PreAuthArticleState(
    val number: Int? = null,
    val truCode: String?,
    val articleCode: String?,
    val certificates: List<PreAuthCertificateState>
)
