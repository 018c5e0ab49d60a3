/*
 * Builds and shows an error alert with a fixed title, optionally wrapping the message in the error
 * prefix string resource. A positive button is always present and defaults to the platform OK
 * label, while its action may be null.
 */
package ru.renmevia.socpayment.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import ru.renmevia.socpayment.R

object DialogUtils {
    fun showErrorDialog(
        context: Context,
        message: String,
        showErrorPrefix: Boolean = true,
        isCancelable: Boolean? = null,
        positiveText: Int? = null,
        positiveAction: (() -> Unit)? = null,
        negativeText: Int? = null,
        negativeAction: (() -> Unit)? = null
    ): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(R.string.error_dialog_title)
            .setMessage(if (showErrorPrefix) context.getString(R.string.error_prefix, message) else message)
            .setPositiveButton(positiveText ?: android.R.string.ok) { _, _ ->
                positiveAction?.invoke()
            }
        // The negative button is added only when negativeAction is given, so passing negativeText
        // alone shows no button.
        negativeAction?.let {
            dialog.setNegativeButton(negativeText ?: android.R.string.cancel) { _, _ ->
                negativeAction.invoke()
            }
        }
        // A null isCancelable leaves the builder's default cancel behaviour unchanged.
        isCancelable?.let {
            dialog.setCancelable(isCancelable)
        }

        // show() creates and displays the dialog, and returning it lets the caller dismiss it
        // later.
        return dialog.show()
    }

}
