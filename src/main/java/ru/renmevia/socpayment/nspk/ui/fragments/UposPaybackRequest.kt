/*
 * Gson writes these fields under upper-case JSON keys; OPERATION defaults to 89, while the other
 * three strings must be supplied.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import com.google.gson.annotations.SerializedName

data class UposPaybackRequest(
    @SerializedName("OPERATION") val operation: String = "89",
    @SerializedName("BASKET_ID") var basketId: String,
    @SerializedName("AMOUNT") var amount: String,
    @SerializedName("AMOUNT_OTHER") var amountCert: String
)
