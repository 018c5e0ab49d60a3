/*
 * Event for a failed connection; the code defaults to 0 and the message to null.
 */
package ru.renmevia.socpayment.ui.fragment

import ru.renmevia.socpayment.ui.activities.UIEvent

class UposFailedConnection(val errorCode: Int = 0, val message: String? = null) : UIEvent()
