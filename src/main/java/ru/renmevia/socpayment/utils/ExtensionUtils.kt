/*
 * Converts Float and Double to Int, rounding only when the value lies within epsilon of a whole
 * number and otherwise truncating toward zero.
 */
package ru.renmevia.socpayment.utils

import kotlin.math.roundToInt

/**
 * For example, 2.9996 becomes 3, while 2.7 becomes 2.
 */
fun Float.toCorrectInt(): Int {
    val nearestLargerInt = this.roundToInt()
    return if (Math.abs(nearestLargerInt - this).toDouble() < epsilon)
        nearestLargerInt
    else this.toInt()
}

fun Double.toCorrectInt(): Int {
    val nearestLargerInt = this.roundToInt()
    return if (Math.abs(nearestLargerInt.toFloat() - this).toDouble() < epsilon)
        nearestLargerInt
    else this.toInt()
}
private const val epsilon = 0.001
