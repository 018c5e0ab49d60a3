/*
 * An invalid-session ApiError with a fixed Russian message that reports a nomenclature-service
 * authorization failure and points to that service's settings.
 */
package ru.renmevia.socpayment.nspk.repositories

import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.network.ApiErrorCodes

class NomenclatureServiceAuthorizationApiError : ApiError(
    code = ApiErrorCodes.INVALID_SESSION.value,
    message = "Ошибка авторизации в сервисе номенклатуры. " +
        "Проверьте данные сервиса номенклатуры в настройках"
)
