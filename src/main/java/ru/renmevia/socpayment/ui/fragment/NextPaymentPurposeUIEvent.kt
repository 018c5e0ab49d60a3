/*
 * Wraps one PaymentPurpose in a UIEvent for delivery to UI event handlers.
 */
package ru.renmevia.socpayment.ui.fragment

import ru.evotor.framework.payment.PaymentPurpose
import ru.renmevia.socpayment.ui.activities.UIEvent

class NextPaymentPurposeUIEvent(val paymentPurpose: PaymentPurpose) : UIEvent() {
}
