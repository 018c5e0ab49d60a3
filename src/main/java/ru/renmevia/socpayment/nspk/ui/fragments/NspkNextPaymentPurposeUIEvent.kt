/*
 * UI event that carries one payment purpose to whatever handles it.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.evotor.framework.payment.PaymentPurpose
import ru.renmevia.socpayment.ui.activities.UIEvent

class NspkNextPaymentPurposeUIEvent(val paymentPurpose: PaymentPurpose) : UIEvent()
