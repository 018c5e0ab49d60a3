/*
 * Base for combined-payment screens. Subclasses supply the container id that navigateTo swaps
 * fragments into. They call setErrorIntegrationResult to end the flow with a delegator cancel-all
 * result and close.
 */
package ru.renmevia.socpayment.ui.activities

import androidx.fragment.app.Fragment
import ru.evotor.framework.core.IntegrationAppCompatActivity
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorCanceledAllEventResult
import ru.renmevia.socpayment.ui.fragment.SendCancellationDialog

abstract class BaseCombinePaymentActivity : IntegrationAppCompatActivity() {
    abstract val containerId: Int

    protected fun setErrorIntegrationResult(
        msg: String?,
        dialogMustBeShown: Boolean = true
    ) {
        // The result and finish() sit in a lambda so that, when the dialog is shown, they run only
        // once its callback fires.
        val action: () -> Unit = {
            setIntegrationResult(PaymentDelegatorCanceledAllEventResult(null))
            finish()
        }
        if (dialogMustBeShown) {
            SendCancellationDialog(msg) { action() }
                .show(supportFragmentManager, "NoticeDialogFragmentActivity")
        } else {
            action()
        }
    }

    protected fun navigateTo(
        fragment: Fragment,
        addBackStackFlag: Boolean = false
    ) {
        if (addBackStackFlag) {
            // commit() must run before the activity saves its state. The else branch uses
            // commitAllowingStateLoss and adds no back-stack entry, so back does not restore the
            // replaced fragment.
            supportFragmentManager.beginTransaction().apply {
                replace(containerId, fragment)
                addToBackStack("BACK_STACK")
                setReorderingAllowed(true)
            }.commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }
}
