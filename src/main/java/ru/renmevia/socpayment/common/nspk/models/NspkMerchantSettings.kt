/*
 * Holds a terminal id, API and MAC keys, two endpoint URLs and PAN strings; only URL, par and mock
 * fields are reassignable.
 */
package ru.renmevia.socpayment.common.nspk.models

data class NspkMerchantSettings(
    val terminalId: String,
    val nspkApiKey: String,
    val nspkMacKey: String,
    val megarApiKey: String,
    val megarClientId: String,
    var nspkUrl: String,
    var megarUrl: String,
    var mockUposPan: String,
    var par: String,
    var mockSuccUposPan: String,
    var mockFailUposPan: String
)
