// Stand-in for the cash register's integration library (ru.evotor.framework): the processor of the requests to this app as a payment system.
package ru.evotor.framework.core.action.event.receipt.payment.system

import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellEvent
import ru.evotor.framework.core.action.processor.ActionProcessor

/**
 * The library's processor gets a Bundle rather than an event object, and builds the event from it
 * before choosing which of these methods to call.
 */
abstract class PaymentSystemProcessor : ActionProcessor() {

    abstract fun sell(action: String, event: PaymentSystemSellEvent, callback: Callback)

    abstract fun sellCancel(action: String, event: PaymentSystemSellCancelEvent, callback: Callback)

    abstract fun payback(action: String, event: PaymentSystemPaybackEvent, callback: Callback)

    abstract fun paybackCancel(action: String, event: PaymentSystemPaybackCancelEvent, callback: Callback)

    /** The operation is the kind of event sent. */
    override fun process(action: String, event: Any, callback: Callback) = when (event) {
        is PaymentSystemSellEvent -> sell(action, event, callback)
        is PaymentSystemSellCancelEvent -> sellCancel(action, event, callback)
        is PaymentSystemPaybackEvent -> payback(action, event, callback)
        is PaymentSystemPaybackCancelEvent -> paybackCancel(action, event, callback)
        else -> throw IllegalArgumentException("Not a payment system operation: $event")
    }
}
