/*
 * API event with no data marking a successful re-auth request.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class ReAuthRequestSuccessEvent : ApiEvent()
