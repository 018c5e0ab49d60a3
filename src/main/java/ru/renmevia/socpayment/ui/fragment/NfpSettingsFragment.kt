/*
 * Lists the payment module's stored merchant settings in a RecyclerView and lets the user edit
 * them. When the view is created, setSettingAdapter reads the current MerchantSettings from
 * DatabaseRepository and builds six string setting view models. Each of them stores its value
 * under its own key through that same repository. The adapter is then attached with a vertical
 * divider. Tapping a string setting opens an edit dialog, and closing that dialog refreshes every
 * row so that new values show.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.ui.viewmodels.SettingItemViewModel
import ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel
import ru.renmevia.socpayment.databinding.FragmentNfpSettingsBinding
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.ui.adapters.SettingsAdapter

/**
 * Фрагмент, который позволяет провести настройку платежного модуля
 */
@AndroidEntryPoint
class NfpSettingsFragment: Hilt_NfpSettingsFragment(R.layout.fragment_nfp_settings) {

    /**
     * Resolved from the view inflated from fragment_nfp_settings, so it can be used only while
     * that view exists.
     */
    val binding: FragmentNfpSettingsBinding by viewBinding()

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var nspkRepository: NspkRepository

    /**
     * Created in setSettingAdapter; onViewCreated and the click listener both read it, so it has
     * to exist before the list is shown or tapped.
     */
    lateinit var settingsAdapter: SettingsAdapter

    /**
     * Only StringSettingItemViewModel items open a dialog; any other subtype is logged as a
     * warning and nothing is shown.
     */
    private val onSettingItemClickListener: (SettingItemViewModel<*>) -> Unit =
        { settingViewModel ->
            Log.d("MainActivity", "Click on setting item ${settingViewModel.settingTitle}")
            val onDismiss: (DialogFragment) -> Unit = {
                settingsAdapter.notifyDataSetChanged()
                it.dismiss()
            }
            when (settingViewModel) {
                is StringSettingItemViewModel -> StringSettingScreenFragmentDialog(
                    settingViewModel,
                    onDismiss
                )
                    .show(parentFragmentManager, "SettingScreenFragmentDialog")
                else -> {
                    Log.w("MainActivity", "Unknown setting view model type: $settingViewModel")
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Must run before the adapter is assigned below, since settingsAdapter is lateinit and
        // would throw if it were read first.
        setSettingAdapter()

        binding.nfpSettingsRecyclerView.adapter = settingsAdapter
        binding.nfpSettingsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.nfpSettingsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Lets layout expressions in fragment_nfp_settings observe LiveData against the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Reads the settings from the repository on the calling thread, which here is the main thread
     * via onViewCreated, and needs viewLifecycleOwner, which exists only once the view has been
     * created.
     */
    private fun setSettingAdapter() {
        val merchantSettings: MerchantSettings = databaseRepository.getSettings()
        val isNfpActive: Boolean = databaseRepository.isNfpActive()

        settingsAdapter = SettingsAdapter(
            viewLifecycleOwner,
            createSettings(merchantSettings, isNfpActive),
            onSettingItemClickListener
        )
    }



    /**
     * Создание View моделей для отображения на экране
     */
    private fun createSettings(merchantSettings: MerchantSettings, isNfpActive: Boolean): List<SettingItemViewModel<*>> {
        // Each item gets its own literal settingSPTag and the repository it is stored through; no two
        // items share a key.
        val merchantIdSettingViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.merchant_id_set_hint),
            settingDescription = getString(R.string.merchant_id_set_desc),
            settingSPTag = "MERCHANT_ID_KEY",
            defaultValue = merchantSettings.merchantId,
            databaseRepository
        )

        // defaultValue comes from the MerchantSettings snapshot read in setSettingAdapter, so each
        // row starts with the value stored when the screen opened.
        val terminalIdSettingViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.terminal_id_set_hint),
            settingDescription = getString(R.string.terminal_id_set_desc),
            settingSPTag = "TERMINAL_ID_KEY",
            defaultValue = merchantSettings.terminalId,
            databaseRepository

        )

        val companyNameSettingViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.company_name_set_hint),
            settingDescription = getString(R.string.company_name_set_desc),
            settingSPTag = "COMPANY_NAME_KEY",
            defaultValue = merchantSettings.companyName,
            databaseRepository

        )

        val ccySettingViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.ccy_set_hint),
            settingDescription = getString(R.string.ccy_set_desc),
            settingSPTag = "CCY_KEY",
            defaultValue = merchantSettings.ccy,
            databaseRepository

        )

        val saltSettingViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.salt_set_hint),
            settingDescription = getString(R.string.salt_set_desc),
            settingSPTag = "SALT_KEY",
            defaultValue = merchantSettings.salt,
            databaseRepository

            )
        val hostUrlSettingViewModel = StringSettingItemViewModel(
            settingTitle = getString(R.string.host_url_set_hint),
            settingDescription = getString(R.string.host_url_set_desc),
            settingSPTag = "HOST_URL",
            defaultValue = merchantSettings.hostUrl,
            databaseRepository

        )


        // The list order sets the row order on screen; adding a setting means building its view
        // model above and inserting it here, with a tag that no other item uses.
        return arrayListOf(
            merchantIdSettingViewModel,
            terminalIdSettingViewModel,
            companyNameSettingViewModel,
            ccySettingViewModel,
            saltSettingViewModel,
            hostUrlSettingViewModel,
        )
    }


}
