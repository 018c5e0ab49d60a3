// Stand-in for the cash register's integration library (ru.evotor.framework): the operations sent to a payment system.
package ru.evotor.framework.core.action.event.receipt.payment.system.event

data class PaymentSystemSellEvent(val receiptUuid: String)

data class PaymentSystemSellCancelEvent(val receiptUuid: String)

data class PaymentSystemPaybackEvent(val receiptUuid: String, val rrn: String?)

data class PaymentSystemPaybackCancelEvent(val receiptUuid: String)
