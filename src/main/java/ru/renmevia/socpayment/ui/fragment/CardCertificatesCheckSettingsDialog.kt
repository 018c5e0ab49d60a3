/*
 * Runs a card certificate check as a sequence of child fragments inside a settings dialog. On view
 * creation it first registers a listener for the PAN-hash result on its child fragment manager,
 * then places the UPOS fragment in the container. A result that carries a hash swaps in the result
 * fragment built from that hash, and a result without one dismisses the dialog. Both swaps use the
 * same container and are added to the child back stack under the fragment's simple class name.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.DialogCardCertificatesCheckSettingBinding
import ru.renmevia.socpayment.nspk.ui.fragments.CardCertificatesCheckUposFragment
import ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckViewModel

class CardCertificatesCheckSettingsDialog(settingViewModel: CardCertificatesCheckViewModel) :
    SettingScreenFragmentDialog(
        settingViewModel = settingViewModel, R.layout.dialog_card_certificates_check_setting
    ) {

    private val binding: DialogCardCertificatesCheckSettingBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar back action dismisses the whole dialog rather than popping the child back
        // stack.
        binding.settingsToolbar.setOnBackPressedListener {
            this.dismiss()
        }
        // Show the check result for the received PAN hash, or close the dialog if none came back
        childFragmentManager.setFragmentResultListener(
            HASH_PAN_REQUEST.REQUEST.key,
            viewLifecycleOwner
        ) { _, bundle ->
            val panHash = bundle.getString(HASH_PAN_REQUEST.HASH_PAN_KEY.key)
            if (panHash != null) launchCardCertificatesCheckResult(panHash)
            else this.dismiss()
        }
        launchCardCertificatesCheckUpos()
    }

    private fun launchCardCertificatesCheckUpos() {
        val newFragment = CardCertificatesCheckUposFragment()
        childFragmentManager.beginTransaction().apply {
            replace(R.id.card_certificate_check_container, newFragment)
            addToBackStack(CardCertificatesCheckUposFragment::class.java.simpleName)
        }.commit()
    }

    /**
     * Because this replaces the fragment rather than adding one, the UPOS fragment's view leaves
     * the container while the result is shown.
     */
    private fun launchCardCertificatesCheckResult(hashPan: String) {
        val newFragment = CardCertificatesCheckResultFragment.newInstance(hashPan)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.card_certificate_check_container, newFragment)
            addToBackStack(CardCertificatesCheckResultFragment::class.java.simpleName)
        }.commit()
    }

}
