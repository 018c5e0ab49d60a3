/*
 * Turns the outstanding cash, card and certificate amounts stored in DatabaseRepository into
 * Evotor PaymentPurpose objects, one tender per call. proceedPayments reads the stored remains and
 * calls one payWith method, which saves the remains with 0.0 in one position and passes a purpose
 * built by payWith to onSuccess. The companion uses ReceiptApi to check whether a receipt already
 * has payments.
 */
package ru.renmevia.socpayment.payments

import android.app.Activity
import android.content.Context
import android.util.Log
import java.math.BigDecimal
import java.util.UUID
import ru.evotor.framework.component.PaymentPerformerApi
import ru.evotor.framework.payment.PaymentPurpose
import ru.evotor.framework.receipt.ReceiptApi
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.utils.neq

class PaymentHandler(
    val databaseRepository: DatabaseRepository,
    private val activity: Activity,
) {

    /**
     * Only one tender runs per call, checked in the order cash, card, certificate; its before
     * callback runs first. If no amount passes neq(0.0), only onError runs and nothing is saved.
     * Example: cash 0, card 0, cert 300 leads to beforeCert and then payWithCert(300.0).
     */
    fun proceedPayments(
        beforeCard: (() -> Unit)? = null,
        beforeCash: (() -> Unit)? = null,
        beforeCert: (() -> Unit)? = null,
        onSuccess: ((PaymentPurpose) -> Unit)? = null,
        onError: () -> Unit
    ) {
        val (amountCard, amountCash, amountCert) = databaseRepository.getRemainAmounts()

        when {
            amountCash.neq(0.0) -> {
                beforeCash?.invoke()
                payWithCash(amountCash, onSuccess)
            }

            amountCard.neq(0.0) -> {
                beforeCard?.invoke()
                payWithCard(amountCard, onSuccess)
            }

            amountCert.neq(0.0) -> {
                beforeCert?.invoke()
                payWithCert(amountCert, onSuccess)
            }

            else -> onError()
        }
    }

    /**
     * The remains are saved before the purpose is built, so the stored state changes even when
     * onSuccess is null or no performer matches.
     */
    fun payWithCash(paymentTotal: Double, onSuccess: ((PaymentPurpose) -> Unit)? = null) {
        val (remainCard, _, remainCert) = databaseRepository.getRemainAmounts()
        databaseRepository.saveRemainAmounts(0.0, remainCard, remainCert)
        payWith(CASH_PAYMENT_SYSTEM_ID, paymentTotal, onSuccess)
    }

    fun payWithCard(paymentTotal: Double, onSuccess: ((PaymentPurpose) -> Unit)? = null) {
        val (_, remainCash, remainCert) = databaseRepository.getRemainAmounts()
        databaseRepository.saveRemainAmounts(remainCash, 0.0, remainCert)
        payWith(CARD_PAYMENT_SYSTEM_ID, paymentTotal, onSuccess)
    }

    fun payWithCert(paymentTotal: Double, onSuccess: ((PaymentPurpose) -> Unit)? = null) {
        // Only the first two components are read, and 0.0 is passed as the third argument.
        val (remainCard, remainCash) = databaseRepository.getRemainAmounts()
        databaseRepository.saveRemainAmounts(remainCash, remainCard, 0.0)
        payWith(CERT_PAYMENT_SYSTEM_ID, paymentTotal, onSuccess)
    }

    private fun payWith(
        paymentSystemId: String,
        paymentSystemAmount: Double,
        onSuccess: ((PaymentPurpose) -> Unit)? = null
    ) {
        val paymentId = UUID.randomUUID().toString()
        // If no installed performer reports the requested paymentSystemId, paymentPerformer is
        // null and the purpose gets a null system id, performer and description.
        val paymentPerformer = PaymentPerformerApi.getAllPaymentPerformers(activity.packageManager)
            .firstOrNull { paymentPerformer ->
                paymentPerformer.paymentSystem?.paymentSystemId == paymentSystemId
            }
        val paymentDescription = paymentPerformer?.paymentSystem?.userDescription
        // BigDecimal.valueOf uses the double's shortest decimal string, so 150.1 stays 150.1.
        val paymentPurpose = PaymentPurpose(
            paymentId,
            paymentPerformer?.paymentSystem?.paymentSystemId,
            paymentPerformer,
            BigDecimal.valueOf(paymentSystemAmount),
            null,
            paymentDescription
        )

        // Without onSuccess the purpose is built and then dropped.
        if (onSuccess != null) {
            onSuccess(paymentPurpose)
        }
    }

    companion object {
        private const val TAG = "PaymentHandler"

        private const val CASH_PAYMENT_SYSTEM_ID = "ru.evotor.paymentSystem.cash.base"
        private const val CARD_PAYMENT_SYSTEM_ID = "ru.evotor.paymentSystem.cashless.base"
        private const val CERT_PAYMENT_SYSTEM_ID = "ru.renmevia.socpayment"

        /**
         * Returns true only when the receipt exists and has at least one payment. A missing
         * receipt is logged, reported through onError and returns false.
         */
        fun checkRemainPayments(
            context: Context,
            receiptId: String,
            onError: () -> Unit
        ): Boolean {
            val receipt = ReceiptApi.getReceipt(context, receiptId)
            if (receipt == null) {
                Log.e(TAG, "Could not get receipt from Evotor.")
                onError()
                return false
            }
            return receipt.payments.isNotEmpty()
        }
    }
}
