/*
 * Shows the common settings as a vertical list with dividers, currently one boolean item for the
 * NFP program flag whose starting value is read from the injected database repository. Hilt fills
 * the repositories before onViewCreated runs. onViewCreated builds the adapter first and only then
 * attaches it, since the adapter field is lateinit. Item clicks only write to the log, for boolean
 * items and any other type alike.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.viewbinding.library.fragment.viewBinding

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.ui.viewmodels.BooleanSettingItemViewModel
import ru.renmevia.socpayment.common.ui.viewmodels.SettingItemViewModel
import ru.renmevia.socpayment.databinding.FragmentCommonSettingsBinding
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.ui.adapters.SettingsAdapter

@AndroidEntryPoint
class CommonSettingsFragment : Hilt_CommonSettingsFragment(R.layout.fragment_common_settings) {

    companion object {
        private const val TAG = "CommonSettingsFragment"
    }

    val binding: FragmentCommonSettingsBinding by viewBinding()

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var nspkRepository: NspkRepository

    private lateinit var settingsAdapter: SettingsAdapter

    private val onSettingItemClickListener: (SettingItemViewModel<*>) -> Unit = { model ->
        Log.d(TAG, "Click on setting item ${model.settingTitle}")
        when (model) {
            is BooleanSettingItemViewModel -> {
                Log.d(TAG, "Chosen boolean settings item - do nothing")
            }
            else -> Log.w(TAG, "Unknown setting view model type: $model")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first, because reading settingsAdapter before it is assigned throws
        // UninitializedPropertyAccessException.
        setSettingAdapter()
        with(binding) {
            commonSettingsRecyclerView.adapter = settingsAdapter
            commonSettingsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            commonSettingsRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            // Lets LiveData used by the layout's binding expressions update while the view
            // lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    /**
     * Reads the NFP flag at call time and needs a created view, because viewLifecycleOwner throws
     * before the fragment has a view. It replaces the adapter field but does not attach the new
     * adapter to the list.
     */
    fun setSettingAdapter() {
        val settings = createSettings(databaseRepository.isNfpActive())
        settingsAdapter =
            SettingsAdapter(viewLifecycleOwner, settings, onSettingItemClickListener)
    }

    private fun createSettings(isNfpActive: Boolean): ArrayList<SettingItemViewModel<*>> {
        return arrayListOf(
            BooleanSettingItemViewModel(
                getString(R.string.is_nfp_program_hint),
                getString(R.string.is_nfp_program_desc),
                "IS_NFP_PROGRAM",
                isNfpActive,
                databaseRepository
            )
        )
    }
}
