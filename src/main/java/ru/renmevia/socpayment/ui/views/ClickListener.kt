/*
 * Single-method callback invoked when the StatusToolbar back navigation is tapped.
 */
package ru.renmevia.socpayment.ui.views

fun interface ClickListener {
    fun click()
}
