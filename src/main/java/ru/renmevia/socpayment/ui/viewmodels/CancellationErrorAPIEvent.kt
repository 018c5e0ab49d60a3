/*
 * Event holding a message and a description, both passed to MessageDescEvent.
 */
package ru.renmevia.socpayment.ui.viewmodels

data class CancellationErrorAPIEvent(
    val message: String,
    val desc: String
) : MessageDescEvent(message, desc)
