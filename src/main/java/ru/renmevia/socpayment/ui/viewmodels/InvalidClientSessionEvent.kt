/*
 * Singleton API event for an invalid client session; it carries no data.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

object InvalidClientSessionEvent : ApiEvent()
