/*
 * Holds one pre-authorization result: timestamp, optional error fields, basket id, nullable total,
 * and a mutable per-article state list.
 */
package ru.renmevia.socpayment.nspk.models

import java.math.BigDecimal

data class PreAuthState constructor(
    val dateTime: String,
    val errorCode: String? = null,
    val errorDescription: String? = null,
    val basketId: String,
    val totalAmount: BigDecimal?,
    var articlesBasket: MutableList<PreAuthArticleState> = mutableListOf()
) {
}
