/*
 * ApiEvent singleton with no data, so every reference is the same instance.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

object CancellationSavingFinishedAPIEvent : ApiEvent()
