/*
 * API event for a failed last-auth cancellation, holding its error description.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class LastAuthCancellationErrorApiEvent(val errorDesc: String) : ApiEvent()
