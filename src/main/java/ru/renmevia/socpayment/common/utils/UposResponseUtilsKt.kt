/*
 * Treats a response as SHA-256 when hash256 is non-null and not blank.
 */
@file:JvmName("UposResponseUtilsKt")

package ru.renmevia.socpayment.common.utils

import ru.renmevia.socpayment.common.models.UposResponse

fun UposResponse.isSha256Algo() = hash256 != null && !hash256.isNullOrBlank()
