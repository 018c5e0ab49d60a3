/*
 * Gson model of a card response whose SerializedName keys are upper-case; only hash has no
 * default.
 */
package ru.renmevia.socpayment.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UposResponse(
    @SerializedName("PAN") val pan: String? = null,
    @SerializedName("HASH") val hash: String,
    @SerializedName("HASH256") val hash256: String? = null,
    @SerializedName("IS_OWN") val isOwn: String? = null,
    @SerializedName("HASH_ALGO") val hashAlgo: String? = null,
    @Expose val expDate: String? = null,
    @Expose var par: String? = null
)
