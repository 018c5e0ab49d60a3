/*
 * Data event wrapping an ApiError; equality follows the wrapped error.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

data class UnknownServerErrorEvent(val error: ApiError) : ApiEvent()
