/*
 * Passes each ApiEvent a flow emits to handleApiEvent, run with the activity as receiver.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import kotlinx.coroutines.flow.FlowCollector
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

private class ApiEventCollector(
    private val activity: NspkPaybackActivity,
) : FlowCollector<ApiEvent> {

    override suspend fun emit(value: ApiEvent) {
        activity.apply { handleApiEvent(value) }
    }

}
