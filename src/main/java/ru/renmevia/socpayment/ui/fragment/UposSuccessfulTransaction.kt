/*
 * UI event carrying the response of a successful transaction.
 */
package ru.renmevia.socpayment.ui.fragment

import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.ui.activities.UIEvent

class UposSuccessfulTransaction(val uposResponse: UposResponse) : UIEvent()
