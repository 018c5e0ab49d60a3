/*
 * Settings row whose only action is an echo check. getEchoResponse reads the NSPK settings on the
 * IO dispatcher and passes them to NspkRepository.echo. It posts the result to echoAnswerLiveData.
 * The save, validate and restore hooks do nothing.
 */
package ru.renmevia.socpayment.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.ui.viewmodels.SettingItemViewModel
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.utils.viewModelUtils.SingleLiveEvent

class EchoSettingItemViewModel(
    settingTitle: String,
    settingDescription: String,
    databaseRepository: DatabaseRepository,
    val nspkRepository: NspkRepository
) : SettingItemViewModel<String>(settingTitle, settingDescription, "not need sp tag", "", databaseRepository) {

    val echoAnswerLiveData = SingleLiveEvent<Answer<Boolean>>()

    override fun saveCurVal() {
        //not need for this setting setting
    }

    override fun validate() {
        //not need for this setting setting
    }

    override fun restoreValue() {
        //not need for this setting setting
    }

    fun getEchoResponse() {
        // The work runs off the main thread, so results go out through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val settings = databaseRepository.getNspkSettings()
            // Only the echo call is inside the try. If echo throws any exception, observers still
            // get a result: Answer.Error with ApiError.UNKNOWN.
            try {
                echoAnswerLiveData.postValue(nspkRepository.echo(settings))
            } catch (e: Exception) {
                echoAnswerLiveData.postValue(Answer.Error(ApiError.UNKNOWN))
            }
        }
    }
}
