// Stand-in for the cash register's integration library (ru.evotor.framework): the requests to the combined-payment delegator.
package ru.evotor.framework.core.action.event.receipt.payment.combined.event

data class PaymentDelegatorEvent(val receiptUuid: String)

data class PaybackPaymentDelegatorEvent(val receiptUuid: String)
