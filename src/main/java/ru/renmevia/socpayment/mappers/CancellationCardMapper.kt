/*
 * Picks how a card is identified in a cancellation request from the UPOS response.
 */
package ru.renmevia.socpayment.mappers

import ru.renmevia.socpayment.common.mappers.Mapper
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.network.dto.cancel.CardDataToCancellation

object CancellationCardMapper : Mapper<UposResponse, CardDataToCancellation>
{
	override fun map(from: UposResponse): CardDataToCancellation
	{
		return when
		{
			// A non-blank hash is sent with encryptedId "0060" and no PAN. Otherwise the raw PAN
			// and expiry date go with "0010", and pan must then be non-null or the !! throws.
			from.hash.isNotBlank() -> CardDataToCancellation(encryptedId = "0060", hashedId = from.hash)
			else                   -> CardDataToCancellation(mainAccountNumber = from.pan!!, //TODO возможно нужно шифровать
			                                                 validThruDate = from.expDate, encryptedId = "0010",
			                                                 hashedId = from.hash)
		}
	}
}
