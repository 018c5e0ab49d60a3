/*
 * Returns extras from the supplied producer when one was given, otherwise the activity's default
 * ViewModel creation extras, resolved at each invoke.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer<T : ComponentActivity>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: T,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
