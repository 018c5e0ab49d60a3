/*
 * Holds a required dateTime string with an optional error code, error description and basket id.
 */
package ru.renmevia.socpayment.nspk.models

data class BasketIdState(
    val dateTime: String,
    val errorCode: String? = null,
    val errorDescription: String? = null,
    val basketId: String? = null
)
