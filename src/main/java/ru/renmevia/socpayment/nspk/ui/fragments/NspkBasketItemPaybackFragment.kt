/*
 * Shows a full-screen dialog for splitting a payback basket item's amount into cash, card and
 * certificate parts. The fragment binds the layout to the view model it receives and fills blank
 * amount fields with 0,00. It shows the certificate section only for whitelisted items. The view
 * model's validity status decides whether saving is allowed and which error text appears. Saving
 * stores the amounts through the view model, then calls onChange, refreshes the adapter and closes
 * the dialog.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.DialogBasketItemPaybackBinding
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel
import ru.renmevia.socpayment.ui.adapters.NspkBasketItemsPaybackAdapter

@AndroidEntryPoint
class NspkBasketItemPaybackFragment(
    val nspkBasketItemPaybackViewModel: NspkBasketItemPaybackViewModel,
    private val adapter: NspkBasketItemsPaybackAdapter,
    val onChange: (() -> Unit)? = null
) : Hilt_NspkBasketItemPaybackFragment(R.layout.dialog_basket_item_payback) {

    private val binding: DialogBasketItemPaybackBinding by viewBinding()
    /**
     * Restricts cash and card input to digits and a comma. The certificate field is not given this
     * listener.
     */
    private val digitsKeyListener = DigitsKeyListener.getInstance("0123456789,")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is created so the full-screen theme takes effect.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nspkBasketItemPaybackViewModel = nspkBasketItemPaybackViewModel
        // Lets bound LiveData values update the views while this fragment is alive.
        binding.lifecycleOwner = this
        binding.saveBasketItemBtn.setOnClickListener {
            // The view model stores the amounts before onChange and the adapter refresh run, so
            // both see the saved split.
            nspkBasketItemPaybackViewModel.saveItemAmounts()
            onChange?.invoke()
            adapter.notifyDataSetChanged()
            dismiss()
        }
        binding.statusToolbar.setOnBackPressedListener {
            dismiss()
        }
        checkZeroAmounts()
        // Items outside the whitelist hide the certificate row entirely.
        if (nspkBasketItemPaybackViewModel.basketItem.isInWhiteList) {
            binding.certificateLayout.visibility = View.VISIBLE
        } else {
            binding.certificateLayout.visibility = View.GONE
        }

        binding.cashCET.keyListener = digitsKeyListener
        binding.cardCET.keyListener = digitsKeyListener

        // Runs on each status change. Only SUM_OK enables saving and hides the error box.
        nspkBasketItemPaybackViewModel.isAmountValid.observe(this) {
            if (it != NspkBasketItemPaybackViewModel.SplitStatus.SUM_OK) {
                binding.saveBasketItemBtn.isEnabled = false
                binding.errorMsgCnt.visibility = View.VISIBLE
            } else {
                binding.saveBasketItemBtn.isEnabled = true
                binding.errorMsgCnt.visibility = View.GONE
            }
            // Chooses the error text. Invalid cash and invalid card share one message, an invalid
            // certificate amount has its own, and a certificate amount that cannot be decomposed
            // has another. For SUM_OK the else branch still sets text, but the box is hidden.
            when (it) {
                NspkBasketItemPaybackViewModel.SplitStatus.SUM_ERROR -> {
                    binding.errorMsgTv.text = getString(R.string.item_split_sum_error)
                }
                NspkBasketItemPaybackViewModel.SplitStatus.CERT_AMOUNT_UNDECOMPOSABLE -> {
                    binding.errorMsgTv.text = getString(R.string.cert_amount_undecomposable_error_message)
                }
                NspkBasketItemPaybackViewModel.SplitStatus.INVALID_CASH_AMOUNT -> {
                    binding.errorMsgTv.text = getString(R.string.invalid_amount)
                }
                NspkBasketItemPaybackViewModel.SplitStatus.INVALID_CARD_AMOUNT -> {
                    binding.errorMsgTv.text = getString(R.string.invalid_amount)
                }
                NspkBasketItemPaybackViewModel.SplitStatus.INVALID_CERT_AMOUNT -> {
                    binding.errorMsgTv.text = getString(R.string.invalid_amount_cert)
                }
                else -> {
                    binding.errorMsgTv.text = getString(R.string.basket_item_sum_error)
                }
            }
        }
    }


    // Blank amount fields are filled with a zero amount
    private fun checkZeroAmounts() {
        val datas = arrayOf(
            nspkBasketItemPaybackViewModel.amountCashString,
            nspkBasketItemPaybackViewModel.amountCardString,
            nspkBasketItemPaybackViewModel.amountCertString
        )
        for (liveData in datas) {
            // Null, empty and whitespace-only values are replaced; any other text, even if
            // malformed, is left unchanged.
            if (liveData.value.isNullOrBlank()) {
                liveData.value = ZERO_AMOUNT
            }
        }
    }

    companion object {
        private const val ZERO_AMOUNT = "0,00"
        val TAG = "NspkBasketItemPaybackFragment"
    }
}
