package ru.renmevia.socpayment.cancservice.internal

import com.torsavio.nfpsoaplib.model.AuthorisationState
import com.torsavio.nfpsoaplib.model.Basket
import com.torsavio.nfpsoaplib.model.CardData
import com.torsavio.nfpsoaplib.model.MerchantSettings

/**
 * The library models of one cancellation that could not be sent, with the authorisation time in
 * epoch milliseconds.
 */
data class SavedModels(
    val basket: Basket,
    val cardData: CardData,
    val auth: AuthorisationState,
    val settings: MerchantSettings,
    val millis: Long?
)
