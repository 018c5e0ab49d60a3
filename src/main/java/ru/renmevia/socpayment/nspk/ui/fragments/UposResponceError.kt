/*
 * UI error event; built without arguments, errorCode is 0 and message is null.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.ui.activities.UIEvent

data class UposResponceError(val errorCode: Int = 0, val message: String? = null) : UIEvent()
