/*
 * Plain holder for basket items and their total amount.
 */
package ru.renmevia.socpayment.common.models

data class Basket(
    val basketItems: MutableList<BasketItem> = mutableListOf(),
    var totalAmount: Double = 0.0
)
