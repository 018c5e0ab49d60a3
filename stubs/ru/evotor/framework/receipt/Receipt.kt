// Stand-in for the cash register's integration library (ru.evotor.framework): a receipt of the cash register.
package ru.evotor.framework.receipt

import java.math.BigDecimal
import ru.evotor.framework.component.PaymentPerformer

data class Receipt(
    val header: Header,
    val printDocuments: List<PrintReceipt>,
    val payments: List<Payment> = emptyList()
) {
    val positions: List<Position> get() = printDocuments.flatMap { it.positions }

    /** extra is the JSON text of the last SetExtra applied. */
    data class Header(val type: Type, val baseReceiptUuid: String? = null, val extra: String? = null)

    enum class Type { SELL, PAYBACK, CORRECTION_INCOME, CORRECTION_OUTCOME }

    /** discounts: position uuid to the discount amount of that position. */
    data class PrintReceipt(val positions: List<Position>, val discounts: Map<String, BigDecimal>? = null)
}

/** identifier is the rrn of the payment system's OK result that made the payment. */
data class Payment(val paymentPerformer: PaymentPerformer, val identifier: String?)

/** name is the unit label, e.g. "шт". */
data class Measure(val name: String)

/** price is per unit; priceWithDiscountPosition is the unit price after the position's discount. */
data class Position(
    val uuid: String,
    val name: String,
    val productCode: String?,
    val measure: Measure,
    val price: BigDecimal,
    val quantity: BigDecimal,
    val priceWithDiscountPosition: BigDecimal = price
) {
    val totalWithoutDiscounts: BigDecimal get() = price.multiply(quantity)

    fun getTotal(discount: BigDecimal): BigDecimal = totalWithoutDiscounts.subtract(discount)
}
