package ru.renmevia.socpayment.nspk.repositories

import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.network.ApiErrorCodes

/**
 * Returned for HTTP 5xx from the nomenclature service.
 */
class NomenclatureServiceServerApiError : ApiError(
    code = ApiErrorCodes.SERVER_NOT_FOUND.value,
    message = "Сервис номенклатуры недоступен. Повторите попытку позже"
)
