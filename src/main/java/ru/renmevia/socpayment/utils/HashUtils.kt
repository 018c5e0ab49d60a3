package ru.renmevia.socpayment.utils

import java.security.MessageDigest

/**
 * Digests of the UTF-8 bytes of the text, as lowercase hex.
 */
fun sha1(text: String): String = digest("SHA-1", text)

fun sha256(text: String): String = digest("SHA-256", text)

private fun digest(algorithm: String, text: String): String =
    MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
