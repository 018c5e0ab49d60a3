/*
 * Holds a fractional count and a unit price, with optional nullable limits on count and value.
 */
package ru.renmevia.socpayment.common.models

data class AmountCut(
    var count: Float,
    var unitPrice: Double,
    var minCount: Int? = null,
    var maxCount: Int? = null,
    var maxValue: Double? = null,
    var minValue: Double? = null
)
