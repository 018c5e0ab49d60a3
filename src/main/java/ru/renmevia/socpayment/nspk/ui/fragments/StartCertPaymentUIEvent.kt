/*
 * Data event that starts a certificate payment for an enriched basket.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.ui.activities.UIEvent

internal data class StartCertPaymentUIEvent(
    val enrichedBasket: Basket,
) : UIEvent()
