/*
 * Maps one basket item to the authorization request's Product, turning count, unit price and
 * amount into strings; unitOfMeasurement stays null when the item has no units.
 */
package ru.renmevia.socpayment.mappers

import ru.renmevia.socpayment.common.mappers.Mapper
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.network.dto.auth.Product

object BasketItemMapper : Mapper<BasketItem, Product>
{
	override fun map(from: BasketItem): Product
	{
		return Product(
			code = from.code,
			unitOfMeasurement = from.units?.nfpValue,
			quantity = from.count.toString(),
			price = from.unitPrice.toString(),
			amount = from.amount.toString()
		)
	}
}
