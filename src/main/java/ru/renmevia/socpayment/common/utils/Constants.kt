/*
 * Holds a shared empty-string constant visible only inside this module.
 */
package ru.renmevia.socpayment.common.utils

internal const val EMPTY_STRING = ""
