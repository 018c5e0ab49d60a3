/*
 * Pairs each code name with its string value; only SUCCESSFUL, valued "0", exists.
 */
package ru.renmevia.socpayment.nspk.models

enum class NspkErrorCode(val value: String) {
    SUCCESSFUL("0")
}
