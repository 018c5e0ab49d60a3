/*
 * Builds the text lines of an electronic-certificate sale or refund slip. The public overloads
 * take either Evotor receipt positions or a Basket, turn each item into a name line plus a
 * "quantity x price = amount" line, and work out the total. They then hand everything to the
 * private createReceipt, which lays out the title, basket id, items, sum, the optional card and
 * client blocks and the closing payment line. A null item source switches to the shorter layout
 * without items or sum.
 */
package ru.renmevia.socpayment.common.utils

import java.math.BigDecimal
import ru.evotor.framework.receipt.Position
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.FiscalType

object CertificateReceiptUtil {

    const val PAYMENT_SYSTEM = "Оплачено электронным сертификатом"
    const val PAYMENT_SYSTEM_PAYBACK = "Возврат электронным сертификатом"
    private const val RRN = "Идентификатор корзины:"
    private const val PAN = "Карта:"
    private const val BUYER_DATA = "Клиент:"
    private const val SUM = "Сумма (Руб):"
    private const val TAB = "   "
    private const val TITLE_PAYBACK = "ВОЗВРАТ С ИСПОЛЬЗОВАНИЕМ ЭС"
    private const val TITLE_SELL = "ОПЛАТА С ИСПОЛЬЗОВАНИЕМ ЭС"

    private fun createReceipt(
        rrn: String,
        pan: String? = null,
        buyerData: String? = null,
        products: List<String> = listOf(),
        sum: Double = 0.0,
        type: FiscalType
    ) : List<String> {
        val result = mutableListOf<String>()

        // Any type other than SELL is laid out as a refund.
        if (type == FiscalType.SELL) result.add(TITLE_SELL)
        else result.add(TITLE_PAYBACK)

        result.add(RRN)
        result.add("$TAB$rrn")

        products.forEach {product ->
            result.add(product)
        }

        result.add(SUM)
        result.add("${TAB}=${String.format("%.2f", sum)}")

        // The card and client blocks follow the sum and are left out entirely when their value is
        // null.
        pan?.let {
            result.add(PAN)
            result.add("$TAB$pan")
        }

        buyerData?.let {
            result.add(BUYER_DATA)
            result.add("$TAB$buyerData")
        }
        if (type == FiscalType.SELL) result.add(PAYMENT_SYSTEM)
        else result.add(PAYMENT_SYSTEM_PAYBACK)

        return result
    }

    private fun createReceiptWithoutPositions(
        rrn: String,
        pan: String? = null,
        buyerData: String? = null,
        type: FiscalType
    ) : List<String> {
        val result = mutableListOf<String>()

        if (type == FiscalType.SELL) result.add(TITLE_SELL)
        else result.add(TITLE_PAYBACK)

        result.add(RRN)
        result.add("$TAB$rrn")

        pan?.let {
            result.add(PAN)
            result.add("$TAB$pan")
        }

        buyerData?.let {
            result.add(BUYER_DATA)
            result.add("$TAB$buyerData")
        }
        if (type == FiscalType.SELL) result.add(PAYMENT_SYSTEM)
        else result.add(PAYMENT_SYSTEM_PAYBACK)
        return result
    }

    fun createReceipt(
        rrn: String,
        pan: String? = null,
        buyerData: String? = null,
        products: List<Position>?,
        type: FiscalType = FiscalType.SELL
    ) : List<String> {

        // Null products gives the layout without items and without a sum; an empty list still
        // prints a sum of 0.00.
        products ?: return createReceiptWithoutPositions(rrn, pan, buyerData, type)

        val positions = mutableListOf<String>()

        products.forEach {
            positions.add(it.name)
            val quantity = String.format("%.2f", it.quantity.toDouble())
            val unitPrice = String.format("%.2f", it.price)
            val amaunt = String.format("%.2f", it.totalWithoutDiscounts)
            positions.add("$TAB$quantity x $unitPrice = $amaunt")
        }

        // The total adds totalWithoutDiscounts as BigDecimal and converts to Double only at the
        // end, so 100.00 and 25.50 print as =125.50 with no discount taken off.
        var summ = BigDecimal.valueOf(0.toLong())
        products.forEach {
            summ = summ.add(it.totalWithoutDiscounts)
        }
        val sumInDouble: Double = summ.toDouble()


        return createReceipt(rrn, pan, buyerData, positions, sumInDouble, type)
    }

    fun createReceipt(
        rrn: String,
        pan: String? = null,
        buyerData: String? = null,
        basket: Basket?,
        type: FiscalType = FiscalType.SELL
    ) : List<String> {

        basket ?: return createReceiptWithoutPositions(rrn, pan, buyerData, type)
        // An empty basket yields an empty list, with not even a title.
        if(basket.basketItems.isEmpty()) return mutableListOf()

        val positions = mutableListOf<String>()

        basket.basketItems.forEach {basketItem ->
            positions.add(basketItem.title)

            basketItem.truCode?.let {
                positions.add(it)
            }

            // Quantity is certCut.count when present, otherwise amountAuth divided by unitPrice,
            // so 150 authorised at 50 per unit prints 3.00 x 50.00 = 150.00.
            val quantity = String.format("%.2f", basketItem.certCut?.count ?: basketItem.amountAuth/basketItem.unitPrice!!)
            val unitPrice = String.format("%.2f", basketItem.unitPrice)
            val amaunt = String.format("%.2f", basketItem.amountAuth)
            positions.add("$TAB$quantity x $unitPrice = $amaunt")
        }

        // The printed sum is the basket's own totalAmount, not a sum of the item amounts.
        return createReceipt(rrn, pan, buyerData, positions, basket.totalAmount, type)
    }
}
