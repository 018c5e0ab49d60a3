/*
 * Reports a partly finished nomenclature sync as an ApiError whose message gives the sent and
 * total position counts.
 */
package ru.renmevia.socpayment.nspk.repositories

import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.network.ApiErrorCodes

class PartlyNomenclatureSync(sendCount: Int, count: Int) : ApiError(
    code = ApiErrorCodes.PARTLY_SYNC_NOMENCLATURE.value,
    message = "Успешно отправлено $sendCount из $count позиций"
)
