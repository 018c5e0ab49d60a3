/*
 * Event that passes its message and description to MessageDescEvent.
 */
package ru.renmevia.socpayment.ui.viewmodels

data class BasketAuthFinishedAPIEvent(val message: String, val desc: String): MessageDescEvent(message, desc)
