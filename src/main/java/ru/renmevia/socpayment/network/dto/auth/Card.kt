package ru.renmevia.socpayment.network.dto.auth

/**
 * A non-blank hash stands for the card on its own; pan and expDate are sent only without it.
 */
data class Card(
    val type: String,
    val hash: String,
    val pan: String? = null,
    val expDate: String? = null
)
