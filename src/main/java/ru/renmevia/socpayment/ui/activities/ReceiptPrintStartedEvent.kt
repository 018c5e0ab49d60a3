/*
 * A UIEvent that carries the OK payment result. As a data class it compares equal by that result.
 */
package ru.renmevia.socpayment.ui.activities

import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult

data class ReceiptPrintStartedEvent(
    val result: PaymentSystemPaymentOkResult
) : UIEvent()
