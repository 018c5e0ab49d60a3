/*
 * API event with no data marking a successful last-auth cancellation.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class LastAuthCancellationSuccessfulApiEvent : ApiEvent()
