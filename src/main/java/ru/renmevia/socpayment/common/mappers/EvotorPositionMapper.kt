/*
 * Converts one Evotor Position into a BasketItem. It reads the discount stored by
 * EvotorReceiptMapper.map, which therefore must run first, or the discount is zero or left over
 * from an earlier receipt.
 */
package ru.renmevia.socpayment.common.mappers

import ru.evotor.framework.receipt.Position
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.Measure

object EvotorPositionMapper: Mapper<Position, BasketItem>
{
  /**
   * Measure value is the key. An Evotor measure name with no match gives null units.
   */
  private val measureMap = Measure.values().associateBy { it.value }

  override fun map(from: Position): BasketItem = with(from)
  {
    BasketItem(
      title = name,
      code = productCode.orEmpty(),
      amount = getTotal(EvotorReceiptMapper.getDiscountForPosition(from)).toDouble(),
      units = measureMap[measure.name],
      count = quantity.toFloat(),
      unitPrice = priceWithDiscountPosition.toDouble(),
      isWithCode = productCode.isNullOrEmpty().not()
    )
  }
}
