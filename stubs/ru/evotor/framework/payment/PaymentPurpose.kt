// Stand-in for the cash register's integration library (ru.evotor.framework): what to pay next, and by which payment system.
package ru.evotor.framework.payment

import java.math.BigDecimal
import ru.evotor.framework.component.PaymentPerformer

/** total is in rubles. */
data class PaymentPurpose(
    val id: String,
    val paymentSystemId: String?,
    val paymentPerformer: PaymentPerformer?,
    val total: BigDecimal,
    val accountId: String?,
    val userMessage: String?
)

data class PaymentSystem(val paymentSystemId: String, val userDescription: String?)

enum class PaymentType { ELECTRON }
