/*
 * Supplies the activity's default ViewModelProvider.Factory; the property is read at each invoke,
 * not when the producer is built.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer<T : ComponentActivity>(
    private val activity: T,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
