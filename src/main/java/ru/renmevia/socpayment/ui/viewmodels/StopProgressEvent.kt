/*
 * Singleton API event with no data; StartProgressEvent is its counterpart.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

object StopProgressEvent : ApiEvent()
