/*
 * ApiError with the INTERNAL_ERROR code, whose message says the card data is not enough for a
 * transaction.
 */
package ru.renmevia.socpayment.common.network

class NotEnoughCardData : ApiError(
    code = ApiErrorCodes.INTERNAL_ERROR.value,
    message = "Card data is not enough to make transaction."
)
