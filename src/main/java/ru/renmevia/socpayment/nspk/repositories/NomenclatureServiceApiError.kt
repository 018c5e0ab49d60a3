/*
 * An internal-error ApiError whose Russian message asks the user to retry or contact support and
 * ends with the HTTP code.
 */
package ru.renmevia.socpayment.nspk.repositories

import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.network.ApiErrorCodes

data class NomenclatureServiceApiError(
    val httpCode: Int
) : ApiError(
    code = ApiErrorCodes.INTERNAL_ERROR.value,
    message = "Внутренняя ошибка приложения. " +
        "Повторите попытку или обратитесь в поддержку. Код ошибки: $httpCode"
)
