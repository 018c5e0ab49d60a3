// Stand-in for the cash register's integration library (ru.evotor.framework): the payment systems installed on the cash register.
package ru.evotor.framework.component

import android.content.pm.PackageManager
import ru.evotor.framework.CashRegister
import ru.evotor.framework.payment.PaymentSystem

data class PaymentPerformer(val paymentSystem: PaymentSystem?)

object PaymentPerformerApi {
    @JvmStatic
    fun getAllPaymentPerformers(packageManager: PackageManager): List<PaymentPerformer> =
        CashRegister.paymentPerformers.toList()
}
