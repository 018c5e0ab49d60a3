// Stand-in for the cash register's integration library (ru.evotor.framework): the results of a payment system operation.
package ru.evotor.framework.core.action.event.receipt.payment.system.result

import ru.evotor.framework.core.IntegrationResult
import ru.evotor.framework.payment.PaymentType

/** rrn identifies the payment on the receipt; slip lines are printed on it; paymentInfo is shown. */
data class PaymentSystemPaymentOkResult(
    val rrn: String,
    val slip: List<String>,
    val paymentInfo: String?,
    val paymentType: PaymentType = PaymentType.ELECTRON
) : IntegrationResult

data class PaymentSystemPaymentErrorResult(val message: String?) : IntegrationResult
