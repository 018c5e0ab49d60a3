/*
 * Wraps a network result as either nullable data or an ApiError.
 */
package ru.renmevia.socpayment.common.network

sealed class Answer<out R> {
    data class Success<R>(val data: R?) : Answer<R>()
    data class Error(val error: ApiError) : Answer<Nothing>()
}
