/*
 * Data event wrapping an ApiError; events with equal errors are equal.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

data class InternalErrorEvent(val error: ApiError) : ApiEvent()
