/*
 * UI event asking to start payment for the given authorised basket.
 */
package ru.renmevia.socpayment.ui.fragment

import ru.renmevia.socpayment.common.models.AuthorisedBasket
import ru.renmevia.socpayment.ui.activities.UIEvent

class StartPaymentUIEvent(val authorisedBasket: AuthorisedBasket) : UIEvent()
