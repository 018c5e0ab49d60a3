/*
 * Holds a required dateTime string with an optional error code and description.
 */
package ru.renmevia.socpayment.nspk.models

data class ConfirmationState(
    val dateTime: String,
    val errorCode: String? = null,
    val errorDescription: String? = null
)
