/*
 * Shows an informational alert about partial certificate payment, with a single OK button that
 * dismisses it.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.renmevia.socpayment.R

internal class SendPartialCertPaymentDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(getString(R.string.partial_cert_payment_title))
                .setMessage(getString(R.string.partial_cert_payment_msg))
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    dismiss()
                }
            // Create the AlertDialog object and return it
            builder.create()
        }
        // activity is null when the fragment is not attached, so no dialog can be built and an
        // IllegalStateException is thrown.
        return dialog ?: throw IllegalStateException()
    }
}
