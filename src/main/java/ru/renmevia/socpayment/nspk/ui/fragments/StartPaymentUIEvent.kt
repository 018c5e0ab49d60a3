/*
 * Event that starts a payment, carrying the authorised basket to be paid.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.common.models.AuthorisedBasket
import ru.renmevia.socpayment.ui.activities.UIEvent

internal class StartPaymentUIEvent(
    val authorisedBasket: AuthorisedBasket,
) : UIEvent()
