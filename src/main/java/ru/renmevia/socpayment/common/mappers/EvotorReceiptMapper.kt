/*
 * Builds a Basket from an Evotor Receipt. It stores the discounts of the first print document,
 * then maps every position and sums their discounted totals.
 */
package ru.renmevia.socpayment.common.mappers

import java.math.BigDecimal
import ru.evotor.framework.receipt.Position
import ru.evotor.framework.receipt.Receipt
import ru.renmevia.socpayment.common.models.Basket

object EvotorReceiptMapper: Mapper<Receipt, Basket>
{
  var positionDiscounts: Map<String, BigDecimal>? = null

  override fun map(from: Receipt): Basket
  {
    // Runs before mapping, since EvotorPositionMapper reads these discounts. It throws if the
    // first document is absent or not a PrintReceipt.
    positionDiscounts = (from.printDocuments[0] as Receipt.PrintReceipt).discounts
    return Basket(
      basketItems = from.positions.map(EvotorPositionMapper::map).toMutableList(),
      totalAmount = from.positions.fold(BigDecimal.valueOf(0L)) { acc, iterator ->
        acc.add(iterator.getTotal(getDiscountForPosition(iterator)))
      }.toDouble()
    )
  }

  fun getDiscountForPosition(position: Position): BigDecimal
  {
    // A position uuid with no stored discount counts as zero.
    return positionDiscounts?.get(position.uuid) ?: BigDecimal(0)
  }
}
