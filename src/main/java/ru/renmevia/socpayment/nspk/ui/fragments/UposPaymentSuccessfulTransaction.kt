/*
 * UI event that hands a UposPaymentResponse to whatever consumes UIEvent objects.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.nspk.models.upos.UposPaymentResponse
import ru.renmevia.socpayment.ui.activities.UIEvent

class UposPaymentSuccessfulTransaction(val response: UposPaymentResponse) : UIEvent()
