/*
 * Pairs each named state with its string code; "100" matches the numeric code of CardIsEmptyError.
 */
package ru.renmevia.socpayment.nspk.repositories

enum class CertificateListResponseCodes(val code: String) {
    OK("0"),
    CARD_IS_EMPTY("100")
}
