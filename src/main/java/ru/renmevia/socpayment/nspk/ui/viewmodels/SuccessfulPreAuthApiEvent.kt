/*
 * An ApiEvent subtype carrying a mutable string list, a new empty one per default instance.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class SuccessfulPreAuthApiEvent(val partialCertPaymentItems: MutableList<String> = mutableListOf()) :
    ApiEvent()
