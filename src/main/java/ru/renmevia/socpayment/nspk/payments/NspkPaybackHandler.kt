/*
 * Builds Evotor PaymentPurpose objects for paying back a sale, either in cash or through this
 * app's certificate payment system, and records in the database which payback remainders are still
 * open. Each public payback method first saves the updated remainders, then looks up the matching
 * installed payment performer. It returns null when no such performer is installed. The companion
 * checks whether a receipt already has payments.
 */
package ru.renmevia.socpayment.nspk.payments

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.util.UUID
import ru.evotor.framework.component.PaymentPerformerApi
import ru.evotor.framework.payment.PaymentPurpose
import ru.evotor.framework.receipt.ReceiptApi
import ru.renmevia.socpayment.common.repositories.DatabaseRepository

class NspkPaybackHandler(
    private val packageManager: PackageManager,
    private val databaseRepository: DatabaseRepository,
) {
    /**
     * Zeroes the stored cash remainder, keeps the card and certificate ones, then builds a cash
     * payment for paymentTotal.
     */
    fun paybackWithCash(paymentTotal: Double): PaymentPurpose? {
        val (remainAmountCard, _, remainAmountCert) = databaseRepository.getPaybackRemainAmounts()
        databaseRepository.savePaybackRemainAmounts(0.0, remainAmountCard, remainAmountCert)
        return paybackWith(CASH_PAYMENT_SYSTEM_ID, paymentTotal)
    }

    /**
     * Keeps only the stored cash remainder and zeroes card and certificate, then builds a payment
     * through the certificate payment system.
     */
    fun paybackWithCertAndCard(paymentTotal: Double): PaymentPurpose? {
        val (_, remainAmountCash, _) = databaseRepository.getPaybackRemainAmounts()
        databaseRepository.savePaybackRemainAmounts(remainAmountCash, 0.0, 0.0)
        return paybackWith(CERT_PAYMENT_SYSTEM_ID, paymentTotal)
    }

    private fun paybackWith(
        paymentSystemId: String,
        paymentSystemAmount: Double,
    ): PaymentPurpose? {
        // Each call gets a new random payment id.
        val paymentId = UUID.randomUUID().toString()
        val paymentPerformers = PaymentPerformerApi.getAllPaymentPerformers(packageManager)
        // Searches the installed performers for the given payment system id. The callers have
        // already saved the remainder update even when this returns null.
        val paymentSystemPerformer =
            paymentPerformers.firstOrNull { it.paymentSystem?.paymentSystemId == paymentSystemId }
                ?: return null
        val paymentDescription = paymentSystemPerformer.paymentSystem?.userDescription
        val paymentTotal = paymentSystemAmount.toBigDecimal()
        return PaymentPurpose(
            paymentId,
            paymentSystemPerformer.paymentSystem?.paymentSystemId,
            paymentSystemPerformer,
            paymentTotal,
            null,
            paymentDescription,
        )
    }

    companion object {
        private const val TAG = "NspkPaybackHandler"

        /**
         * Returns true when the receipt already holds at least one payment. A missing receipt
         * triggers onError and returns false, so the return value alone does not tell it apart
         * from a receipt with no payments.
         */
        fun checkRemainPaybacks(context: Context, receiptId: String, onError: () -> Unit): Boolean {
            val receipt = ReceiptApi.getReceipt(context, receiptId)
            if (receipt == null) {
                Log.e(TAG, "Could not get receipt from Evotor.")
                onError()
                return false
            }
            val donePayments = receipt.payments
            return donePayments.isNotEmpty()
        }

        /**
         * Same as the root package of this code; the cash id names the Evotor base cash payment
         * system.
         */
        const val CERT_PAYMENT_SYSTEM_ID = "ru.renmevia.socpayment"
        const val CASH_PAYMENT_SYSTEM_ID = "ru.evotor.paymentSystem.cash.base"
    }
}
