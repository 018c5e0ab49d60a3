package ru.renmevia.socpayment.utils

/**
 * Holds two compile-time string constants, SALT and MCC.
 */
object TempData {
    const val SALT = "SALT_PLACEHOLDER"
    const val MCC = "5411"
}
