/*
 * Builds a yes/no alert dialog from an optional message plus a fixed prompt; yes runs the supplied
 * callback and no only dismisses the dialog.
 */
package ru.renmevia.socpayment.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.renmevia.socpayment.R

class SendCancellationDialog(private val message: String? = null, private val successCallBack: () -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException if the fragment has no host activity when the dialog is
        // built.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            // A null message becomes empty, so the text then starts with a line break before the
            // prompt.
            builder.setMessage("${message ?: ""}\n${getString(R.string.cancel_dialog_msg)}")
                .setPositiveButton(getString(R.string.dialog_yes_btn)) { _, _ ->
                    successCallBack()
                }
                .setNegativeButton(getString(R.string.dialog_no_btn)) { _, _ ->
                    dismiss()
                }
            builder.create()
        } ?: throw IllegalStateException()
    }
}
