// Stand-in for the cash register's integration library (ru.evotor.framework): the service the cash register sends its requests to.
package ru.evotor.framework.core

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import ru.evotor.framework.core.action.processor.ActionProcessor

abstract class IntegrationService : Service() {

    /** Built on the first request, so after onCreate (and its injection). */
    private val processors by lazy { createProcessors() }

    abstract fun createProcessors(): Map<String, ActionProcessor>

    /**
     * Hands the event to the processor registered under exactly this action; false when there is
     * none. The result of the activity the processor starts (null when it set none) reaches
     * onResult when that activity finishes.
     */
    fun process(action: String, event: Any, onResult: (IntegrationResult?) -> Unit): Boolean {
        val processor = processors[action] ?: return false
        processor.process(action, event, ActionProcessor.Callback(this, onResult))
        return true
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    inner class LocalBinder : Binder() {
        val service: IntegrationService get() = this@IntegrationService
    }
}
