/*
 * A UIEvent that carries a single message string.
 */
package ru.renmevia.socpayment.ui.activities

class InteractPaymentUIEvent(val msg: String): UIEvent()
