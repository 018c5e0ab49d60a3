/*
 * Open API event carrying an error text that subclasses can extend.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

open class ErrorEvent(val errorText: String) : ApiEvent()
