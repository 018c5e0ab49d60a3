/*
 * Event reporting a successful payback, carrying the parsed UPOS payback response.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.nspk.models.upos.UposPaybackResponse
import ru.renmevia.socpayment.ui.activities.UIEvent

internal class UposPayBackSuccessfulTransaction(
    val response: UposPaybackResponse
) : UIEvent()
