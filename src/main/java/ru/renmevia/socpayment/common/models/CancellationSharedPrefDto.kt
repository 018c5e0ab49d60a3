/*
 * Holds one card transaction's identifiers, timestamps, response and error codes, amount, currency
 * and salt as mutable strings.
 */
package ru.renmevia.socpayment.common.models

/**
 * Every field is a non-null String, so even the amount and millisecond timestamp are stored as
 * text.
 */
data class CancellationSharedPrefDto(
    var initgId: String,
    var merchantId: String,
    var poiId: String,
    var additionalCardData: String,
    var acceptorTxDatetime: String,
    var acceptorTxId: String,
    var acceptorTxDatetimeInMillis: String,
    var acceptorResp: String,
    var authCode: String,
    var errorCode: String,
    var amount: String,
    var mcc: String,
    var salt: String,
    var ccy: String,
)
