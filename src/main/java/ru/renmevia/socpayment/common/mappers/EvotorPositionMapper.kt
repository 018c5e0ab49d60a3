package ru.renmevia.socpayment.common.mappers

import ru.evotor.framework.receipt.Position
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.Measure

object EvotorPositionMapper: Mapper<Position, BasketItem>
{
  /**
   * Keyed by Measure.value and looked up by the receipt measure name; no match gives null.
   */
  private val measureMap = Measure.values().associateBy { it.value }

  override fun map(from: Position): BasketItem = with(from)
  {
    BasketItem(
      name = name,
      code = productCode.orEmpty(),
      total = getTotal(EvotorReceiptMapper.getDiscountForPosition(from)).toDouble(),
      measure = measureMap[measure.name],
      count = quantity.toFloat(),
      price = priceWithDiscountPosition.toDouble(),
      isLottery = productCode.isNullOrEmpty().not()
    )
  }
}
