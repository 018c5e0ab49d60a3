/*
 * Event that starts a manual payback for the basket with this identifier.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.ui.activities.UIEvent

internal class StartManualPaybackUIEvent(
    val basketId: String,
) : UIEvent()
