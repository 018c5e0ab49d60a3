/*
 * When invoked, reads the basket request hint and description strings through the activity and
 * puts its messageFragment into the in-progress state with them.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import ru.renmevia.socpayment.R

private class BasketRequestInProgress(
    private val activity: NspkPaybackActivity,
) : () -> Unit {

    override fun invoke() {
        val hint = activity.getString(R.string.basket_request_hint)
        val description = activity.getString(R.string.basket_request_desc)

        with(activity.messageFragment) {
            setInProgress(hint, description)
        }
    }

}
