/*
 * Event holding a message and description, both passed to MessageDescEvent's constructor.
 */
package ru.renmevia.socpayment.ui.viewmodels

data class BasketAuthErrorAPIEvent(
    val message: String,
    val desc: String
) : MessageDescEvent(message, desc)
