/*
 * Backs one on/off setting row: the stored flag is read once into currentValue and mirrored in
 * settingValueBoolean for editing, saveCurVal writes the edit and makes it the new restore point,
 * and restoreValue drops unsaved edits. A flag never fails validation.
 */
package ru.renmevia.socpayment.common.ui.viewmodels

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.renmevia.socpayment.common.repositories.DatabaseRepository

class BooleanSettingItemViewModel(
    settingTitle: String,
    settingDescription: String,
    settingSPTag: String,
    defaultValue: Boolean,
    databaseRepository: DatabaseRepository,
) : SettingItemViewModel<Boolean>(
    settingTitle = settingTitle,
    settingDescription = settingDescription,
    settingSPTag = settingSPTag,
    defaultValue = defaultValue,
    databaseRepository = databaseRepository
) {
    var currentValue: Boolean = databaseRepository.getValue(settingSPTag, defaultValue)

    val settingValueBoolean = MutableLiveData<Boolean>(currentValue)

    override fun saveCurVal() {
        val value = settingValueBoolean.value

        Log.d(TAG, "Saves current setting value: $value")

        databaseRepository.saveValue(settingSPTag, value)
        currentValue = value ?: false
    }

    /**
     * This is declared after settingValueBoolean so that source already exists when it is added;
     * any change to the flag re-runs validate while the mediator is observed.
     */
    override val isValid = MediatorLiveData<Boolean>()
        .apply {
            addSource(settingValueBoolean) {
                validate()
            }
        }

    override fun validate() {
        isValid.value = true
    }

    override fun restoreValue() {
        settingValueBoolean.value = currentValue
    }

    companion object {
        private const val TAG = "BooleanSettingItemViewModel"
    }
}
