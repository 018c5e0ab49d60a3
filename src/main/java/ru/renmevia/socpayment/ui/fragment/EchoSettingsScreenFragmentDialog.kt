/*
 * Offers a connectivity check in a settings dialog. Pressing the button switches the status area
 * to an in-progress state and asks the view model for an echo response. An observer on the view
 * model's answer live data then switches the area to an error or success state. All three states
 * write the same image, title and description views and differ only in drawable and texts. The
 * observer fires for each new value while the fragment is at least started.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.viewbinding.library.fragment.viewBinding

import androidx.core.content.res.ResourcesCompat

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.databinding.EchoSettingsDialogFragmentBinding
import ru.renmevia.socpayment.ui.viewmodels.EchoSettingItemViewModel

class EchoSettingsScreenFragmentDialog(private val settingViewModel: EchoSettingItemViewModel) :
    SettingScreenFragmentDialog(
        settingViewModel, R.layout.echo_settings_dialog_fragment
    ) {

    companion object {
        const val TAG = "EchoSettingsScreenFragmentDialog"
    }

    private val binding: EchoSettingsDialogFragmentBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's binding expressions access to the view model.
        binding.settingItemViewModel = settingViewModel
        binding.settingsToolbar.setOnBackPressedListener {
            this.dismiss()
        }
        // A network Error shows the network message, and a Success with data false shows the NSPK
        // message. Everything else shows success, including Success with true or null data and a
        // null value. A value already held when observing begins is delivered too, so a previous
        // answer is shown without pressing the button.
        settingViewModel.echoAnswerLiveData.observe(this) {
            val answer = settingViewModel.echoAnswerLiveData.value
            Log.d(TAG, "echo response is $answer")
            if (answer is Answer.Error) {
                setError(
                    resources.getString(R.string.error_network_check_title),
                    resources.getString(R.string.error_network_title)
                )
            } else if (answer is Answer.Success && answer.data == false) {
                setError(
                    resources.getString(R.string.error_network_check_title),
                    resources.getString(R.string.error_nspk_title)
                )
            } else {
                setSuccess(resources.getString(R.string.successful_network_check))
            }
        }
        binding.checkEchoBtn.setOnClickListener {
            setInProgress()
            Log.d(TAG, "sending echo request")
            settingViewModel.getEchoResponse()
        }
    }

    private fun setInProgress(
        message: String = resources.getString(R.string.progress_title),
        description: String = resources.getString(R.string.progress_dots)
    ) {
        binding.run {
            echoProgressImage.background = ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.ic_cloud,
                null
            )
            echoMessageText.text = message
            echoMessageDesc.text = description
        }
    }

    /**
     * The description defaults to empty, so text left by an earlier error or progress state is
     * cleared.
     */
    private fun setSuccess(message: String, description: String = "") {
        binding.run {
            echoProgressImage.background = ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.ic_success,
                null
            )
            echoMessageText.text = message
            echoMessageDesc.text = description
        }
    }

    private fun setError(message: String, description: String) {
        binding.run {
            echoProgressImage.background = ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.ic_error_connection,
                null
            )
            echoMessageText.text = message
            echoMessageDesc.text = description
        }
    }
}
