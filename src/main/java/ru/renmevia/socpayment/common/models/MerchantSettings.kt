/*
 * Groups merchant and terminal identifiers, currency, salt and host URL into one immutable value
 * object with generated equality.
 */
package ru.renmevia.socpayment.common.models

data class MerchantSettings(val companyName: String, val merchantId: String,
                            val terminalId: String, val ccy: String,
                            val salt: String, val hostUrl: String)
