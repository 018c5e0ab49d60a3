/*
 * Builds the authorization transaction from only the items with isWithCode set. For example, coded
 * items of 100 and 50 plus an uncoded item of 30 give an amount summed from 150, and the two coded
 * products.
 */
package ru.renmevia.socpayment.mappers

import ru.renmevia.socpayment.common.mappers.Mapper
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.network.dto.auth.AuthorizationRequestTransaction

object BasketMapper : Mapper<Basket, AuthorizationRequestTransaction>
{
	override fun map(from: Basket): AuthorizationRequestTransaction
	{
		return AuthorizationRequestTransaction(
			amount = from.basketItems.filter { it.isWithCode }.map { it.amount }.sum().toString(),
			products = from.basketItems.filter { it.isWithCode }.map { BasketItemMapper.map(it) }
		)
	}
}
