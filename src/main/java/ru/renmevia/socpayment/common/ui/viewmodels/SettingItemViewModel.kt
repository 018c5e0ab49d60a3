/*
 * Common base for one editable setting row, stored under settingSPTag; defaultValue is not kept
 * here, so subclasses pass it on when reading their initial value and do their own saving,
 * validating and restoring.
 */
package ru.renmevia.socpayment.common.ui.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import ru.renmevia.socpayment.common.repositories.DatabaseRepository

abstract class SettingItemViewModel<T : Any>(
    val settingTitle: String,
    val settingDescription: String,
    protected val settingSPTag: String,
    defaultValue: T,
    protected val databaseRepository: DatabaseRepository
) : ViewModel() {

    open val isValid = MediatorLiveData<Boolean>()

    abstract fun saveCurVal()
    abstract fun validate()
    abstract fun restoreValue()
}
