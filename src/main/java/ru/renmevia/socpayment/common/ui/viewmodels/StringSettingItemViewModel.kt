/*
 * Backs a text setting row: the stored string is loaded once into currentValue and mirrored in
 * settingValueText for editing, saveCurVal persists the edit and makes it the new restore point,
 * and restoreValue discards unsaved edits. Every change to the text re-runs validate through the
 * isValid mediator.
 */
package ru.renmevia.socpayment.common.ui.viewmodels

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.renmevia.socpayment.common.repositories.DatabaseRepository

class StringSettingItemViewModel(
    settingTitle: String,
    settingDescription: String,
    settingSPTag: String,
    defaultValue: String,
    databaseRepository: DatabaseRepository,
    private val customValidation: ((String) -> Boolean)? = null
) : SettingItemViewModel<String>(
    settingTitle = settingTitle,
    settingDescription = settingDescription,
    settingSPTag = settingSPTag,
    defaultValue = defaultValue,
    databaseRepository = databaseRepository
) {
    var currentValue: String = databaseRepository.getValue(settingSPTag, defaultValue)

    val settingValueText = MutableLiveData<String>(currentValue)

    override fun saveCurVal() {
        val value = settingValueText.value

        Log.d(TAG, "Saves current setting value: $value")

        databaseRepository.saveValue(settingSPTag, value)
        currentValue = value!!
    }

    override val isValid = MediatorLiveData<Boolean>()
        .apply {
            addSource(settingValueText) {
                validate()
            }
        }

    /**
     * A non-null text must pass customValidation when one is given, and otherwise must be
     * non-blank, so "  " is invalid; a null text counts as valid.
     */
    override fun validate() {
        settingValueText.value?.let {
            if (customValidation != null)
                isValid.value = customValidation.invoke(it)
            else
                isValid.value = it.isNotBlank()
        } ?: run {
            isValid.value = true
        }
    }

    override fun restoreValue() {
        settingValueText.value = currentValue
    }

    companion object {
        private const val TAG = "StringSettingItemViewModel"
    }
}
