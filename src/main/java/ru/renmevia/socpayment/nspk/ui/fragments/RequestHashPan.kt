/*
 * Singleton ApiEvent with no data; its identity alone marks the request.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

object RequestHashPan : ApiEvent()
