/*
 * Returns the activity's ViewModelStore, read at each invoke rather than at construction.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer<T : ComponentActivity>(
    private val activity: T,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
