/*
 * An ApiEvent subtype carrying an rrn string and a database receipt id.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class SuccessfulConfirmationApiEvent(val rrn: String, val dbReceiptId: Long) : ApiEvent()
