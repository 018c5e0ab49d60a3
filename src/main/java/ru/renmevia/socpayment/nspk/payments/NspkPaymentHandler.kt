/*
 * Starts a payment through a fixed payment system. Each public entry first rewrites the three
 * remain amounts kept in the repository. It then calls payWith, which looks up the installed
 * payment performer by id and passes a PaymentPurpose for the whole total to the callback. The
 * companion uses the receipt API to check whether a receipt already has payments.
 */
package ru.renmevia.socpayment.nspk.payments

import android.app.Activity
import android.content.Context
import android.util.Log
import java.math.BigDecimal
import java.util.UUID
import ru.evotor.framework.component.PaymentPerformer
import ru.evotor.framework.component.PaymentPerformerApi
import ru.evotor.framework.payment.PaymentPurpose
import ru.evotor.framework.receipt.ReceiptApi
import ru.renmevia.socpayment.common.repositories.DatabaseRepository

class NspkPaymentHandler(
    val databaseRepository: DatabaseRepository,
    private val activity: Activity
) {

    /**
     * Writes zero to the first remain slot and puts the first and third values just read into the
     * second and third slots, then builds the purpose for the cash system.
     */
    fun payWithCash(paymentTotal: Double, onSuccess: ((PaymentPurpose) -> Unit)? = null) {
        val (amountCard, _, amountCert) = databaseRepository.getRemainAmounts()
        databaseRepository.saveRemainAmounts(.0, amountCard, amountCert)
        payWith(CASH_PAYMENT_SYSTEM_ID, paymentTotal, onSuccess)
    }

    fun payWithCertAndCard(paymentTotal: Double, onSuccess: ((PaymentPurpose) -> Unit)? = null) {
        // Keeps only the second stored value, moves it to the first slot and zeroes the other two.
        val amountCash = databaseRepository.getRemainAmounts()[1]
        databaseRepository.saveRemainAmounts(amountCash, .0, .0)
        payWith(CERT_PAYMENT_SYSTEM_ID, paymentTotal, onSuccess)
    }

    // Builds a payment purpose for the performer registered under the given payment system id.
    private fun payWith(paymentSystemId: String, paymentSystemAmount: Double, onSuccess: ((PaymentPurpose) -> Unit)? = null) {
        // A new random id is made on every call and becomes the purpose id.
        val id = UUID.randomUUID().toString()

        val packageManager = activity.packageManager
        val performers: List<PaymentPerformer> = PaymentPerformerApi.getAllPaymentPerformers(packageManager)
        // Takes the first performer whose payment system id matches. If none matches, the purpose
        // below still goes to the callback, with a null system id, performer and description.
        val performer = performers.firstOrNull { it.paymentSystem?.paymentSystemId == paymentSystemId }
        val description = performer?.paymentSystem?.userDescription
        onSuccess?.invoke(
            PaymentPurpose(
                id,
                performer?.paymentSystem?.paymentSystemId,
                performer,
                BigDecimal.valueOf(paymentSystemAmount),
                null,
                description
            )
        )
    }


    companion object {
        const val CERT_PAYMENT_SYSTEM_ID = "ru.renmevia.socpayment"
        const val CASH_PAYMENT_SYSTEM_ID = "ru.evotor.paymentSystem.cash.base"

        private const val TAG = "PaymentHandler"

        /**
         * Returns true only when the receipt exists and already holds at least one payment. A
         * missing receipt is logged, reported through onError and gives false.
         */
        fun checkRemainPayments(context: Context, receiptId: String, onError: () -> Unit): Boolean {
            val receipt = ReceiptApi.getReceipt(context, receiptId)
            if (receipt == null) {
                Log.e(TAG, "Could not get receipt from Evotor.")
                onError()
                return false
            }
            val donePayments = receipt.payments
            return donePayments.isNotEmpty()
        }
    }
}
