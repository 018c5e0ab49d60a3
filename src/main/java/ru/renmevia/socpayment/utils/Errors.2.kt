package ru.renmevia.socpayment.utils

/**
 * The first matching branch wins. Null, empty and "0" give UNKNOWN, and any unlisted number gives
 * SYSTEM_ERROR. A non-numeric code throws NumberFormatException.
 */
fun mapError(errorCode: String?): ERRORS =
    when {
        errorCode == null || errorCode == "" -> ERRORS.UNKNOWN
        errorCode.toInt() in intArrayOf(204, 206) -> ERRORS.NO_MERCHANT_ID
        errorCode.toInt() in intArrayOf(207) -> ERRORS.NO_POI_ID
        errorCode.toInt() in intArrayOf(210) -> ERRORS.CARD_NOT_FOUND
        errorCode.toInt() in intArrayOf(214) -> ERRORS.BLACK_LIST_NOT_EMPTY
        errorCode.toInt() in intArrayOf(242) -> ERRORS.NOT_AVALIABLE
        errorCode.toInt() in intArrayOf(248) -> ERRORS.NOT_AVALIABLE_IN_SOCPAYMENT
        errorCode.toInt() in intArrayOf(256) -> ERRORS.CERT_IS_MISSING
        errorCode.toInt() in intArrayOf(263, 257, 245, 217, 259, 270, 271) -> ERRORS.LOW_BALANCE
        errorCode.toInt() in intArrayOf(0) -> ERRORS.UNKNOWN
        else -> ERRORS.SYSTEM_ERROR
    }
