/*
 * Settings row that stores no value. Its save, validate and restore hooks are empty. Fixed tag and
 * value arguments are passed to SettingItemViewModel.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.ui.viewmodels.SettingItemViewModel

class InsertGoodsSettingViewModel(
    settingTitle: String,
    settingDescription: String,
    databaseRepository: DatabaseRepository
) : SettingItemViewModel<String>(settingTitle, settingDescription, "not need sp tag", "", databaseRepository) {

    override fun saveCurVal() {

    }

    override fun validate() {

    }

    override fun restoreValue() {

    }

}
