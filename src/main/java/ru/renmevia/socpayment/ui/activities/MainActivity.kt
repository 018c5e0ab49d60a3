/*
 * Settings screen that pages through four settings fragments in a ViewPager2 with tabs. onCreate
 * builds the adapter from a list of fragments and wires TabLayoutMediator to label each tab from a
 * parallel list of string resources. onDestroy detaches the adapter. The page count comes from the
 * list's size, while createFragment builds the pages by position. The list order, the tab labels
 * and the when branches must therefore stay aligned.
 */
package ru.renmevia.socpayment.ui.activities

import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.databinding.ActivityMainBinding
import ru.renmevia.socpayment.nspk.ui.fragments.NspkSettingsFragment
import ru.renmevia.socpayment.ui.fragment.CommonSettingsFragment
import ru.renmevia.socpayment.ui.fragment.NfpSettingsFragment
import ru.renmevia.socpayment.ui.fragment.ProgramSettingsFragment

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object{
        const val TAG = "MainActivity"
    }

    private val binding: ActivityMainBinding by ActivityViewBindingDelegate(ActivityMainBinding::class.java)

    /**
     * Hilt fills this during super.onCreate, so it cannot be read before that call.
     */
    @Inject
    lateinit var evotorRepository: EvotorRepository

    private val nspkSettingsFragment = NspkSettingsFragment()
    private val programSettingsFragment = ProgramSettingsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settingsPagerAdapter = SettingsFragmentAdapter(
            supportFragmentManager,
            lifecycle,
            arrayListOf<Fragment>(
                nspkSettingsFragment,
                programSettingsFragment,
                NfpSettingsFragment(),
                CommonSettingsFragment()
            )
        )
        binding.settingsViewPager.adapter = settingsPagerAdapter
        binding.settingsViewPager.currentItem = 0
        TabLayoutMediator(
            binding.settingsTabLayout,
            binding.settingsViewPager
        ) { tab, position ->
            tab.text = getString(
                listOf(R.string.settings_tab_nspk, R.string.settings_tab_info,
                    R.string.settings_tab_nfp, R.string.settings_tab_common)[position]
            )
        }.attach()
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pager holds the adapter, which as an inner class holds this activity. Clearing it
        // here drops that reference.
        binding.settingsViewPager.adapter = null
    }

    inner class SettingsFragmentAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * With the four-element list from onCreate this is 4, which bounds the positions passed to
         * createFragment and the tab labeller.
         */
        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Returns a new instance for the position, so each call yields a fresh fragment
         * object.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> NspkSettingsFragment()
                1 -> ProgramSettingsFragment()
                2 -> NfpSettingsFragment()
                else -> CommonSettingsFragment()
            }
        }
    }
}
