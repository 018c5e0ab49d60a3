/*
 * Shows the NSPK terminal settings as a scrollable list and opens an editing dialog for whichever
 * item is tapped. Hilt injects both repositories; onCreate reads the stored merchant settings
 * once, turns them into item view models and wraps them in a SettingsAdapter. onViewCreated later
 * attaches that same adapter to the RecyclerView, so the adapter must exist before the view does.
 * Taps go to a listener that picks a dialog by the item's runtime type. Only string dialogs
 * refresh the list when they close.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.ui.viewmodels.BooleanSettingItemViewModel
import ru.renmevia.socpayment.common.ui.viewmodels.SettingItemViewModel
import ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel
import ru.renmevia.socpayment.databinding.FragmentNspkSettingsBinding
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.ui.adapters.SettingsAdapter
import ru.renmevia.socpayment.ui.fragment.CardCertificatesCheckSettingsDialog
import ru.renmevia.socpayment.ui.fragment.EchoSettingsScreenFragmentDialog
import ru.renmevia.socpayment.ui.fragment.InsertGoodsScreenFragmentDialog
import ru.renmevia.socpayment.ui.fragment.StringSettingScreenFragmentDialog
import ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckViewModel
import ru.renmevia.socpayment.ui.viewmodels.EchoSettingItemViewModel
import ru.renmevia.socpayment.ui.viewmodels.InsertGoodsSettingViewModel

@AndroidEntryPoint
class NspkSettingsFragment : Hilt_NspkSettingsFragment(R.layout.fragment_nspk_settings) {

    companion object {
        private const val TAG = "NspkSettingsFragment"
    }

    /**
     * The layout id passed to the superclass constructor inflates the view, and this delegate
     * binds to it, so binding is usable only between onViewCreated and view destruction.
     */
    val binding: FragmentNspkSettingsBinding by FragmentViewBindingDelegate(FragmentNspkSettingsBinding::class.java, this)

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var nspkRepository: NspkRepository

    /**
     * Assigned in onCreate. The click listener and onViewCreated both read it and run later, so it
     * is initialised before either of them uses it.
     */
    private lateinit var settingsAdapter: SettingsAdapter

    /**
     * Chooses the dialog from the item's runtime type, so a new kind of setting needs its own
     * branch here. Types with no branch fall through to the warning log.
     */
    private val onSettingItemClickListener: (SettingItemViewModel<*>) -> Unit = { settingViewModel: SettingItemViewModel<*> ->
        Log.d(TAG, "Click on setting item ${settingViewModel.settingTitle}")
        val onDismiss :(DialogFragment) -> Unit = {
            settingsAdapter.notifyDataSetChanged()
            it.dismiss()
        }

        when(settingViewModel) {
            is StringSettingItemViewModel ->
                StringSettingScreenFragmentDialog(settingViewModel, onDismiss)
                    .show(parentFragmentManager, "SettingScreenFragmentDialog")
            is BooleanSettingItemViewModel -> Log.d(TAG, "Change program")
            is InsertGoodsSettingViewModel ->
                InsertGoodsScreenFragmentDialog(settingViewModel)
                    .show(parentFragmentManager, "InsertGoodsScreenFragmentDialog")
            is EchoSettingItemViewModel ->
                EchoSettingsScreenFragmentDialog(settingViewModel)
                    .show(parentFragmentManager, "EchoSettingsScreenFragmentDialog")
            is CardCertificatesCheckViewModel ->
                CardCertificatesCheckSettingsDialog(settingViewModel)
                    .show(parentFragmentManager, "CardCertificatesCheckSettingsDialog")
            else -> Log.w(TAG, "Unknown setting view model type: $settingViewModel")
        }
    }

    /**
     * Settings are read once per fragment instance. If the view is recreated, the same adapter and
     * view models are reused, and the values are not read again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = databaseRepository.getNspkSettings()
        // The fragment itself, not its view lifecycle, is the adapter's lifecycle owner, so the
        // adapter lives as long as the fragment.
        settingsAdapter = SettingsAdapter(
            lifecycleOwner = this,
            settings = createSettings(settings),
            onClick = onSettingItemClickListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a fresh RecyclerView, so the adapter kept from onCreate is attached
        // again here every time the view is created.
        binding.nspkSettingsRecyclerView.adapter = settingsAdapter
        binding.nspkSettingsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The decoration is added to the new RecyclerView only, so recreating the view does not
        // stack duplicate dividers.
        binding.nspkSettingsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Gives the binding a lifecycle owner so it can observe lifecycle-aware data. It uses the
        // fragment, matching the adapter's owner.
        binding.lifecycleOwner = this
    }


    /**
     * Builds fourteen item view models: eleven string settings followed by three action settings.
     * Each string item gets a storage tag, its current value from nspkMerchantSettings as
     * defaultValue, and databaseRepository. getString needs the fragment attached, which holds
     * when this runs from onCreate.
     */
    private fun createSettings(nspkMerchantSettings: NspkMerchantSettings): List<SettingItemViewModel<*>> {

        // Each settingSPTag is a fixed key string. Renaming one makes the item point at a
        // different stored value than before.
        val nspkTerminalIdViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.nspk_terminal_id_set_hint),
            settingDescription = getString(R.string.nspk_terminal_id_set_desc),
            settingSPTag = "NSPK_TERMINAL_ID_KEY",
            defaultValue = nspkMerchantSettings.terminalId,
            databaseRepository = databaseRepository,
        )

        val nspkApiKeyViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.nspk_api_key_hint),
            settingDescription = getString(R.string.nspk_api_key_desc),
            settingSPTag = "NSPK_API_KEY",
            defaultValue = nspkMerchantSettings.nspkApiKey,
            databaseRepository = databaseRepository,
        )

        val nspkMacKeyViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.nspk_mac_key_hint),
            settingDescription = getString(R.string.nspk_mac_key_desc),
            settingSPTag = "NSPK_MAC_KEY",
            defaultValue = nspkMerchantSettings.nspkMacKey,
            databaseRepository = databaseRepository,
        )

        val megarApiKeyViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.megar_api_key_hint),
            settingDescription = getString(R.string.megar_api_key_desc),
            settingSPTag = "MEGAR_API_KEY",
            defaultValue = nspkMerchantSettings.megarApiKey,
            databaseRepository = databaseRepository,
        )

        val megarClientIdViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.megar_client_id_hint),
            settingDescription = getString(R.string.megar_client_id_desc),
            settingSPTag = "MEGAR_CLIENT_ID_KEY",
            defaultValue = nspkMerchantSettings.megarClientId,
            databaseRepository = databaseRepository,
        )

        val nspkUrlViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.nspk_url_hint),
            settingDescription = getString(R.string.nspk_url_desc),
            settingSPTag = "NSPK_URL_ID_KEY",
            defaultValue = nspkMerchantSettings.nspkUrl,
            databaseRepository = databaseRepository,
        )

        val megarUrlViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.megar_url_hint),
            settingDescription = getString(R.string.megar_url_desc),
            settingSPTag = "MEGAR_URL_ID_KEY",
            defaultValue = nspkMerchantSettings.megarUrl,
            databaseRepository = databaseRepository,
        )

        val mockPanViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.mock_pan_hint),
            settingDescription = getString(R.string.mock_pan_desc),
            settingSPTag = "MOCK_PAN_UPOS",
            defaultValue = nspkMerchantSettings.mockUposPan,
            databaseRepository = databaseRepository,
        )

        // This is the only item that overrides customValidation. The other string items keep
        // whatever validation StringSettingItemViewModel applies by default.
        val mockParViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.mock_par_hint),
            settingDescription = getString(R.string.mock_par_desc),
            settingSPTag = "MOCK_PAR_UPOS",
            defaultValue = nspkMerchantSettings.par,
            databaseRepository = databaseRepository,
            // Any value is accepted
            customValidation = { true }
        )

        // The title and description here are the same inline literal rather than string resources,
        // so they are not localised.
        val mockSuccUposPan = StringSettingItemViewModel(
            settingTitle = "EMV тестовая карта \"успех\"",
            settingDescription = "EMV тестовая карта \"успех\"",
            settingSPTag = "MOCK_PAN_SUCC_UPOS",
            defaultValue = nspkMerchantSettings.mockSuccUposPan,
            databaseRepository = databaseRepository,
        )

        val mockFailUposPan = StringSettingItemViewModel(
            settingTitle = "EMV тестовая карта \"отказ\"",
            settingDescription = "EMV тестовая карта \"отказ\"",
            settingSPTag = "MOCK_PAN_FAIL_UPOS",
            defaultValue = nspkMerchantSettings.mockFailUposPan,
            databaseRepository = databaseRepository,
        )

        // The action items carry no storage tag or default value. They get only a title, a
        // description and the repository.
        val insertGoodsViewModel = InsertGoodsSettingViewModel(
            settingTitle = getString(R.string.insert_goods_hint),
            settingDescription = getString(R.string.insert_goods_desc),
            databaseRepository = databaseRepository,
        )

        // This is the only item that also receives nspkRepository, besides databaseRepository.
        val checkEchoViewModel = EchoSettingItemViewModel(
            settingTitle = getString(R.string.check_echo_hint),
            settingDescription = getString(R.string.check_echo_desc),
            databaseRepository = databaseRepository,
            nspkRepository = nspkRepository
        )

        val cardCertificatesCheckViewModel = CardCertificatesCheckViewModel(
            settingTitle = getString(R.string.card_certificates_check_hint),
            settingDescription = getString(R.string.card_certificates_check_desc),
            databaseRepository = databaseRepository
        )

        // The list order is the on-screen order. Each item here must also be matched by a branch
        // in onSettingItemClickListener, or tapping it only logs a warning.
        return arrayListOf(
            nspkTerminalIdViewModel,
            nspkApiKeyViewModel,
            nspkMacKeyViewModel,
            megarApiKeyViewModel,
            megarClientIdViewModel,
            nspkUrlViewModel,
            megarUrlViewModel,
            mockPanViewModel,
            mockParViewModel,
            mockSuccUposPan,
            mockFailUposPan,
            insertGoodsViewModel,
            checkEchoViewModel,
            cardCertificatesCheckViewModel
        )
    }
}
