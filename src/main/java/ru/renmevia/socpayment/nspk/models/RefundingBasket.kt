/*
 * Splits a refund basket's items into certificated and black-listed lists and totals their cash,
 * card and certificate portions across both lists. The three total methods read only the item
 * lists, so their results are independent of the stored totalAmount and totalCertificateAmount
 * fields.
 */
package ru.renmevia.socpayment.nspk.models

import java.math.BigDecimal
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.utils.neq

data class RefundingBasket(
    val basketId: String?,
    var certificatedItems: MutableList<BasketItem> = mutableListOf(),
    var certificatedItemsArticlesNumber: MutableList<Int> = mutableListOf(),
    var blackListItems: MutableList<BasketItem> = mutableListOf(),
    var totalAmount: BigDecimal,
    var totalCertificateAmount: Double = 0.0,
    var certificateBasketState: BasketState,
) {
    /**
     * Sums amountCash over both lists, e.g. certificated 100.0 and 0.0 plus black-listed 50.0 give
     * 150.0.
     */
    fun totalCash(): Double {
        // Zero amounts add nothing to a sum, so this filter changes the result only for values neq
        // treats as equal to 0.0.
        val amountCash = certificatedItems.filter { it.amountCash neq 0.0 }.sumOf { it.amountCash }
        val amountCashBlackList = blackListItems.filter { it.amountCash neq 0.0 }.sumOf { it.amountCash }
        return amountCash + amountCashBlackList
    }

    /**
     * Same two-list sum, over amountCard.
     */
    fun totalCard(): Double {
        val amountCard = certificatedItems.filter { it.amountCard neq 0.0 }.sumOf { it.amountCard }
        val amountCardBlackList = blackListItems.filter { it.amountCard neq 0.0 }.sumOf { it.amountCard }
        return amountCard + amountCardBlackList
    }

    /**
     * Same two-list sum, over amountAuth.
     */
    fun totalCert(): Double {
        val amountCert = certificatedItems.filter { it.amountAuth neq 0.0 }.sumOf { it.amountAuth }
        val amountCertBlackList = blackListItems.filter { it.amountAuth neq 0.0 }.sumOf { it.amountAuth }
        return amountCert + amountCertBlackList
    }
}
