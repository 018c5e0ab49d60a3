package ru.renmevia.socpayment.common.network

/**
 * Error carried by Answer.Error: a code from ApiErrorCodes (or a server code) and its message.
 */
open class ApiError(val code: Int, override val message: String) : Throwable(message) {

    companion object {
        val UNKNOWN = ApiError(ApiErrorCodes.UNKNOWN.value, "Unknown error")
    }
}
