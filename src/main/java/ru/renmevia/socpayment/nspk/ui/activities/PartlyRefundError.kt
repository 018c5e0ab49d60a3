/*
 * When invoked, switches the activity's messageFragment to an error state with the payback error
 * message and description, using return_btn_basket as the button text.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import ru.renmevia.socpayment.R

private class PartlyRefundError(
    private val activity: NspkPaybackActivity,
) : () -> Unit {

    override fun invoke() {
        val message = activity.getString(R.string.payback_error_message)
        val description = activity.getString(R.string.payback_error_description)
        val buttonText = activity.getString(R.string.return_btn_basket)

        with(activity.messageFragment) { setError(message, description, buttonText) }
    }

}
