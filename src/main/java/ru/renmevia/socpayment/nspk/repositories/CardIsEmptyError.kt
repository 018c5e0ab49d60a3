/*
 * An ApiError with the fixed code 100 and a message supplied by the caller.
 */
package ru.renmevia.socpayment.nspk.repositories

import ru.renmevia.socpayment.common.network.ApiError

class CardIsEmptyError(msg: String) : ApiError(100, msg)
