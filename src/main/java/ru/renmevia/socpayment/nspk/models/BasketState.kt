/*
 * Same fields as BasketIdState plus articles, which default to an empty list when omitted.
 */
package ru.renmevia.socpayment.nspk.models

data class BasketState(
    val dateTime: String,
    val errorCode: String? = null,
    val errorDescription: String? = null,
    val basketId: String? = null,
    val articles: List<BasketArticleState> = mutableListOf()
)
