/*
 * ApiEvent carrying the error text GoodsViewModel sends when checkGoods fails.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

data class ErrorCheckGoodsApiEvent(
    val msg: String
) : ApiEvent()
