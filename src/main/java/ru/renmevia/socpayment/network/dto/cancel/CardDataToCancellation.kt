package ru.renmevia.socpayment.network.dto.cancel

/**
 * A non-blank hashedId stands for the card on its own; mainAccountNumber and validThruDate are sent
 * only without it.
 */
data class CardDataToCancellation(
    val encryptedId: String,
    val hashedId: String,
    val mainAccountNumber: String? = null,
    val validThruDate: String? = null
)
