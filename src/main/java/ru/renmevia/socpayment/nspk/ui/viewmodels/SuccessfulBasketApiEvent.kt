/*
 * Event that carries a BasketState to observers of the view model.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.nspk.models.BasketState

data class SuccessfulBasketApiEvent(
    val basketState: BasketState
) : ApiEvent()
