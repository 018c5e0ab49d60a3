/*
 * ApiEvent holding one message string; instances with equal msg compare equal.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

data class ErrorBasketApiEvent(
    val msg: String,
) : ApiEvent()
