/*
 * API event with no data; each re-auth start is a new instance.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class ReAuthRequestStartEvent : ApiEvent()
