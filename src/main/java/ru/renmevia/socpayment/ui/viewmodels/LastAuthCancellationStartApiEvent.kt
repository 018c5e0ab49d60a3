/*
 * API event with no data; each start is a new instance.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class LastAuthCancellationStartApiEvent : ApiEvent()
