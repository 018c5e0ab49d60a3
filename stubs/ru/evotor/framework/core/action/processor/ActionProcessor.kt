// Stand-in for the cash register's integration library (ru.evotor.framework): a handler of the requests sent under one action.
package ru.evotor.framework.core.action.processor

import android.content.Context
import android.content.Intent
import ru.evotor.framework.CashRegister
import ru.evotor.framework.core.IntegrationResult

abstract class ActionProcessor {

    abstract fun process(action: String, event: Any, callback: Callback)

    class Callback(private val context: Context, private val onResult: (IntegrationResult?) -> Unit) {
        /** Starts the activity in a new task, keeping the intent's extras; its result goes to the request. */
        fun startActivity(intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(CashRegister.EXTRA_REQUEST_ID, CashRegister.addRequest(onResult))
            context.startActivity(intent)
        }
    }
}
