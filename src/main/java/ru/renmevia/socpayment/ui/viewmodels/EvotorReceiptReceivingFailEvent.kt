/*
 * API event for a failed receipt receive, carrying its error description.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

class EvotorReceiptReceivingFailEvent(val errorDesc: String) : ApiEvent()
