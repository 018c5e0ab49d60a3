/*
 * Holds a payment reply that Gson maps from upper-case JSON keys, with the same four non-null
 * string fields as the payback reply.
 */
package ru.renmevia.socpayment.nspk.models.upos

import com.google.gson.annotations.SerializedName

data class UposPaymentResponse(
    @SerializedName("MESSAGE")val message: String,
    @SerializedName("ERROR")var errorCode: String,
    @SerializedName("AMOUNT") var amount: String,
    @SerializedName("AMOUNT_C") var amountCert: String,
    @SerializedName("PAN") var pan: String?=null,
    @SerializedName("MID") var merchantId: String?=null,
    @SerializedName("TID") var terminalId: String?=null,
    @SerializedName("HOLDENAME") var holderName: String?=null,
    @SerializedName("AUTH_CODE") var authCode: String?=null,
    @SerializedName("CHEQUE") var cheque: String?=null
)
