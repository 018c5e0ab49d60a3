/*
 * Builds the text lines of a social-certificate payment slip. The lines are a transaction header,
 * then two lines per purchased item, then the sum, an optional card number and buyer, and finally
 * the payment note. The two public overloads read items from either an Evotor Position list or a
 * Basket, turn them into display lines and pass those to the private layout builder. A null item
 * source takes the shorter layout, which has no item or sum lines. Numbers are printed with two
 * decimals in the default locale.
 */
package ru.renmevia.socpayment.common.utils

import java.math.BigDecimal
import ru.evotor.framework.receipt.Position
import ru.renmevia.socpayment.common.models.Basket

object EvotorReceiptUtil {

    private const val RRN = "Транзакция"
    private const val PAN = "Номер карты"
    private const val SUM = "Сумма"
    private const val BUYER_DATA = "Покупатель"
    const val PAYMENT_SYSTEM = "Оплачено социальным сертификатом"
    private const val TAB = "   "

    /**
     * Lines always follow this order: transaction label and value, the item lines, the sum as "="
     * plus two decimals, the card block if pan is set, the buyer block if buyerData is set, then
     * the payment note.
     */
    private fun createReceipt(
        rrn: String,
        pan: String? = null,
        buyerData: String? = null,
        products: List<String> = mutableListOf(),
        sum: Double = 0.0
    ): List<String> {
        val list = mutableListOf<String>()
        list += RRN
        list += TAB + rrn
        products.forEach {
            list += it
        }
        list += SUM
        list += "$TAB=${String.format("%.2f", sum)}"
        if (pan != null) {
            list += PAN
            list += TAB + pan
        }
        if (buyerData != null) {
            list += BUYER_DATA
            list += TAB + buyerData
        }
        list += PAYMENT_SYSTEM
        return list
    }

    /**
     * Same order as the full builder, but without item lines and without a sum line.
     */
    private fun createReceiptWithoutPositions(
        rrn: String,
        pan: String? = null,
        buyerData: String? = null
    ): List<String> {
        val list = mutableListOf<String>()
        list += RRN
        list += TAB + rrn
        if (pan != null) {
            list += PAN
            list += TAB + pan
        }
        if (buyerData != null) {
            list += BUYER_DATA
            list += TAB + buyerData
        }
        list += PAYMENT_SYSTEM
        return list
    }

    fun createReceipt(
        rrn: String,
        pan: String? = null,
        buyerData: String? = null,
        products: List<Position>?
    ): List<String> {
        // A null list drops the sum line, while an empty list still prints "=0.00".
        if (products == null) return createReceiptWithoutPositions(rrn, pan, buyerData)

        val positions = mutableListOf<String>()
        for (product in products) {
            positions += product.name
            // Each item adds two lines; for quantity 2, price 1.5 and total 3, the second line is
            // "2.00 x 1.50 = 3.00" after the indent.
            positions += "$TAB${String.format(
                "%.2f",
                product.quantity.toDouble()
            )} x ${String.format("%.2f", product.price)} = ${String.format(
                "%.2f",
                product.totalWithoutDiscounts
            )}"
        }

        // Adds the undiscounted totals as BigDecimal and converts to Double only for printing.
        val sum = products.map { it.totalWithoutDiscounts }
            .fold(BigDecimal.valueOf(0)) { acc: BigDecimal, b: BigDecimal ->
                acc.add(b)
            }.toDouble()

        return createReceipt(
            rrn = rrn,
            pan = pan,
            buyerData = buyerData,
            products = positions,
            sum = sum
        )
    }

    fun createReceipt(
        rrn: String,
        pan: String? = null,
        buyerData: String? = null,
        basket: Basket?
    ): List<String> {
        if (basket == null) return createReceiptWithoutPositions(rrn, pan, buyerData)

        val positions = mutableListOf<String>()
        for (product in basket.basketItems) {
            positions += product.title
            positions += "$TAB${String.format(
                "%.2f",
                product.count
            )} x ${String.format("%.2f", product.unitPrice)} = ${String.format(
                "%.2f",
                product.amount
            )}"
        }

        // Prints the basket's own total rather than a sum of its item amounts.
        return createReceipt(
            rrn = rrn,
            pan = pan,
            buyerData = buyerData,
            products = positions,
            sum = basket.totalAmount
        )
    }
}
