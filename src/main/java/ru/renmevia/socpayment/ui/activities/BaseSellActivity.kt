/*
 * Base for single-payment sale screens that end the integration with an OK or error payment-system
 * result and then close. Subclasses provide the container id used by navigateTo. They build slip
 * lines through the certificate or card receipt helpers and pass them to
 * setSuccessfulPaymentResult. Every terminal path here, including the back button, sets a result
 * before finish().
 */
package ru.renmevia.socpayment.ui.activities

import androidx.fragment.app.Fragment
import ru.evotor.framework.core.IntegrationAppCompatActivity
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentErrorResult
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.evotor.framework.payment.PaymentType
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.utils.CertificateReceiptUtil
import ru.renmevia.socpayment.nspk.models.upos.UposPaybackResponse
import ru.renmevia.socpayment.nspk.models.upos.UposPaymentResponse
import ru.renmevia.socpayment.nspk.utils.CardSellReceiptUtil

abstract class BaseSellActivity : IntegrationAppCompatActivity() {
    abstract val containerId: Int

    protected fun navigateTo(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    fun setSuccessfulPaymentResult(
        rrn: String = "",
        authorisationId: String,
        slipData: List<String> = emptyList()
    ) {
        // The RRN falls back to the authorisation id when empty, so rrn = "" with an authorisation
        // id of 42 reports 42. The slip lines and a fixed certificate info text go with an
        // ELECTRON payment type.
        setIntegrationResult(
            PaymentSystemPaymentOkResult(
                rrn.ifEmpty { authorisationId },
                slipData,
                "Оплачено электронным сертификатом",
                PaymentType.ELECTRON
            )
        )
        finish()
    }

    protected fun createCertReceipt(
        authorisationId: String,
        pan: String? = null,
        buyerData: String? = null,
        basket: Basket? = null,
        type: FiscalType
    ): List<String> =
        CertificateReceiptUtil.createReceipt(
            authorisationId,
            pan,
            buyerData,
            basket,
            type
        )

    /**
     * The fiscal type follows the response class: a payment response yields SELL slip lines, and a
     * payback response yields PAYBACK ones.
     */
    fun createCardReceipt(uposPaymentResponse: UposPaymentResponse): List<String> =
        CardSellReceiptUtil.createReceipt(uposPaymentResponse, FiscalType.SELL)

    protected fun createCardReceipt(uposPaybackResponse: UposPaybackResponse): List<String> =
        CardSellReceiptUtil.createReceipt(uposPaybackResponse, FiscalType.PAYBACK)

    protected fun setErrorIntegrationResult(msg: String?) {
        // A null message falls back to the generic problem string resource, so the result always
        // carries some text.
        setIntegrationResult(
            PaymentSystemPaymentErrorResult(msg ?: getString(R.string.base_problem_desc))
        )
        finish()
    }

    override fun onBackPressed() {
        // Back does not pop anything here and super is not called. It reports a decline error and
        // finishes, so the caller always receives a result.
        setIntegrationResult(
            PaymentSystemPaymentErrorResult(
                getString(R.string.decline_socpayment_title)
            )
        )
        finish()
    }
}
