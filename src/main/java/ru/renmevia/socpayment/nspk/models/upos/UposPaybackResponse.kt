/*
 * Holds a payback reply that Gson fills from the upper-case JSON keys, with amounts kept as
 * strings and the cheque optional.
 */
package ru.renmevia.socpayment.nspk.models.upos

import com.google.gson.annotations.SerializedName

data class UposPaybackResponse(
    @SerializedName("MESSAGE")val message: String,
    @SerializedName("ERROR")var errorCode: String,
    @SerializedName("AMOUNT") var amount: String,
    @SerializedName("AMOUNT_C") var amountCert: String,
    @SerializedName("CHEQUE") var cheque: String? = null
)
