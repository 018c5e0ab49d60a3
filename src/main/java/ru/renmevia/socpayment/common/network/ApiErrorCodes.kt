/*
 * Numeric error codes carried by ApiError, with lookup from a raw code.
 */
package ru.renmevia.socpayment.common.network

enum class ApiErrorCodes private constructor(val value: Int) {
    INTERNAL_UNKNOWN(-1),
    INTERNAL_ERROR(0),
    UNKNOWN(1),
    INVALID_SESSION(120),
    SERVER_NOT_FOUND(9999),
    MISSING_XML_TAG(2),
    PARTLY_SYNC_NOMENCLATURE(3),
    GET_BASKET(4);

    companion object {
        /**
         * Returns null for a code not listed, for example 5.
         */
        fun parse(value: Int): ApiErrorCodes? {
            return values().firstOrNull { it.value == value }
        }
    }
}
