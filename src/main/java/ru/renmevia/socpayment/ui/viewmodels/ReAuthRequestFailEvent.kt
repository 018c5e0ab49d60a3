/*
 * API event for a failed re-auth request, holding its error description.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class ReAuthRequestFailEvent(val errorDesc: String) : ApiEvent()
