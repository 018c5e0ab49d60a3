/*
 * Same shape as UposPaybackRequest, but OPERATION defaults to 88, and amountCert is written under
 * the AMOUNT_OTHER key.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import com.google.gson.annotations.SerializedName

data class UposPaymentRequest(
    @SerializedName("OPERATION") val operation: String = "88",
    @SerializedName("BASKET_ID") var basketId: String,
    @SerializedName("AMOUNT") var amount: String,
    @SerializedName("AMOUNT_OTHER") var amountCert: String
)
