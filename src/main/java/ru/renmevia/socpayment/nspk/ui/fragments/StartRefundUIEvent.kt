/*
 * Event that starts a refund, carrying the basket being refunded.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.nspk.models.RefundingBasket
import ru.renmevia.socpayment.ui.activities.UIEvent

internal class StartRefundUIEvent(
    val refundingBasket: RefundingBasket,
) : UIEvent()
