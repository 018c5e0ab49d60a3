/*
 * Builds a request Card from a UposResponse, choosing the card type by whether a hash is present.
 */
package ru.renmevia.socpayment.mappers

import ru.renmevia.socpayment.common.mappers.Mapper
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.network.dto.auth.Card

object UposMapper : Mapper<UposResponse, Card> {
    /**
     * A blank hash needs a non-null pan, otherwise !! throws.
     */
    override fun map(from: UposResponse): Card = if(from.hash.isNotBlank()) Card(type = "0060", hash = from.hash)
        else Card(pan = from.pan!!, expDate = from.expDate, type = "0010", hash = from.hash)
}
