/*
 * A UIEvent with no data, so its type alone is the signal.
 */
package ru.renmevia.socpayment.ui.activities

class RecalculateFragmentOpenedEvent : UIEvent()
