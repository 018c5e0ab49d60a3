/*
 * Failure event whose numeric code defaults to 0 and whose message defaults to null.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.ui.activities.UIEvent

internal class UposFailedConnection(val errorCode: Int = 0, val message: String? = null) : UIEvent()
