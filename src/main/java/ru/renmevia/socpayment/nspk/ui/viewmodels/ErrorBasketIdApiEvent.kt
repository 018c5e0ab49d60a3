/*
 * ApiEvent wrapping a message string; data-class equality and hashCode use msg alone.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

data class ErrorBasketIdApiEvent(
    val msg: String,
) : ApiEvent()
