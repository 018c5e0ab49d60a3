/*
 * ApiEvent that carries a CancellationState together with its UposResponse card data. Both values
 * are required and non-null.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.models.CancellationState

data class CancellationFinishedAPIEvent(
    val cancellationState: CancellationState,
    val cardData: UposResponse
) : ApiEvent()
