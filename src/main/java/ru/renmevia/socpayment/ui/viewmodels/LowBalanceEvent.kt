/*
 * API event with no data; each low-balance signal is a new instance.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class LowBalanceEvent : ApiEvent()
