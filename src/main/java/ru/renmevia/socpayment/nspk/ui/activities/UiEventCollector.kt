/*
 * Passes each UIEvent a flow emits to handleUIEvent, run with the activity as receiver.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import kotlinx.coroutines.flow.FlowCollector
import ru.renmevia.socpayment.ui.activities.UIEvent

private class UiEventCollector(
    private val activity: NspkPaybackActivity,
) : FlowCollector<UIEvent> {

    override suspend fun emit(value: UIEvent) {
        activity.apply { handleUIEvent(value) }
    }

}
