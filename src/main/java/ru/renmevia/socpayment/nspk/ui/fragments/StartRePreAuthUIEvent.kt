/*
 * Event that starts a repeated pre-authorisation for an already authorised basket.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.common.models.AuthorisedBasket
import ru.renmevia.socpayment.ui.activities.UIEvent

internal class StartRePreAuthUIEvent(
    val authorisedBasket: AuthorisedBasket,
) : UIEvent()
