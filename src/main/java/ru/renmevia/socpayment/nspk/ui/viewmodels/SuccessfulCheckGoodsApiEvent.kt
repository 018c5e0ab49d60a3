/*
 * An ApiEvent subtype with no payload; its class alone identifies it.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class SuccessfulCheckGoodsApiEvent() : ApiEvent()
