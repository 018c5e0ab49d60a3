// Stand-in for the cash register's integration library (ru.evotor.framework): the results of the combined-payment delegator.
package ru.evotor.framework.core.action.event.receipt.payment.combined.result

import ru.evotor.framework.core.IntegrationResult
import ru.evotor.framework.core.action.event.receipt.changes.receipt.SetExtra
import ru.evotor.framework.payment.PaymentPurpose

/** Pay the next part by this purpose; extra goes into the receipt's header.extra. */
data class PaymentDelegatorSelectedEventResult(
    val paymentPurpose: PaymentPurpose,
    val extra: SetExtra?
) : IntegrationResult

/** Cancel the whole combined payment. */
data class PaymentDelegatorCanceledAllEventResult(val extra: SetExtra?) : IntegrationResult
