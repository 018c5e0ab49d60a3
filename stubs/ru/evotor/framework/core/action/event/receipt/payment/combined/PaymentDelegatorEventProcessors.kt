// Stand-in for the cash register's integration library (ru.evotor.framework): the processors of the requests to this app as the combined-payment delegator.
package ru.evotor.framework.core.action.event.receipt.payment.combined

import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaybackPaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaymentDelegatorEvent
import ru.evotor.framework.core.action.processor.ActionProcessor

abstract class PaymentDelegatorEventProcessor : ActionProcessor() {

    abstract fun call(action: String, event: PaymentDelegatorEvent, callback: Callback)

    /**
     * Casts the object it is handed. The library's processor instead builds the event from the
     * request's Bundle.
     */
    override fun process(action: String, event: Any, callback: Callback) =
        call(action, event as PaymentDelegatorEvent, callback)
}

abstract class PaybackPaymentDelegatorEventProcessor : ActionProcessor() {

    abstract fun call(action: String, event: PaybackPaymentDelegatorEvent, callback: Callback)

    override fun process(action: String, event: Any, callback: Callback) =
        call(action, event as PaybackPaymentDelegatorEvent, callback)
}
