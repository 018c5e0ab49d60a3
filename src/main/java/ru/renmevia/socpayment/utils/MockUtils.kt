/*
 * Builds a UposResponse whose pan and hash default to fixed strings, each overridable per call.
 */
package ru.renmevia.socpayment.utils

import ru.renmevia.socpayment.common.models.UposResponse

object MockUtils {
    fun uposResponseWith(
        pan: String = "0000000000000000",
        hash: String = "964390771307870267725120177",
    ) = UposResponse(
        pan = pan,
        hash = hash
    )
}
