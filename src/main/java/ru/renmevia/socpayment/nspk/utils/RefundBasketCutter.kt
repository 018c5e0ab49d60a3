/*
 * Splits each item of a refund basket into a certificate-covered part and a card part, using the
 * certificate state of the original basket. An item is matched to articles by code, and only
 * articles with non-zero certificate counts count. Counts and certificate amounts are summed over
 * those articles. Unmatched items go to blackListItems with their full amount on the card. Matched
 * items go to certificatedItems with amountAuth, certCut and cardCut set. The items of the passed
 * basket are changed in place and also placed in the result.
 */
package ru.renmevia.socpayment.nspk.utils

import java.math.BigDecimal
import java.math.RoundingMode

import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.utils.toCurrencyBigDecimal
import ru.renmevia.socpayment.nspk.models.BasketState
import ru.renmevia.socpayment.nspk.models.RefundingBasket

object RefundBasketCutter {

    /**
     * Проверка возвращаемой корзины по списку разрешенной покупки
     */

    fun cut(basketToRefund: Basket, basketState: BasketState): RefundingBasket {
        // The result takes its basket id from the state and its total from the basket being
        // refunded.
        val cuttedBasket = RefundingBasket(
            basketId = basketState.basketId,
            totalAmount = basketToRefund.totalAmount.toCurrencyBigDecimal(),
            certificateBasketState = basketState
        )
        basketToRefund.basketItems.forEach { basketItem ->
            var amountCert: BigDecimal? = null
            var goodsCount: Int? = null
            var resultArticleNumber: Int? = null
            var resultTruCode: String? = null
            val matchingArticles =
                basketState.articles.filter { basketItem.code == it.articleCode }
            matchingArticles.forEach { articleState ->
                if (articleState.certificates.sumOf { it.certCount } != 0) {
                    // When several articles match, the last one's number and truCode are kept,
                    // while counts and amounts add up over all of them.
                    resultArticleNumber = articleState.number
                    resultTruCode = articleState.truCode
                    goodsCount =
                        articleState.certificates.sumOf { it.certCount } + (goodsCount ?: 0)
                    // Example: certificates priced 100 with count 2 and 50 with count 1 give 250,
                    // which is added to any earlier total.
                    amountCert = (articleState.certificates.map { it.certPrice.multiply(BigDecimal(it.certCount)) }
                        .fold(
                            initial = 0.toBigDecimal(),
                            operation = { a, b -> a.plus(b) }
                        )) + (amountCert ?: BigDecimal.ZERO) //расчет сумы сертификата
                }
            }
            val sumCert: Double = amountCert?.toDouble() ?: 0.0

            // The whole item goes to the card when no article matched, the summed count is zero,
            // or the summed certificate amount is zero.
            if (resultArticleNumber == null || (goodsCount != null && goodsCount == 0) || amountCert?.signum() == 0) {
                // товар вернулся по платежной банковской карте
                basketItem.amountCard = basketItem.amount
                basketItem.cardCut = AmountCut(
                    count = basketItem.count!!,
                    unitPrice = basketItem.unitPrice!!
                )
                basketItem.isInWhiteList = false
                cuttedBasket.blackListItems.add(element = basketItem)
            } else {
                // Example: sumCert 250 and unitPrice 100 give 2.5 units covered by certificates.
                val refundCertCount = sumCert / basketItem.unitPrice!!
                // Converting through toString avoids the binary expansion of the double, and
                // rounding UP turns 2.5 into 3.
                val certCount = refundCertCount.toString()
                    .toBigDecimal().setScale(0, RoundingMode.UP)
                // Only part of the items is covered. With count 4 and 2.5 covered, certCut gets
                // the rounded 3, cardCut gets the unrounded 4 - 2.5 = 1.5, and amountCard is
                // amount minus 250.
                if (refundCertCount < basketItem.count!!) {
                    basketItem.amountAuth = amountCert!!.toDouble()
                    basketItem.certCut = AmountCut(
                        count = certCount.toFloat(),
                        unitPrice = basketItem.unitPrice!!
                    )
                    basketItem.cardCut = AmountCut(
                        count = basketItem.count!! - refundCertCount.toFloat(),
                        unitPrice = basketItem.unitPrice!!
                    )
                    basketItem.amountCard = (basketItem.amount.toBigDecimal() - amountCert!!).toDouble()
                } else {
                    // The certificates cover the full count, so the whole count goes to certCut
                    // and nothing is charged to the card.
                    basketItem.amountAuth = amountCert!!.toDouble()
                    basketItem.certCut = AmountCut(
                        count = basketItem.count!!,
                        unitPrice = basketItem.unitPrice!!
                    )
                    basketItem.cardCut = null
                    basketItem.amountCard = 0.0
                }

                basketItem.truCode = resultTruCode
                basketItem.isInWhiteList = true
                cuttedBasket.certificatedItems.add(element = basketItem)
                // The number is non-null here because a null resultArticleNumber takes the card
                // branch.
                cuttedBasket.certificatedItemsArticlesNumber.add(element = resultArticleNumber!!)
            }
        }
        // Only certificated items are summed, so blacklisted items add nothing to the certificate
        // total.
        cuttedBasket.totalCertificateAmount =
            cuttedBasket.certificatedItems.sumOf { it.amountAuth }
        return cuttedBasket
    }
}
