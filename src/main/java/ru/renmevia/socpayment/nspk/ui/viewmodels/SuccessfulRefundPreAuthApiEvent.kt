/*
 * An ApiEvent subtype that carries a PreAuthState value for the receiver to read.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.nspk.models.PreAuthState

class SuccessfulRefundPreAuthApiEvent(val refundPreAuthState: PreAuthState) : ApiEvent()
