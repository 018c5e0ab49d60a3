// Stand-in for the cash register's integration library (ru.evotor.framework): the base of the activities a request starts.
package ru.evotor.framework.core

import androidx.appcompat.app.AppCompatActivity
import ru.evotor.framework.CashRegister

open class IntegrationAppCompatActivity : AppCompatActivity() {

    private var integrationResult: IntegrationResult? = null

    /** The last result set is the one the request receives when the activity finishes. */
    fun setIntegrationResult(result: IntegrationResult?) {
        integrationResult = result
    }

    override fun finish() {
        CashRegister.finishRequest(intent.getIntExtra(CashRegister.EXTRA_REQUEST_ID, 0), integrationResult)
        super.finish()
    }
}
