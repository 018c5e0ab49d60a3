/*
 * Converts money between text, floating-point rubles and integer kopeika counts, and compares
 * doubles with a fixed tolerance. Conversions round to two decimals with half-up rounding before
 * multiplying by 100.
 */
@file:JvmName("CurrencyUtilsKt")

package ru.renmevia.socpayment.common.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import kotlin.math.abs

private const val SCALE = 2
private const val FINANCIAL_FORMAT = "###,###.00"
/**
 * Parses into BigDecimal, with grouping and decimal separators taken from the default locale.
 */
private val decimalFormat: DecimalFormat = DecimalFormat(FINANCIAL_FORMAT).apply {
    isParseBigDecimal = true
}

/**
 * Unparseable text yields zero instead of an exception; characters after a readable number are
 * ignored, so "12abc" gives 12.
 */
fun String.toCurrencyBigDecimal() =
    try {
        decimalFormat.parse(this) as BigDecimal
    } catch (e: ParseException) {
        BigDecimal(0.0)
    }

fun Float.toCurrencyBigDecimal(): BigDecimal =
    BigDecimal(this.toDouble()).setScale(SCALE, RoundingMode.HALF_UP)

fun Float.toKopeika(): Int =
    this.toCurrencyBigDecimal().multiply(BigDecimal(100)).toInt()

fun Double.toCurrencyBigDecimal(): BigDecimal =
    BigDecimal(this).setScale(SCALE, RoundingMode.HALF_UP)

/**
 * Rounds the shortest decimal text of the double, so 1.005 becomes "1.005", then 1.01, then 101
 * kopeika.
 */
fun Double.toKopeika(): Int =
    BigDecimal(this.toString()).setScale(SCALE, RoundingMode.HALF_UP).multiply(
        BigDecimal(100)
    ).toInt()

fun BigDecimal.toRubles(): BigDecimal =
    this.divide(BigDecimal(100))

fun Int.toRubles(): Double =
    this.toDouble() / 100.0

// Tolerance used when comparing monetary values stored as doubles
private const val eps = 0.0001
/**
 * Values closer than eps count as equal, so 1.00005 eq 1.0 holds; the ordered checks below build
 * on this.
 */
infix fun Double.eq(other: Double): Boolean {
    return abs(this-other) < eps
}

infix fun Double.neq(other: Double): Boolean {
    return abs(this-other) >= eps
}

fun Double.ge(other: Double): Boolean {
    return this > other || this.eq(other)
}

fun Double.el(other: Double): Boolean {
    return this < other || this.eq(other)
}

fun Double.g(other: Double): Boolean {
    return this > other && !this.eq(other)
}

fun Double.l(other: Double): Boolean {
    return this < other && !this.eq(other)
}
