/*
 * Shows the certificates found for one card, identified by a hashed PAN read from the fragment
 * arguments. Collection of the activity-scoped view model's state starts in onCreate, and the load
 * is requested in onViewCreated. Each Loading, Success or Error state is rendered by switching
 * between the loading, error and certificates view groups. On error, the bottom button either
 * returns to the previous screen for an empty card or repeats the same request.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentCardCertificatesCheckResultBinding
import ru.renmevia.socpayment.models.CertificateGroup
import ru.renmevia.socpayment.models.CertificateItem
import ru.renmevia.socpayment.nspk.repositories.CardIsEmptyError
import ru.renmevia.socpayment.ui.adapters.CertificatesListAdapter
import ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckResultState
import ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckResultViewModel

class CardCertificatesCheckResultFragment : BaseFragment(R.layout.fragment_card_certificates_check_result), CertificatesListAdapter.ClickCallback {

    private val binding: FragmentCardCertificatesCheckResultBinding by viewBinding()
    /**
     * Scoped to the host activity, so the same instance and its state outlive this fragment's view
     * and are shared with other fragments of that activity.
     */
    private val viewModel: CardCertificatesCheckResultViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and is cancelled when it
            // stops, so renderState only touches the binding while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cardCertificatesCheckResultState.collect {
                    renderState(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, so the request is
        // issued again then; a missing argument passes null.
        viewModel.getCardCertificates(arguments?.getString(HASH_PAN))
    }

    private fun renderState(it: CardCertificatesCheckResultState) {
        when(it) {
            is CardCertificatesCheckResultState.Loading -> {
                setInProgress(true)
                binding.errorGroup.visibility = View.GONE
            }
            is CardCertificatesCheckResultState.Success -> {
                renderCertificates(it.certificates)
                binding.repeatRequest.apply {
                    text = getString(R.string.back_to_scan)
                    visibility = View.VISIBLE
                    setOnClickListener {
                        parentFragmentManager.popBackStack()
                    }
                }
                // Besides hiding the spinner, this makes certificatesGroup visible, since
                // setInProgress(false) shows it.
                setInProgress(false)
                binding.errorGroup.visibility = View.GONE
                binding.certificatesGroup.visibility = View.VISIBLE
            }
            is CardCertificatesCheckResultState.Error -> {
                setError(
                    getString(R.string.error_unknown_title),
                    it.throwable.message ?: ""
                )
                binding.repeatRequest.apply {
                    // A CardIsEmptyError turns the button into a way back to scanning; any other
                    // error makes it repeat the request with the same HASH_PAN argument.
                    when(it.throwable) {
                        is CardIsEmptyError -> {
                            text = getString(R.string.back_to_scan)
                            visibility = View.VISIBLE
                            setOnClickListener {
                                parentFragmentManager.popBackStack()
                            }
                        }
                        else -> {
                            text = getString(R.string.repeat_request)
                            visibility = View.VISIBLE
                            setOnClickListener {
                                viewModel.getCardCertificates(arguments?.getString(HASH_PAN))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun renderCertificates(certificates: List<CertificateItem>) {
        setInProgress(false)

        val serviceGroupsList = ArrayList<CertificateGroup>()
        val parentList = ArrayList<CertificateItem>()

        // Each certificate becomes its own one-item group titled by its id. For ids 5 and 9 this
        // gives groups "5" and "9", and parentList holds both items in the same order.
        certificates.forEach {
            serviceGroupsList.add(
                CertificateGroup(
                    title = it.id.toString(),
                    items = listOf(it)
                )
            )
            parentList.add(it)
        }

        binding.certificatesListRV.adapter = CertificatesListAdapter(
            serviceGroupsList,
            parentList,
            this
        )
        binding.certificatesListRV.layoutManager = LinearLayoutManager(requireContext())
        (binding.certificatesListRV.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * The loading and certificates groups are always opposite, and the error group is hidden
     * either way.
     */
    private fun setInProgress(isInProgress: Boolean) {
        binding.certificatesGroup.visibility = if (isInProgress) View.GONE else View.VISIBLE
        binding.loadingGroup.visibility = if (isInProgress) View.VISIBLE else View.GONE
        binding.errorGroup.visibility = View.GONE
    }

    private fun setError(
        message: String,
        description: String
    ) {
        binding.checkResultMessageText.text = message
        binding.checkResultMessageDesc.text = description
        setInProgress(false)
        // This must follow setInProgress(false), which would otherwise leave certificatesGroup
        // visible behind the error.
        binding.certificatesGroup.visibility = View.GONE
        binding.errorGroup.visibility = View.VISIBLE
    }

    override fun onClick(item: CertificateItem) {

    }

    companion object {
        const val TAG = "CardCertificatesCheckResultFragment"
        val HASH_PAN = "HASH_PAN"
        /**
         * Stores hashPan under HASH_PAN, which onViewCreated and the retry button read back.
         */
        fun newInstance(hashPan: String) = CardCertificatesCheckResultFragment().apply {
            arguments = Bundle().apply {
                putString(HASH_PAN, hashPan)
            }
        }
    }
}
